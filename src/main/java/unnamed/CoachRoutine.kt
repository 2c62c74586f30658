package unnamed

/** A coach routine (route coach_routine/{id}, e.g. "wake_stretch"), as DailyCoachPlan holds it; callers read its id. */
class CoachRoutine(@JvmField val id: String)
