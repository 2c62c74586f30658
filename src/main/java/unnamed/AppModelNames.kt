package unnamed

/*
 * Kotlin names for the app-state model classes that some files call by another name.
 */

/** The cycle goal (UserProfile.cycleGoal), which the cycle screens call a life stage. */
typealias LifeStage = CycleGoal

/** UserProfile.regularity. */
typealias CycleRegularity = CycleType

/** The code CheckoutCodeRequest gets back for buying on the web shop. */
typealias CheckoutCode = WebCheckoutCode
