/*
 * A single function object whose kind, fixed at construction, picks one mapping. The argument is
 * cast to the type that kind expects, so a mismatched argument throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.datastore.preferences.core.MutablePreferences

class ValueMapper3(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> { val a = p as ActivityEpisode; return "${a.kind.name},${a.startMs},${a.endMs},${a.startSteps},${a.endSteps}" }
            // For a Byte, %02x gives two lowercase hex digits with negative values taken as
            // unsigned, e.g. -1 gives "ff" and 10 gives "0a".
            1 -> return "%02x".format(p as Byte)
            2 -> return (p as ChapterRef).title
            // The only byte case with uppercase digits, e.g. -1 gives "FF".
            3 -> return "%02X".format(p as Byte)
            4 -> return "%02x".format(p as Byte)
            5 -> return (p as Throwable).cause
            6 -> return "%02x".format(p as Byte)
            7 -> return "%02x".format(p as Byte)
            // At most the first 80 characters; shorter text is returned whole.
            8 -> return (p as TextItem).text.take(80)
            9 -> return "%02x".format(p as Byte)
            10 -> return "%02x".format(p as Byte)
            11 -> return (p as MutablePreferences).awardDailyOnce("pray_about", 3, 5)
            12 -> return (p as MutablePreferences).awardDailyOnce("reading_together", 1, 10)
            13 -> return (p as DuelQueueDoc).uid
            14 -> return (p as HealthCondition).name
            15 -> { val e = p as Map.Entry<*, *>; return "${e.key}:${e.value}" }
            16 -> { val ls = p as SymptomDay; return "${ls.day}~${ls.label}~${ls.symptoms.joinToString(",")}" }
            // Kinds 17 to 27 wrap the list in an IndexedAccessor, each with a fixed index from 0
            // to 10.
            17 -> return IndexedAccessor(p as List<*>, 4)
            18 -> return IndexedAccessor(p as List<*>, 10)
            19 -> return IndexedAccessor(p as List<*>, 0)
            20 -> return IndexedAccessor(p as List<*>, 6)
            21 -> return IndexedAccessor(p as List<*>, 2)
            22 -> return IndexedAccessor(p as List<*>, 3)
            23 -> return IndexedAccessor(p as List<*>, 9)
            24 -> return IndexedAccessor(p as List<*>, 5)
            25 -> return IndexedAccessor(p as List<*>, 1)
            26 -> return IndexedAccessor(p as List<*>, 8)
            27 -> return IndexedAccessor(p as List<*>, 7)
            // The scope argument is only cast, never read; every call returns the same fade-in
            // paired with fade-out.
            28 -> { val a = p as AnimatedContentTransitionScope<*>; return fadeIn() togetherWith fadeOut() }
            else -> return "%02x".format(p as Byte)
        }
    }
}
