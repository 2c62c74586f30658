package unnamed

/** Where a walk is walked: outdoors, measured by GPS, or indoors, by steps alone. */
typealias LocationType = WalkEnvironment
