package unnamed

import android.content.Context

/**
 * Holds the context that both widget calls need.
 */
class StartupCheckJob(val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        // Update the widget only when at least one is placed
        if (ScriptureWidget.getWidgetCount(context) > 0) {
            ScriptureWidget.updateWidget(context)
        }
    }
}
