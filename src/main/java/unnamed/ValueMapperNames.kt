package unnamed

import androidx.datastore.preferences.core.MutablePreferences

// Names ValueMapper3 uses for members that stand under other names.

fun MutablePreferences.awardDailyOnce(key: String, maxPerDay: Int, points: Int): Int =
    StreakRewards.awardDailyOnce(this, key, maxPerDay, points)

/** SYMPTOM_HISTORY writes each day as date~cycleDay~tag,tag. */
val SymptomDay.day: String get() = date
val SymptomDay.label: Int get() = cycleDay

/** A chapter as ValueMapper3 kind 2 names it. */
class ChapterRef(@JvmField val title: String)

/** A text that ValueMapper3 kind 8 shows cut to 80 characters. */
class TextItem(@JvmField val text: String)
