// Freedom's settings: the evening check-in reminder, the partner and site blocking, and wiping Freedom's data (CardsKt to the Java callers).
@file:JvmName("CardsKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** Freedom's settings; onNavigate opens the partner and site-blocking screens, onWiped follows a wipe. */
@Composable
fun FreedomSettingsScreen(onNavigate: (String) -> Unit, onBack: () -> Unit, onWiped: () -> Unit) {
    // The context is read here, during composition, because the delete button's coroutine needs it
    // later for the wiper and cannot read LocalContext itself.
    val context = LocalContext.current
    // Arms the two-tap delete: the first tap only sets this flag, and the second tap wipes.
    // Because it is remembered, it returns to false whenever the screen leaves composition.
    var confirm by remember { mutableStateOf(false) }
    FreedomGate(onBack) { state ->
        showSecureFreedomWindow()
        Column(Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState())) {
            FreedomTopBar("Freedom settings", onBack)
            Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SaveFailedNotice()
                // The struggles card is left out entirely when there are none.
                if (state.struggles.isNotEmpty()) FCard {
                    Text("What you're breaking free from", color = TextPrimary, fontSize = 16.sp)
                    for (struggle in state.struggles) freedomSettingsItem(struggle)
                }
                FCard {
                    Text("Evening check-in", color = TextPrimary, fontSize = 16.sp)
                    // An hour of -1 means the reminder is off. The hour is not zero-padded, so 21
                    // shows "21:00" and 9 shows "9:00".
                    val on = state.reminderHour >= 0
                    Text(if (on) "A reminder at " + state.reminderHour + ":00 each day" else "No reminder", color = TextSecondary, fontSize = 14.sp)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both chips pass the current state through the same lambda, with true for
                        // On and false for Off, and cast the result back to AppUiState.
                        ChoiceChip("On", on) { AppStore.update { BooleanSemanticsLambda(14, true).invoke(it) as AppUiState } }
                        ChoiceChip("Off", !on) { AppStore.update { BooleanSemanticsLambda(14, false).invoke(it) as AppUiState } }
                    }
                }
                // These route strings are what the caller's onNavigate receives.
                OutlinedButton({ onNavigate("freedom_partner") }, Modifier.fillMaxWidth()) { Text("Accountability partner") }
                OutlinedButton({ onNavigate("freedom_block") }, Modifier.fillMaxWidth()) { Text("Site blocking") }
                FCard {
                    Text("Delete all Freedom data", color = FreedomAlert, fontSize = 16.sp)
                    Text("Your struggles, check-ins, urges and partner link are removed from this phone.", color = TextSecondary, fontSize = 14.sp)
                    OutlinedButton({
                        if (!confirm) {
                            confirm = true
                        } else {
                            // The flag is cleared before wiping, so coming back to this screen
                            // shows "Delete" again.
                            confirm = false
                            // AppStore.scope is not tied to this composition, so the wipe keeps
                            // running after onWiped leaves the screen.
                            AppStore.scope.launch {
                                freedomDataWiper(context)
                                // The store is reset only after the wiper returns. The default
                                // state has reminderHour 21, so the reminder shows as on.
                                AppStore.update { AppUiState() }
                            }
                            // This runs at once, before the launched wipe and reset have finished.
                            onWiped()
                        }
                    }) { Text(if (confirm) "Tap again to delete" else "Delete") }
                }
            }
            // The footer sits outside the padded column but still scrolls with the page.
            PrivacyFooter()
        }
    }
}
