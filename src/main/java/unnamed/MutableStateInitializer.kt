/*
 * Builds a Compose mutable state seeded from one SermonDoc field chosen by kind: 0 title, 1
 * speaker, 2 date, 3 passages, any other value outline.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class MutableStateInitializer(
    private val source: SermonDoc,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(source.title)
        1 -> mutableStateOf(source.speaker)
        2 -> {
            val passed = source.date
            // A blank date falls back to StreakRewards.todayKey().
            mutableStateOf(if (StringUtils.isBlank(passed)) StreakRewards.todayKey() else passed)
        }
        3 -> mutableStateOf(source.passages)
        else -> mutableStateOf(source.outline)
    }
}
