package unnamed

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun ColumnScope.cyclePrivacyCardContent(
    appState: AppState,
    ctx: Context,
    scope: CoroutineScope,
    model: AppViewModel,
    discreetMsg: MutableState<String?>,
    confirmDisableDiscreet: MutableState<Boolean>,
) {
    Text("\uD83D\uDD12 Where your cycle data lives", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(8.dp))
    PrivacyLine("\uD83D\uDCF1", "On this phone only",
        "Your period dates, flow, symptoms, signs, headaches and pregnancy details are kept on this phone. Trailmark doesn't upload them, and Android's backups and phone transfers leave them out.")
    PrivacyLine("\uD83E\uDD1D", "Shared only if you choose",
        "Partner Coaching sends your partner a daily tip and your phase name. With predictions turned on, it also sends days until your period, your fertile level or your pregnancy week. It never sends your dates or which symptoms you logged. Cycle Circle posts are seen by your circle.")
    // The wording follows aiFeaturesOn each time this card composes.
    PrivacyLine("\uD83D\uDCAC", "Smart features",
        if (appState.aiFeaturesOn) "Smart features are on, so the daily reflection, coach note and chats get your phase and cycle day (like“Luteal phase, day 22”), never your dates or symptoms. Turn smart features off in Profile to stop it."
        else "Smart features are off, so nothing about your cycle is sent to the service.")
    Spacer(Modifier.height(8.dp))

    // Whether the Cycle tab lock is on, read from its preference.
    val locked = remember {
        mutableStateOf(
            runCatching {
                // Read once when this card first composes; a change made elsewhere while it is
                // shown does not show up here. A failed read counts as unlocked.
                ctx.applicationContext.getSharedPreferences("cycle_lock", 0).getBoolean("on", false)
            }.getOrDefault(false)
        )
    }
    // The discreet-icon switch reflects whether the DiscreetLauncher component
    // is enabled, not a stored preference.
    val discreetOn = remember {
        // If the component lookup throws, the switch starts in the off position.
        mutableStateOf(runCatching {
            ctx.packageManager.getComponentEnabledSetting(
                ComponentName(ctx.packageName, "com.alvalio.app.DiscreetLauncher")
            ) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }.getOrDefault(false))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Lock the Cycle tab", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Checked again on every recomposition. A missing KeyguardManager or a thrown error
            // counts as not secure, so the setup hint shows instead.
            val secure = runCatching {
                ctx.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
            }.getOrDefault(false)
            Text(
                if (secure) "Asks for your fingerprint, face or screen lock, and hides this screen from screenshots."
                else "Set a screen lock on your phone first (Settings, Security) so there is something to ask for.",
                color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp
            )
        }
        Switch(
            checked = locked.value,
            onCheckedChange = { unnamed.CycleLock.setEnabled(ctx, it); locked.value = it }
        )
    }
    Spacer(Modifier.height(6.dp))

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Discreet home-screen icon", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(
                "Shows Trailmark as a plain \"Notes\" app on your home screen. It can take a few seconds to change, and you may need to add the new icon to your home screen again. Notifications and Settings still say Trailmark.",
                color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp
            )
        }
        Switch(
            checked = discreetOn.value,
            onCheckedChange = { wanted ->
                com.alvalio.app.security.DiscreetIcon.setOn(ctx, wanted)
                discreetOn.value = wanted
            }
        )
    }
    Spacer(Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = {
            scope.launch {
                // Runs in the caller's coroutine scope. The chooser opens only on success, but the
                // result message is shown either way.
                val r = model.exportCycleData()
                if (r.ok) {
                    ctx.startActivity(Intent.createChooser(r.shareIntent, "Send cycle data to"))
                    discreetMsg.value = r.message
                } else discreetMsg.value = r.message
            }
        }, content = ButtonLabels.exportLabel)
        OutlinedButton(onClick = {
            ctx.getSharedPreferences("alvalio_notif", Context.MODE_PRIVATE)
                .edit().putBoolean("cycle_privacy_seen", false).apply()
            discreetMsg.value = "It will show again."
        }, content = ButtonLabels.showAgainLabel)
        // Changes no setting here; it only raises the confirmation flag.
        OutlinedButton(onClick = { confirmDisableDiscreet.value = true }, content = ButtonLabels.hideDetailsLabel)
    }
    discreetMsg.value?.let {
        Text(it, color = TextMuted, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp))
    }
}

@Composable
private fun cyclePrivacyCardSettingsButton(
    model: AppViewModel,
    ctx: Context,
    discreetMsg: MutableState<String?>,
    confirmDisableDiscreet: MutableState<Boolean>,
) {
    // SecureNotes is enabled before pending notifications are rewritten, so reminders already
    // scheduled pick up the setting. Then the confirmation closes.
    TextButton(onClick = {
        com.alvalio.app.data.SecureNotes.setEnabled(ctx, true)
        model.rewritePendingNotifications()
        confirmDisableDiscreet.value = false
        discreetMsg.value =
            "Turned on, but you stopped or paused some reminders by hand, and those will still show their names. Clear them under Automate and this protection will cover every reminder."
    }, content = ButtonLabels.turnOnLabel)
}

@Composable
private fun cyclePrivacyCardLinkButton(
    discreetMsg: MutableState<Any?>,
) {
    // Only sets the message; no notification setting is changed.
    TextButton(onClick = { discreetMsg.value = "All notifications now show their full detail." },
        content = ButtonLabels.keepDetailsLabel)
}

@Composable
fun CycleScreen(model: AppViewModel, appState: AppState, onEvent: (Boolean) -> Unit = {}) {
    // The body is composed inside CycleLockGate, so the gate is applied around all cycle content.
    CycleLockGate {
        CycleScreenBody(model, appState, onEvent)
    }
}
