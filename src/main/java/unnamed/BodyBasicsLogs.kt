package unnamed

/** A day's food and water log in BodyBasicsStore: glasses of water, energy level and the meals eaten. */
data class FoodLog(
    @JvmField val date: String,
    @JvmField val hydration: Int,
    @JvmField val energy: Int,
    @JvmField val items: List<TrackEntry>,
) {
    constructor(date: String) : this(date, 0, 0, emptyList())

    constructor(hydration: Int, energy: Int, date: String, items: List<TrackEntry>) : this(date, hydration, energy, items)

    companion object {
        /** Copies the log; for each field whose bit is set in mask the log's own value is kept (items always). */
        @JvmStatic
        fun copy(log: FoodLog, hydration: Int, energy: Int, date: String?, mask: Int) = FoodLog(
            if ((mask and 1) != 0) log.date else date!!,
            if ((mask and 2) != 0) log.hydration else hydration,
            if ((mask and 4) != 0) log.energy else energy,
            log.items,
        )
    }
}

/** The meal a TrackEntry logs; label is the name shown for it. */
enum class MealType(@JvmField val label: String) {
    BREAKFAST("Breakfast"),
    LUNCH("Lunch"),
    DINNER("Dinner"),
    SNACK("Snack"),
}

/** A lift logged in BodyBasicsStore: when, which exercise, a note, and its sets. */
data class LiftEntry(
    @JvmField val timestamp: Long,
    @JvmField val exercise: String,
    @JvmField val note: String,
    @JvmField val sets: List<BestRecord>,
)
