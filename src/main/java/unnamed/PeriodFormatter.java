/*
 * Defines a fixed catalogue of subscription products (complete, couple, family, church tiers and
 * per-category single-app plans) and returns copies with any price overrides applied. Each public
 * accessor runs the base products through applyDiscount, which looks up the product id in
 * discountOverrides. That volatile field is read on every call, so a newly assigned map takes
 * effect on the next lookup. Small account-status checks, a rounded-up day count and a SHA-256
 * trial-id hash sit alongside the catalogue.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.Pair;

/**
 * Subscription plans: prices, seat counts and category coverage in one place.
 */
public abstract class PeriodFormatter {

    /**
     * Declared as Object, but applyDiscount casts it to a Map and its values to DiscountRule, so
     * anything assigned must be a map from product id to DiscountRule or lookups throw
     * ClassCastException; the empty default means no overrides.
     */
    public static volatile Object discountOverrides = Collections.emptyMap();

    /** Complete plans — monthly, yearly and two-year, 1 seat, all categories. */
    public static final List<GiftCodeProduct> completePlans = ListUtils.asList(
        new GiftCodeProduct("complete_monthly", "Complete", ChoiceValues.allCategories, 1, BillingPeriod.MONTH, 15.0, 15.0),
        new GiftCodeProduct("complete_yearly", "Complete", ChoiceValues.allCategories, 1, BillingPeriod.YEAR, 100.0, 100.0),
        new GiftCodeProduct("complete_2yr", "Complete", ChoiceValues.allCategories, 1, BillingPeriod.TWO_YEARS, 180.0, 180.0)
    );

    /** Couple — yearly, 2 seats, faith, cycle and wellness. */
    public static final GiftCodeProduct couplePlan = new GiftCodeProduct(
        "couple_yearly", "Couple",
        SetFactory.setOf(ChoiceValues.FAITH, ChoiceValues.CYCLE, ChoiceValues.WELLNESS),
        2, BillingPeriod.YEAR, 89.99, 89.99
    );

    /** Family — yearly, 6 seats, all categories. */
    public static final GiftCodeProduct familyPlan = new GiftCodeProduct(
        "family_yearly", "Family", ChoiceValues.allCategories,
        6, BillingPeriod.YEAR, 140.0, 140.0
    );

    /** Church tiers — yearly, all categories. */
    public static final List<GiftCodeProduct> churchPlans = ListUtils.asList(
        new GiftCodeProduct("church10_yearly", "Church \u00b7 10 people", ChoiceValues.allCategories, 10, BillingPeriod.YEAR, 897.6, 897.6),
        new GiftCodeProduct("church15_yearly", "Church \u00b7 15 people", ChoiceValues.allCategories, 15, BillingPeriod.YEAR, 1346.4, 1346.4),
        new GiftCodeProduct("church25_yearly", "Church \u00b7 25 people", ChoiceValues.allCategories, 25, BillingPeriod.YEAR, 2244.0, 2244.0),
        new GiftCodeProduct("church80_yearly", "Church \u00b7 80 people", ChoiceValues.allCategories, 80, BillingPeriod.YEAR, 7180.8, 7180.8),
        new GiftCodeProduct("church100_yearly", "Church \u00b7 100 people", ChoiceValues.allCategories, 100, BillingPeriod.YEAR, 8976.0, 8976.0)
    );

    /** Reference prices of standalone apps. */
    public static final List<Pair<String, Double>> appProducts = ListUtils.asList(
        new Pair<>("A prayer app", Double.valueOf(69.99)),
        new Pair<>("A period tracker", Double.valueOf(39.99)),
        new Pair<>("A fitness app", Double.valueOf(79.99))
    );

