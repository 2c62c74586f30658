// StateActionHandler's kind 22, which no caller constructs (nothing constructs StateActionHandler at all) and whose lines name classes no file declares (ModeContext, TextHelpers, TextPayload): it can't compile.
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class StateActionHandlerUnreached(
    private val state: MutableState<Any?>,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            22 -> {
                // Action 22 expects the state to hold a String; it is limited to 1500 before use.
                val value = state.value as String
                val modeState = ModeContext.stateProvider.invoke()
                // Nothing is updated or sent if runSetOrReport returns false.
                if (ModeContext.runSetOrReport(modeState.mode, modeState)) {
                    val text = TextHelpers.limitLength(1500, value)
                    ModeContext.uiState.update { it.copy(text = text) }
                    ModeContext.DEFAULT_KV_TABLE_NAME.invoke(TextPayload(text).build(), null)
                }
            }
        }
    }
}
