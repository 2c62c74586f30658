package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Force the on-screen keyboard to appear by first delaying briefly, then
 * requesting focus and finally calling [SoftwareKeyboardController.show]
 * (skipped if [keyboard] is null).
 */
suspend fun focusKeyboard(keyboard: SoftwareKeyboardController?, focusRequester: FocusRequester) { delay(300); try { focusRequester.requestFocus() } catch (e: Throwable) {}; keyboard?.show() }
