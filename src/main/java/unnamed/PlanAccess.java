/*
 * Decides what a profile may use and what to show for it. Access comes from two sources: a plan
 * level taken from the profile's premium tier (getPlanLevel), and the set of categories whose
 * passes run at a given instant (getActiveCategories). Most checks combine the two and take
 * whichever is better. Both sources give nothing while DebugFlags reports tampered or Clock2 is
 * overridden, so any check that rests on level or categories then falls back to free access. The
 * variants without an instant pass Clock2.now() to their At forms, and the remaining methods build
 * labels, suggestions and orderings from the same profile fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.EmptySet;

/**
 * Access rules for plan-gated features: plan level, active categories and the labels
 * shown for them.
 */
public abstract class PlanAccess {

    /**
     * Bible features that are accessible to everyone unless they are forced off.
     */
    public static final Set bibleCourses;

    /**
     * Plan feature lines.
     */
    public static final List tips;

    /**
     * Whether a feature is usable at instant [at]: forced on by an override, one of
     * [bibleCourses] that is not forced off, or unlocked by plan level or active categories.
     */
    public static final boolean isAccessibleAt(UserProfile profile, AiQuota course, long at) {
        // The freeSet check by name comes first, so a name in freeSet unlocks even a course that
        // is also in paidSet. paidSet only blocks the bibleCourses shortcut, and such a course can
        // still pass through meetsCourseRequirementAt.
        return (AlvaLioRegistry.freeSet.contains(course.name()) || PlanAccess.bibleCourses.contains(course) && !AlvaLioRegistry.paidSet.contains(course.name())) || PlanAccess.meetsCourseRequirementAt(profile, course, at);
    }

    public static boolean isAccessibleNow(UserProfile profile, AiQuota course) {
        return PlanAccess.isAccessibleAt(profile, course, Clock2.now());
    }

