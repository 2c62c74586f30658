/*
 * Builds a Health Connect temperature sync button. The launcher uses the contract from
 * HealthInsightsHelper.healthDataOrigin(), and every result is forwarded to ActionLambda5.
 * ActionLambda5 holds the scope, context, app state, onResult and the shared pending status state.
 * ActionCallback2 handles clicks and receives the launcher and the same pending state. Text
 * written into pending shows under the button.
 */
package unnamed

import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Temperature sync button for Health Connect, shown only on API 28+ when
// Health Connect is available, with its status text beneath it.
@Composable
fun TempFromHealthConnect(appState: AppState, onResult: (CycleDay) -> Unit) {
    val context = LocalContext.current
    // Returning here emits nothing, so no state or launcher is created on older devices or without
    // the health app.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !HealthSyncRepository.isHealthAppInstalled(context)) return
    val scope = rememberCoroutineScope()
    val pending = remember { mutableStateOf("") }
    // Rebuilt whenever scope, context, appState or onResult changes, so the callback never holds
    // stale values.
    val callback = remember(scope, context, appState, onResult) {
        ActionLambda5(scope, context, appState, onResult as (Any?) -> Any?, pending as MutableState<Any?>)
    }
    val launcher = rememberLauncherForActivityResult(HealthInsightsHelper.healthDataOrigin()) { callback(it) }
    TextButton(onClick = remember(launcher) { ActionCallback2(launcher, pending, 1) }) { Text("Sync body temp from Health Connect") }
    // Reading pending.value here makes the composable recompose when the callback or click handler
    // writes a new status.
    val shown = pending.value
    if (shown.isNotBlank()) Text(shown, fontSize = 11.sp, color = AppColors.textMuted, modifier = Modifier.padding(start = 12.dp))
}
