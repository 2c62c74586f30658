// ConfirmDialogCallback's kind 0: no caller constructs ConfirmDialogCallback with kind 0 (nothing constructs it; the reminders screen's permission answer is kind 1's work) and its lines name classes and functions no file declares (WidgetSettings, EnableFollowUpJob), so they can't compile.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmDialogCallbackUnreached(
    private val kind: Int,
    private val pendingItem: MutableState<Any?>,
    private val itemsByKey: MutableState<Map<ReminderKind, ReminderSetting>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val showFailure: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        when (kind) {
            0 -> if (accepted) {
                WidgetSettings.setEnabled(context, true)
                // For kind 0, pendingItem holds true rather than a ReminderKind.
                pendingItem.value = true
                scope.launch { EnableFollowUpJob(context, itemsByKey, showFailure).run() }
            }
        }
    }
}
