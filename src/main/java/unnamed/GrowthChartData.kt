package unnamed

/** The growth charts a baby's measures are placed on, in the order CareStrings.lmsFor picks their tables. */
enum class GrowthChartData { WEIGHT, LENGTH, HEAD }
