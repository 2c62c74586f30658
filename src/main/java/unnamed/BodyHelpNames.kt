package unnamed

// Names under which the start and the reminders read the Body-Help Basics logs.

/** Glasses of water logged that day (the reminders' count). */
val FoodLog.count: Int get() = hydration
