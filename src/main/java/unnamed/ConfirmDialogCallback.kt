package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result handler for a yes/no prompt. Kind 0 turns the setting on and starts the
 * follow-up job when accepted; kind 1 switches the pending reminder on when
 * accepted and flags a failure when declined.
 */
internal class ConfirmDialogCallback(
    private val kind: Int,
    private val pendingItem: MutableState<Any?>,
    private val itemsByKey: MutableState<Map<ReminderKind, ReminderSetting>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val showFailure: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        when (kind) {

            else -> {
                // Kind 1 expects a ReminderKind or null here; null means nothing is pending, so
                // the answer is ignored.
                val item = pendingItem.value as ReminderKind?
                if (item != null) {
                    // Cleared before acting, so the same pending reminder is not handled twice.
                    pendingItem.value = null
                    if (accepted) {
                        val current = itemsByKey.value[item]
                        // If no setting exists for this kind, accepting changes nothing.
                        if (current != null) {
                            val optedIn = current.copy(on = true)
                            saveReminder(scope, itemsByKey, context, item, optedIn)
                        }
                    } else {
                        showFailure.value = true
                    }
                }
            }
        }
    }
}
