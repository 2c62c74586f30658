package unnamed

import android.content.Context
import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

object CurrentActivityLookup {
    val LocalCurrentActivity = compositionLocalOf<Activity?> { null }

    val current: Activity?
        @Composable
        get() {
            // An explicitly provided activity takes priority over the context chain.
            val provided = LocalCurrentActivity.current
            if (provided != null) return provided
            // Walk the context wrappers up to the hosting activity.
            var context: Context? = LocalContext.current
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            // Reached when the chain ends at a non-wrapper context without an Activity.
            return null
        }
}
