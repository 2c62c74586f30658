package unnamed;

/**
 * What the user wants from cycle tracking: general wellness, tracking the cycle, trying to
 * conceive, or support while pregnant or after birth. PREGNANT and POSTPARTUM pause period
 * predictions and soften advice (DateUtil.isSpecialStatus).
 */
public enum CycleGoal {
    WELLNESS,
    TRACK,
    CONCEIVE,
    PREGNANT,
    POSTPARTUM
}