    /**
     * completePlans holds one plan each for MONTH, YEAR and TWO_YEARS, so the first match is the
     * only match; a period with no entry throws NoSuchElementException instead of returning null.
     */
    public static GiftCodeProduct findCompletePlan(BillingPeriod billingPeriod) {
        for (GiftCodeProduct giftCodeProduct : discountedCompletePlans()) {
            if (giftCodeProduct.period == billingPeriod) {
                return giftCodeProduct;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // Whole days between the two times, rounded up.
    public static Integer countDaysLeft(long end, long now) {
        // Returns null rather than zero once the end time has been reached, so callers must treat
        // null as "no days left".
        if (end <= now) {
            return null;
        }
        // Adding one day minus 1 ms before the integer division rounds up: 1 ms left gives 1,
        // exactly 86400000 ms gives 1, and 86400001 ms gives 2.
        return Integer.valueOf((int) (((86399999 + end) - now) / 86400000));
    }

    /**
     * Combines the church tiers, the complete plans, a monthly and a yearly single-app plan for
     * every category in CATEGORY_LIST, and the couple and family plans, all with overrides
     * applied.
     */
    public static ArrayList allProducts() {
        Iterable allPlans = ChoiceValues.CATEGORY_LIST;
        ArrayList arrayList = new ArrayList();
        Iterator it = allPlans.iterator();
        while (it.hasNext()) {
            ChoiceValues category = (ChoiceValues) it.next();
            // makeSingleAppPlan already applies the discount, so these two entries are not passed
            // through applyDiscount again.
            ListUtils.addAll(ListUtils.asList(makeSingleAppPlan(category, BillingPeriod.MONTH), makeSingleAppPlan(category, BillingPeriod.YEAR)), arrayList);
        }
        return ListUtils.concat(discountedChurchPlans(), ListUtils.append(ListUtils.append(ListUtils.concat(discountedCompletePlans(), arrayList), applyDiscount(couplePlan)), applyDiscount(familyPlan)));
    }

    /**
     * Builds a new list on each call, so the static churchPlans list itself is never modified by
     * discounting.
     */
    public static ArrayList<GiftCodeProduct> discountedChurchPlans() {
        List list = churchPlans;
        ArrayList<GiftCodeProduct> arrayList = new ArrayList<>(ListUtils.capacityFor(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(applyDiscount((GiftCodeProduct) it.next()));
        }
        return arrayList;
    }

    /**
     * Same pattern as discountedChurchPlans; findCompletePlan searches this list, so it sees
     * override prices.
     */
    public static ArrayList<GiftCodeProduct> discountedCompletePlans() {
        List list = completePlans;
        ArrayList<GiftCodeProduct> arrayList = new ArrayList<>(ListUtils.capacityFor(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(applyDiscount((GiftCodeProduct) it.next()));
        }
        return arrayList;
    }

    public static GiftCodeProduct discountedCouplePlan() {
        return applyDiscount(couplePlan);
    }

    /**
     * True only for a premium account whose premium was admin-granted and that carries no expiry
     * time (0).
     */
    public static boolean isTrialEnded(Account account) {
        return account.isPremium && account.adminGrantedPremium && account.premiumExpiresAt == 0;
    }

    public static GiftCodeProduct makeSingleAppPlan(ChoiceValues category, BillingPeriod billingPeriod) {
        // The id keeps the requested period's label, so a TWO_YEARS request gets its own id even
        // though it is stored as YEAR below.
        String id = category.id + "_" + billingPeriod.label;
        Set setOf = Collections.singleton(category);
        // A two-year request is stored with a yearly period.
        BillingPeriod billingPeriod2 = billingPeriod == BillingPeriod.TWO_YEARS ? BillingPeriod.YEAR : billingPeriod;
        // Monthly single-app plans cost a flat 10.0; yearly and two-year requests both use the
        // category's yearlyPrice.
        double price = billingPeriod == BillingPeriod.MONTH ? 10.0d : category.yearlyPrice;
        return applyDiscount(new GiftCodeProduct(id, category.name(), setOf, 1, billingPeriod2, price, price));
    }

    public static GiftCodeProduct applyDiscount(GiftCodeProduct p) {
        DiscountRule rule = (DiscountRule) ((Map) discountOverrides).get(p.id);
        // A product without an override comes back as the same instance, unchanged.
        if (rule == null) {
            return p;
        }
        // The discounted price wins only if it is below the original and the rule either has no
        // expiry (0) or has not yet expired. Example: original 100, discounted 80, expiry in the
        // future gives 80; after expiry, or with discounted 120, the price is 100.
        double newPrice = (rule.discounted < rule.original && (rule.expiresAt == 0 || Clock.nowMillis() < rule.expiresAt)) ? rule.discounted : rule.original;
        // The base price comes from the rule, not the product, so an override replaces both listed
        // prices.
        double basePrice = rule.original;
        String id = p.id;
        String name = p.name;
        Set<ChoiceValues> categories = p.categories;
        int seats = p.seats;
        BillingPeriod period = p.period;
        return new GiftCodeProduct(id, name, categories, seats, period, newPrice, basePrice);
    }

    public static boolean isSubscriptionActive(Account account, long now) {
        // Requires a non-blank redeemed license code and an expiry strictly after now, so an
        // expiry of 0 never counts as active.
        return account.isPremium && !StringChecks.isBlank(account.redeemedLicenseCode) && account.premiumExpiresAt > now;
    }

    public static String hashTrialId(String accountId) throws NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException if the runtime lacks SHA-256, which is why
        // the method declares it.
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        byte[] bytes = "exampleapp-trial:".concat(accountId).getBytes(kotlin.text.Charsets.UTF_8);
        // Each digest byte is mapped through ValueMapper3 and the results are joined with an empty
        // separator, with no prefix or postfix.
        return SetFactory.joinToString(instance.digest(bytes), "", null, null, (kotlin.jvm.functions.Function1) new ValueMapper3(1), 30);
    }
}
