package unnamed

/**
 * What a week of pregnancy brings (CycleCalculator.pregnancyWeekInfo): the baby's size as a
 * comparison ("a poppy seed"), how the baby is developing, and a tip for the mother.
 */
data class WeekInfo(
    @JvmField val size: String,
    @JvmField val babyDetail: String,
    @JvmField val momTip: String,
)