    /**
     * Suggested categories for a profile, from gender, the faith setting, goal keywords
     * and the step goal. Never empty.
     */
    public static final ArrayList getHabitCategories(UserProfile p) {
        // All goals are joined with spaces and lower-cased with Locale.US, so neither case nor
        // device locale affects the all-lowercase keywords below.
        String goalText = CollectionUtils.joinToString(p.goals, " ", null, null, null, 62).toLowerCase(Locale.US);
        ArrayList arrayList = new ArrayList();
        // Gender ordinal 0 adds CYCLE and ordinal 1 adds WELLNESS; any other ordinal adds neither.
        int ordinal = p.gender.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                arrayList.add(ChoiceValues.WELLNESS);
            }
        } else {
            arrayList.add(ChoiceValues.CYCLE);
        }
        // The faith content mode alone is enough to add FAITH; otherwise any one of the seven goal
        // keywords turns it on, and the loop stops at the first match.
        boolean faith = p.contentMode.isFaith();
        if (!faith) {
            String[] strArr = {"pray", "bible", "peace", "calm", "anxious", "anxiety", "sleep"};
            for (int i = 0; i < 7; i++) {
                if (StringUtils.contains(goalText, strArr[i], false)) {
                    faith = true;
                    break;
                }
            }
        }
        if (faith) {
            arrayList.add(ChoiceValues.FAITH);
        }
        String[] strArr2 = {"walk", "stronger", "fitter", "discipline", "fitness"};
        boolean fitness = false;
        for (int i2 = 0; i2 < 5; i2++) {
            if (StringUtils.contains(goalText, strArr2[i2], false)) {
                fitness = true;
                break;
            }
        }
        // A step goal of 10000 or more adds FITNESS even without a keyword. For example, stepGoal
        // 9999 with the goal "Sleep better" adds FAITH (through "sleep") but not FITNESS.
        if (fitness || p.stepGoal >= 10000) {
            arrayList.add(ChoiceValues.FITNESS);
        }
        // The list can only be empty here when the gender ordinal is neither 0 nor 1 and no faith
        // or fitness rule fired, so the result always has at least one entry.
        if (arrayList.isEmpty()) {
            arrayList.add(ChoiceValues.FITNESS);
        }
        return arrayList;
    }

    public static final List getTips() {
        return PlanAccess.tips;
    }

    public static int getMaxHabitCount(UserProfile p) {
        long now = Clock2.now();
        int level = PlanAccess.getPlanLevel(p);
        int maximumLevel = Cadence.MAXIMUM.level;
        int i = 1;
        // The plan level maps to a cap: MAXIMUM or higher gives 10, FAMILY 5, PLUS 3, anything
        // lower 1. getPlanLevel runs again for each comparison and checks the flags again each
        // time.
        int i2 = level >= maximumLevel ? 10 : PlanAccess.getPlanLevel(p) >= Cadence.FAMILY.level ? 5 : PlanAccess.getPlanLevel(p) >= Cadence.PLUS.level ? 3 : 1;
        Set categories = PlanAccess.getActiveCategories(p, now);
        ChoiceValues.Companion.getClass();
        // Category passes give a second cap: every category gives 10, any non-empty subset 3, and
        // none leaves 1. The larger cap wins, so a PLUS level (3) with all categories active
        // returns 10.
        if (categories.containsAll(ChoiceValues.allCategories)) {
            i = 10;
        } else if (!categories.isEmpty()) {
            i = 3;
        }
        return Math.max(i2, i);
    }

    /**
     * Any plan level or active category counts as premium access.
     */
    public static final boolean hasPremiumAccessAt(UserProfile profile, long at) {
        return PlanAccess.getPlanLevel(profile) > 0 || !PlanAccess.getActiveCategories(profile, at).isEmpty();
    }

    public static boolean hasPremiumAccess(UserProfile profile) {
        return PlanAccess.hasPremiumAccessAt(profile, Clock2.now());
    }

    public static final boolean meetsCourseRequirementAt(UserProfile profile, AiQuota course, long at) {
        // A plan level at or above the course's requiredTier unlocks it before any category is
        // looked at.
        if (PlanAccess.getPlanLevel(profile) >= course.requiredTier.level) {
            return true;
        }
        Set planIds = PlanAccess.getActiveCategories(profile, at);
        // A course that requires completeness accepts only the full category set; one missing
        // category fails even if every other one is active.
        if (course.requiresComplete) {
            ChoiceValues.Companion.getClass();
            return planIds.containsAll(ChoiceValues.allCategories);
        }
        Iterable iterable = course.categories;
        // A course with no categories never unlocks by category, only through the level check
        // above.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return false;
        }
        // One shared category is enough. For example, a course with {FAITH, FITNESS} passes when
        // only FITNESS is active.
        for (Object obj : iterable) {
            if (planIds.contains((ChoiceValues) obj)) {
                return true;
            }
        }
        return false;
    }

    public static boolean meetsCourseRequirement(UserProfile profile, AiQuota course) {
        return meetsCourseRequirementAt(profile, course, Clock2.now());
    }

    public static final String getLockLabel(AiQuota course, boolean personalOutcome) {
        Set set = course.categories;
        int size = set.size();
        ChoiceValues.Companion.getClass();
        // The result is a lock emoji followed by "Any plan" when the course lists at least as many
        // categories as allCategories holds. Otherwise it is the course's categories in set
        // iteration order, joined with " or ", formatted by the BooleanSemanticsLambda built from
        // personalOutcome, and followed by " plan".
        return ColorResolver.concat("\ud83d\udd12 ", size >= ChoiceValues.allCategories.size() ? "Any plan" : IconPathBuilders.concat(CollectionUtils.joinToString(set, " or ", null, null, (kotlin.jvm.functions.Function1) new BooleanSemanticsLambda(17, personalOutcome), 30), " plan"));
    }

    /**
     * [getLockLabel] with `personalOutcome = true`.
     */
    public static String getDefaultLockLabel(AiQuota course) {
        return PlanAccess.getLockLabel(course, true);
    }

    /** [getLockLabel], as the faith groups screen calls it. */
    public static String lockedLabel(AiQuota course, boolean personalOutcome) {
        return getLockLabel(course, personalOutcome);
    }

    public static final String getCategoryLabel(UserProfile profile, ChoiceValues category) {
        // Any category other than CYCLE, and CYCLE when the profile's menopauseStage is CYCLING,
        // gets its faith or secular label depending on content mode; CYCLE at any other stage is
        // always "For women".
        if (category != ChoiceValues.CYCLE || profile.menopauseStage == MenopauseStage.CYCLING) {
            return profile.contentMode.isFaith() ? category.faithLabel : category.secularLabel;
        }
        return "For women";
    }

    public static final boolean isGenderExcluded(UserProfile profile, ChoiceValues category) {
        ChoiceValues choiceValues = ChoiceValues.CYCLE;
        Gender gender = profile.gender;
        // CYCLE is hidden from MALE profiles and WELLNESS from FEMALE ones; every other pairing,
        // including any other gender value, is shown.
        return category == choiceValues && gender == Gender.MALE || category == ChoiceValues.WELLNESS && gender == Gender.FEMALE;
    }

    /**
     * Describes the categories that unlock [course]: "Complete", "any plan", or the
     * matching categories joined as "X or Y".
     */
    public static String getPlanSummary(AiQuota course, boolean personalOutcome) {
        String summary;
        // requiresComplete takes precedence over the category set, in the same way as in
        // meetsCourseRequirementAt.
        if (course.requiresComplete) {
            summary = "Complete";
        } else {
            Set categories = course.categories;
            // This compares the size with entryList and needs an exact match, where getLockLabel
            // compares with allCategories using at-least.
            if (categories.size() == ChoiceValues.entryList.size()) {
                summary = "any plan";
            } else {
                // Walking entryList rather than the course's set puts the names in enum list
                // order, whatever order the Set iterates in.
                Iterable iterable = ChoiceValues.entryList;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (categories.contains((ChoiceValues) obj)) {
                        arrayList.add(obj);
                    }
                }
                summary = CollectionUtils.joinToString(arrayList, " or ", null, null, (kotlin.jvm.functions.Function1) new BooleanSemanticsLambda(18, personalOutcome), 30);
            }
        }
        return summary;
    }

    /**
     * Returns "Complete" when every category is active. Otherwise: with active categories and plan
     * level 0, the categories joined with " + "; with a level above 0, the tier's display name;
     * with neither, "Free".
     */
    public static final String getPriceLabel(UserProfile profile, long at) {
        Set planIds = PlanAccess.getActiveCategories(profile, at);
        boolean faith = profile.contentMode.isFaith();
        ChoiceValues.Companion.getClass();
        String str = "Free";
        String label = "Free";
        if (!planIds.containsAll(ChoiceValues.allCategories)) {
            // Categories are only named when the plan level is 0, so a profile with both a level
            // and some categories gets the tier name instead.
            if (!planIds.isEmpty() && PlanAccess.getPlanLevel(profile) == 0) {
                Iterable iterable = ChoiceValues.entryList;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    ChoiceValues choiceValues = (ChoiceValues) obj;
                    // Gender-excluded categories are dropped from the name. For example, a MALE
                    // profile with CYCLE and FITNESS active reads as FITNESS alone.
                    if (planIds.contains(choiceValues) && !isGenderExcluded(profile, choiceValues)) {
                        arrayList.add(obj);
                    }
                }
                // If every active category was gender-excluded, all of them are listed so the
                // label is not empty.
                if (arrayList.isEmpty()) {
                    Iterable iterable2 = ChoiceValues.entryList;
                    arrayList = new ArrayList();
                    for (Object obj2 : iterable2) {
                        if (planIds.contains((ChoiceValues) obj2)) {
                            arrayList.add(obj2);
                        }
                    }
                }
                // TaggedCallback, built from the profile, formats each category's name for the " +
                // " join.
                str = CollectionUtils.joinToString(arrayList, " + ", null, null, new TaggedCallback(profile, 0), 30);
            } else if (PlanAccess.getPlanLevel(profile) > 0) {
                Cadence cadence = profile.premiumTier;
                // A premium profile with no tier is named as MAXIMUM, the same level getPlanLevel
                // gives it.
                if (cadence == null) {
                    cadence = Cadence.MAXIMUM;
                }
                str = cadence.displayName(faith);
            }
            // str is still "Free" when no category is active and the level is 0.
            label = str;
        } else {
            label = "Complete";
        }
        return label;
    }

    /**
     * Plan level of a premium profile (its tier, or Maximum when none is set); 0 when the
     * profile is not premium or when [DebugFlags] or [Clock2] switch premium off.
     */
    public static final int getPlanLevel(UserProfile profile) {
        boolean debug = DebugFlags.INSTANCE.getTampered();
        if (DebugFlags.INSTANCE.getTampered() || Clock2.isOverridden()) {
            return 0;
        }
        if (!profile.isPremium) {
            return 0;
        }
        Cadence cadence = profile.premiumTier;
        return cadence != null ? cadence.level : Cadence.MAXIMUM.level;
    }

    /**
     * Categories not excluded for the profile's gender, ordered by a comparator built
     * from [getHabitCategories].
     */
    public static final List getVisibleCategories(UserProfile profile) {
        ArrayList habitCategories = PlanAccess.getHabitCategories(profile);
        Iterable iterable = ChoiceValues.entryList;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!isGenderExcluded(profile, (ChoiceValues) obj)) {
                arrayList.add(obj);
            }
        }
        return CollectionUtils.sortedWith(arrayList, new MapMapper(habitCategories, 9));
    }

    /**
     * Plan level for a product id: the matching tier's level, Maximum for an in-app
     * product, otherwise 0.
     */
    public static final int getLevelForProduct(String productId) {
        Cadence.Companion.getClass();
        // A subscription tier matching the product id wins. Only when none matches are the in-app
        // products checked, by exact, case-sensitive String.equals, and an id matching neither
        // gives 0.
        Cadence cadence = Cadence.fromProductId(productId);
        if (cadence != null) {
            return cadence.level;
        }
        for (Object product : InAppProduct.entryList) {
            if (((InAppProduct) product).productId.equals(productId)) {
                return Cadence.MAXIMUM.level;
            }
        }
        return 0;
    }

    public static final Set getActiveCategories(UserProfile profile, long at) {
        boolean debug = DebugFlags.INSTANCE.getTampered();
        // While either flag holds, the shared empty set is returned whatever passes the profile
        // has; otherwise categoryPasses.endsAbove(at) supplies the categories for that instant.
        return (DebugFlags.INSTANCE.getTampered() || Clock2.isOverridden()) ? EmptySet.INSTANCE : profile.categoryPasses.endsAbove(at);
    }

    public static final ChoiceValues categoryForCoach(CoachType tradition, UserProfile profile) {
        // The mapping goes by CoachType ordinal, so reordering that enum's constants changes the
        // category each coach gets. Ordinals 0 to 32 are all covered and anything higher throws.
        // Ordinals 13, 26 and 27 give MALE profiles WELLNESS and everyone else CYCLE; ordinal 20
        // gives MALE WELLNESS and everyone else FITNESS.
        switch (tradition.ordinal()) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 11:
            case 16:
            case 24:
            case 25:
            case 28:
            case 29:
                return ChoiceValues.FAITH;
            case 3:
            case 31:
            case 0:
            case 14:
            case 15:
            case 19:
            case 30:
            case 32:
                // These coaches map to no category, so callers must handle null.
                return null;
            case 4:
            case 7:
            case 12:
                return ChoiceValues.CYCLE;
            case 8:
            case 9:
            case 10:
            case 17:
            case 18:
                return ChoiceValues.FITNESS;
            case 13:
                return profile.gender == Gender.MALE ? ChoiceValues.WELLNESS : ChoiceValues.CYCLE;
            case 20:
                return profile.gender == Gender.MALE ? ChoiceValues.WELLNESS : ChoiceValues.FITNESS;
            case 21:
            case 22:
                return ChoiceValues.WELLNESS;
            case 23:
                return ChoiceValues.CYCLE;
            case 26:
            case 27:
                return profile.gender == Gender.MALE ? ChoiceValues.WELLNESS : ChoiceValues.CYCLE;
            default:
                throw new IllegalStateError(false);
        }
    }

    /**
     * Levels 1, 2 and 3 give FAITH alone and level 4 gives FAITH plus FITNESS; any other value,
     * including 0 and negatives, gives the full category set.
     */
    public static final Set getCategoriesForLevel(int level) {
        Set singleton;
        if (level == 1 || level == 2 || level == 3) {
            singleton = Collections.singleton(ChoiceValues.FAITH);
        } else if (level != 4) {
            ChoiceValues.Companion.getClass();
            singleton = ChoiceValues.allCategories;
        } else {
            singleton = SetFactory.setOf(new ChoiceValues[]{ChoiceValues.FAITH, ChoiceValues.FITNESS});
        }
        return singleton;
    }

    static {
        // tips holds one fixed feature line; singletonList makes it immutable, and completePerks
        // shares the same list.
        tips = Collections.singletonList("Custom habit circles, and lead up to 10");
        bibleCourses = SetFactory.setOf(new AiQuota[]{AiQuota.BIBLE_AUDIO, AiQuota.BIBLE_NOTES});
    }

    // The pricing screen's names for the plans (PricingScreenKt; a plan there is a category).

    /** The categories whose plans run at [at]. */
    @SuppressWarnings("unchecked")
    public static Set<ChoiceValues> activePlans(UserProfile profile, long at) {
        // Returns the Set built by getActiveCategories, which may be the shared EmptySet, viewed
        // as a typed set.
        return PlanAccess.getActiveCategories(profile, at);
    }

    /** Full access: the highest plan level (a premium profile with no tier has it) or every category active. */
    public static boolean hasCompleteAccess(UserProfile profile, long at) {
        // A MAXIMUM level passes here even with no category active, while getPriceLabel says
        // "Complete" only when every category is active and otherwise shows the tier name.
        return PlanAccess.getPlanLevel(profile) >= Cadence.MAXIMUM.level || PlanAccess.getActiveCategories(profile, at).containsAll(ChoiceValues.allCategories);
    }

    /** What the full access is called ([getPriceLabel]). */
    public static String completeAccessLabel(UserProfile profile, long at) {
        // This also labels profiles without complete access; for example, one with neither a level
        // nor any category gets "Free".
        return PlanAccess.getPriceLabel(profile, at);
    }

    /** A plan that came with others but is not for the profile's gender, as [getPriceLabel] leaves it out. */
    public static boolean isBonusPlan(UserProfile profile, ChoiceValues plan) {
        return PlanAccess.isGenderExcluded(profile, plan);
    }

    public static String planName(UserProfile profile, ChoiceValues plan) {
        // CYCLE is named "For women" unless the profile's menopauseStage is CYCLING.
        return PlanAccess.getCategoryLabel(profile, plan);
    }

    /** The plans suggested for the profile ([getHabitCategories]). */
    @SuppressWarnings("unchecked")
    public static List<ChoiceValues> previewPlans(UserProfile profile) {
        // Builds a new list on every call from the profile's current gender, goals, content mode
        // and step goal.
        return PlanAccess.getHabitCategories(profile);
    }

    @SuppressWarnings("unchecked")
    public static List<ChoiceValues> visiblePlans(UserProfile profile) {
        return PlanAccess.getVisibleCategories(profile);
    }

    /** What Complete adds over a single plan: the plan feature lines ([tips]). */
    @SuppressWarnings("unchecked")
    public static final List<String> completePerks = PlanAccess.tips;
}
