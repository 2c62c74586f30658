/*
 * Passes showHint to the scripture widget, stores the widget count and sets or clears the
 * add-widget hint.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class WidgetHintLoader(
    private val context: Context,
    private val showHint: Boolean,
    private val widgetCount: MutableIntState,
    private val hintText: MutableState<String?>
) {
    suspend fun load() {
        val enabled = ScriptureWidget.setWidgetEnabled(context, showHint)
        widgetCount.intValue = ScriptureWidget.getWidgetCount(context)
        // Text appears only if showHint is set, setWidgetEnabled returned false and no widgets
        // exist.
        hintText.value = if (showHint && !enabled && widgetCount.intValue == 0) {
            "To add it: touch and hold an empty spot on your home screen, tap Widgets, and choose Dawnpath."
        } else {
            null
        }
    }
}
