package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The four plan categories that can be bought on their own, each with its own end time in
 * UserProfile.categoryPasses (PlanEnds, whose fields follow this order). A plan holding every
 * category is Complete.
 */
public enum ChoiceValues {
    FAITH("Faith", "Mind"),
    FITNESS("Fitness", "Fitness"),
    CYCLE("Cycle", "Cycle"),
    WELLNESS("Wellness", "Wellness");

    /**
     * The category's name with faith content on and off (PlanAccess.getCategoryLabel): the texts
     * name the Faith, Fitness, Cycle and Wellness plans; with faith content off the faith area is
     * called Mind (the menu's entry for the same screen).
     */
    public final String faithLabel;
    public final String secularLabel;

    /** The category's part of a plan's product id (PeriodFormatter.makeSingleAppPlan): its name in lower case. */
    public final String id = name().toLowerCase(java.util.Locale.ROOT);

    /** No file holds a yearly price per category: a year is twelve months at the monthly 10.0 that makeSingleAppPlan names. */
    public final double yearlyPrice = 12 * 10.0;

    ChoiceValues(String faithLabel, String secularLabel) {
        this.faithLabel = faithLabel;
        this.secularLabel = secularLabel;
    }

    /** Every category in declaration order. */
    public static final List<ChoiceValues> entries = Collections.unmodifiableList(java.util.Arrays.asList(values()));

    /** The same list, for the callers that list categories in display order. */
    public static final List<ChoiceValues> entryList = entries;

    public static final List<ChoiceValues> CATEGORY_LIST = entries;

    /** Every category, as the set a Complete plan covers. */
    public static final Set<ChoiceValues> allCategories = Collections.unmodifiableSet(new LinkedHashSet<>(entries));

    /** The categories' companion, as PlanAccess reaches it before reading allCategories. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
