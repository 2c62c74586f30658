package unnamed

/**
 * A walking journey (DateUtil.journeys): its id, name, icon and one-line subtitle, its length in
 * km, whether it is a Bible journey (those need a plan that grants Bible journeys), and its stops
 * in route order, the first at 0 km and the last at the journey's end.
 */
data class Journey(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val subtitle: String,
    @JvmField val distance: Double,
    @JvmField val bible: Boolean,
    @JvmField val stops: List<Milestone>,
)
