package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.datastore.preferences.core.MutablePreferences

/**
 * The MultiCaseAction action picked by kind, run on its argument with value (a time, steps, or a
 * packed Color). Kotlin callers write MultiCaseAction(value, kind).
 */
class MultiCaseFunction(@JvmField val value: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> MultiCaseAction.timeAt(p1 as Int, value)
        1 -> MultiCaseAction.isExpired(p1 as Map.Entry<*, Long>, value)
        2 -> MultiCaseAction.confirmPendingChange(p1 as BlockerState, value)
        3 -> MultiCaseAction.drawBottomBorder(p1 as DrawScope, Color(value.toULong()))
        4 -> MultiCaseAction.storeTimestamp(p1 as MutablePreferences, value)
        5 -> MultiCaseAction.drawTopBorder(p1 as DrawScope, Color(value.toULong()))
        else -> MultiCaseAction.lockSettings(p1 as BlockerState, value)
    }
}

operator fun MultiCaseAction.invoke(value: Long, kind: Int) = MultiCaseFunction(value, kind)
