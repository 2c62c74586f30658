package unnamed

// Names under which the start and the reminders call the Body-Help Basics stores.

/** The Body-Help Basics logs (food and water, habits, lifts, numbers, tracks) in "body_basics". */
typealias BodyBasicsStore = AppStore2

/** Glasses of water logged that day (the reminders' count). */
val FoodLog.count: Int get() = hydration
