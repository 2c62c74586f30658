package unnamed

// Names that AlvaLioApp.onCreate uses for classes that stand in the files under other names.

/** The loss-support flow's saved state: its start date, the pause flag and the flows the screens watch. */
typealias LossSupportState = CycleTrackingState
