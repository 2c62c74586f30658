package unnamed

import java.util.Locale

/**
 * The user as the main preferences file describes them, rebuilt by PreferencesStateCollector on
 * every change. Field order is the order of its constructor call there. The defaults are the values
 * it takes for keys never written, so UserProfile() is the profile before the first read.
 *
 * restDayOfWeek is the weekly sabbath (1..7, 0 for none), on which streaks are not at risk;
 * categoryPasses holds when each plan category bought on its own ends; premiumTier is the plan tier
 * of a premium user (null meaning the highest, see PlanAccess.getPlanLevel).
 */
data class UserProfile(
    @JvmField val name: String = "",
    @JvmField val gender: Gender = Gender.UNSET,
    @JvmField val cycleLength: Int = 28,
    @JvmField val periodLength: Int = 5,
    @JvmField val lastPeriodStart: String = "",
    @JvmField val stepGoal: Int = 8000,
    @JvmField val prayerStreak: Int = 0,
    @JvmField val walkStreakDays: Int = 0,
    @JvmField val totalSteps: Long = 0L,
    @JvmField val points: Int = 0,
    @JvmField val isPremium: Boolean = false,
    @JvmField val subscriptionPlan: InAppProduct? = null,
    @JvmField val premiumTier: Cadence? = null,
    @JvmField val adminGrantedPremium: Boolean = false,
    @JvmField val categoryPasses: PlanEnds = PlanEnds(0L, 0L, 0L, 0L),
    @JvmField val trialUsedAt: Long = 0L,
    @JvmField val restDayOfWeek: Int = 0,
    @JvmField val streakShields: Int = 0,
    @JvmField val lifetimePoints: Int = 0,
    @JvmField val faithStage: ChurchGrowthStage = ChurchGrowthStage.GROWING,
    @JvmField val goals: Set<String> = emptySet(),
    @JvmField val regularity: CycleType = CycleType.REGULAR,
    @JvmField val cycleGoal: CycleGoal = CycleGoal.WELLNESS,
    @JvmField val reminderTime: ReminderTime = ReminderTime.MORNING,
    @JvmField val denomination: Denomination = Denomination.NON_DENOMINATIONAL,
    @JvmField val conditions: Set<CycleCondition> = emptySet(),
    @JvmField val birthYear: Int = 0,
    @JvmField val showAllContent: Boolean = false,
    @JvmField val menopauseStage: MenopauseStage = MenopauseStage.CYCLING,
    @JvmField val distanceUnit: DistanceUnit = DistanceFormat.forCountry(Locale.getDefault().country),
    @JvmField val contentMode: JourneyMode = JourneyMode.FAITH,
)
