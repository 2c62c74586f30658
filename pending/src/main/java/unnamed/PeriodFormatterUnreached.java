// PeriodFormatter's purchaseOutcome and computeEntitlement (what a web-shop purchase would add to the plan ends): no file calls either, and their lines name classes no file declares (PurchaseResult, EntitlementResult, ActiveResult, NotPurchased, NoOpResult, EmptyResult, StringUtilsKt), so they can't compile.
package unnamed;

final class PeriodFormatterUnreached {
    /**
     * Only an ActiveResult becomes RunsUntil, with the latest end among the product's categories;
     * NoOp and Empty results both give NotPurchased.
     */
    public static PurchaseResult purchaseOutcome(Account account, PlanEnds userPlan, GiftCodeProduct product, long now) {
        int baseDays = product.period.days;
        EntitlementResult em = computeEntitlement(account, userPlan, product.categories, baseDays, now);
        if (em instanceof ActiveResult) {
            return new RunsUntil(((ActiveResult) em).maxEnd, ((ActiveResult) em).stacked);
        }
        return NotPurchased.INSTANCE;
    }

    public static EntitlementResult computeEntitlement(Account account, PlanEnds userPlan, Set categories, int baseDays, long now) {
        // With no days or no categories nothing is computed, and purchaseOutcome reports
        // NotPurchased.
        if (baseDays <= 0 || categories.isEmpty()) {
            return NoOpResult.INSTANCE;
        }
        final boolean trialEnded = isTrialEnded(account);
        int planLevel = account.subscriptionTier;
        if (trialEnded) {
            // Nothing to grant when the plan level already covers every category.
            boolean allCovered = true;
            if (!((categories instanceof Collection) && ((Collection) categories).isEmpty())) {
                for (Object element : (Iterable) categories) {
                    if (!PlanAccess.getCategoriesForLevel(planLevel).contains((ChoiceValues) element)) {
                        allCovered = false;
                        break;
                    }
                }
            }
            if (allCovered) {
                return EmptyResult.INSTANCE;
            }
        }
        // The long literal keeps the product in long arithmetic: 365 days is 31536000000 ms, which
        // is too large for an int.
        long durationMs = baseDays * 86400000L;
        // Categories outside the set keep their end dates from userPlan.
        PlanEnds next = userPlan;
        boolean anyStacked = false;

        for (ChoiceValues category : (Iterable<ChoiceValues>) categories) {
            long prevEnd = userPlan.getEnd(category);

            // An end date no later than 7 days and 5 minutes after the trial start
            // is trial time; it is ignored so that paid time starts from `now`.
            if (account.trialUsedAt > 0L) {
                long trialAnchorEnd = account.trialUsedAt + 605100000L;
                if (prevEnd <= trialAnchorEnd) prevEnd = 0L;
            }

            // A redeemed paid subscription that covers this category moves the start
            // to its expiry, so new time is added after it.
            long paidAnchor = 0L;
            if (account.isPremium
                    && !StringUtilsKt.isBlank(account.redeemedLicenseCode)
                    && account.premiumExpiresAt > 0L
                    && PlanAccess.getCategoriesForLevel(planLevel).contains(category)) {
                paidAnchor = account.premiumExpiresAt;
            }

            // New time starts at the latest of now, the kept end and the paid expiry. With
            // baseDays 30, a category ending in 5 days gets an end 35 days from now and sets
            // anyStacked.
            long freeAnchor = Math.max(prevEnd, paidAnchor);
            long isStacking = Math.max(now, freeAnchor);
            if (isStacking > now) anyStacked = true;
            next = next.withEnd(category, isStacking + durationMs);
        }

        return new ActiveResult(next, categories, next.maxEnd(categories), anyStacked);
    }
}
