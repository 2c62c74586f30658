/*
 * Finds the nearest back-press dispatcher owner for composable code by trying three sources in
 * turn: an explicitly provided composition local, then the view tree, then the context chain. The
 * first non-null source wins, and the result is null when all three are empty.
 */
package unnamed

import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object CurrentHostLocal {
    /**
     * Defaults to null, so this source only yields an owner when an enclosing composition provides
     * one.
     */
    val LocalActivityHost: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
        compositionLocalOf { null }

    // Falls back to the view hierarchy, then to the context chain.
    val current: OnBackPressedDispatcherOwner?
        @Composable
        get() {
            var result = LocalActivityHost.current
            if (result == null) {
                val view = LocalView.current
                // Starts at the current view, follows the parent function until it returns null,
                // and keeps the first non-null value the tag mapping gives.
                result = generateSequence(view, ViewConverter.BACK_PRESSED_OWNER_PARENT)
                    .mapNotNull(ViewConverter.BACK_PRESSED_OWNER_TAG)
                    .firstOrNull() as OnBackPressedDispatcherOwner?
            }
            if (result == null) {
                var ctx = LocalContext.current
                // The loop stops at the first context that is not a ContextWrapper, so that final
                // base context is never itself tested as an owner.
                while (ctx is ContextWrapper) {
                    if (ctx is OnBackPressedDispatcherOwner) {
                        result = ctx
                        break
                    } else {
                        ctx = ctx.baseContext
                    }
                }
            }
            return result
        }
}
