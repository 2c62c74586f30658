package unnamed

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs widget state on the Default dispatcher, but only after onboarding is complete. The state
 * must hold a value here, because `!!` throws on null.
 */
suspend fun ConditionalDispatchJob(context: Context, state: State<UiState?>) {
    if (!state.value!!.hasCompletedOnboarding) {
        return
    }

    withContext(Dispatchers.Default) {
        WidgetStateSync(context, state)
    }
}
