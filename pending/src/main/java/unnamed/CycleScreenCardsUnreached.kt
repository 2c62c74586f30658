// CycleScreenCards' top-level parts that nothing calls and that name things no file declares (a second SignsCard of another model, the privacy card's unused content and buttons, consentLabelsByKey, a symptom list read from a SymptomQuestionnaire no file has, which nothing reads): they can't compile.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.input.KeyboardType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color as AndroidColor
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.style.TextAlign
import com.alvalio.app.R
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import unnamed.CycleScreenCards.CycleStrip
import unnamed.CycleScreenCards.FertilityCard
import unnamed.CycleScreenCards.FirstCycleReportCard
import unnamed.CycleScreenCards.PostpartumCard
import unnamed.CycleScreenCards.PredCard
import unnamed.CycleScreenCards.PregnancyCard
import unnamed.CycleCardParts.GlassCard

/**
 * Builds the privacy card's body inside a column: three information lines, two switches that
 * change system settings at once, and three buttons. discreetMsg carries feedback shared by the
 * buttons here and in the two button functions below. confirmDisableDiscreet is set true here and
 * cleared by cyclePrivacyCardSettingsButton.
 */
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
    // This text is chosen from appState.aiFeaturesOn on each recomposition, so it follows the
    // setting as soon as the state changes.
    PrivacyLine("\uD83D\uDCAC", "Smart features",
        if (appState.aiFeaturesOn) "Smart features are on, so the daily reflection, coach note and chats get your phase and cycle day (like“Luteal phase, day 22”), never your dates or symptoms. Turn smart features off in Profile to stop it."
        else "Smart features are off, so nothing about your cycle is sent to the service.")
    Spacer(Modifier.height(8.dp))

    // Whether the Cycle tab lock is on, read from its preference.
    val locked = remember {
        // The preference is read once, when this first enters composition, because remember has no
        // keys. A later change made elsewhere is not seen until the card leaves and re-enters
        // composition. Any exception while reading counts as off.
        mutableStateOf(
            runCatching {
                ctx.applicationContext.getSharedPreferences("cycle_lock", 0).getBoolean("on", false)
            }.getOrDefault(false)
        )
    }
    // The discreet-icon switch reflects whether the DiscreetLauncher component
    // is enabled, not a stored preference.
    val discreetOn = remember {
        mutableStateOf(runCatching {
            // Only COMPONENT_ENABLED_STATE_ENABLED counts as on. The default state, disabled, or
            // an exception from the package manager all show the switch as off.
            ctx.packageManager.getComponentEnabledSetting(
                ComponentName(ctx.packageName, "com.alvalio.app.DiscreetLauncher")
            ) == android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }.getOrDefault(false))
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Lock the Cycle tab", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // This is recomputed on every recomposition. A missing KeyguardManager or an exception
            // gives false, which selects the screen-lock setup hint. The switch stays usable
            // either way.
            val secure = runCatching {
                ctx.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
            }.getOrDefault(false)
            Text(
                if (secure) "Asks for your fingerprint, face or screen lock, and hides this screen from screenshots."
                else "Set a screen lock on your phone first (Settings, Security) so there is something to ask for.",
                color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp
            )
        }
        // The lock is written first, then the local state is set to the requested value. The
        // switch shows what was asked for and does not re-read the preference.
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
        // The component change is requested and the switch flips at once, without checking that
        // the package manager applied it.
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
        // The export runs in the caller's coroutine scope. Both outcomes show r.message, but only
        // a successful result opens the share chooser with r.shareIntent.
        OutlinedButton(onClick = {
            scope.launch {
                val r = model.exportCycleData()
                if (r.ok) {
                    ctx.startActivity(Intent.createChooser(r.shareIntent, "Send cycle data to"))
                    discreetMsg.value = r.message
                } else discreetMsg.value = r.message
            }
        }, content = ButtonLabels.exportLabel)
        // Writing false to cycle_privacy_seen makes the privacy notice count as unseen. apply()
        // saves in the background, and the message appears without waiting for it.
        OutlinedButton(onClick = {
            ctx.getSharedPreferences("alvalio_notif", Context.MODE_PRIVATE)
                .edit().putBoolean("cycle_privacy_seen", false).apply()
            discreetMsg.value = "It will show again."
        }, content = ButtonLabels.showAgainLabel)
        // This only opens the confirm step by setting the flag. The action and the reset of the
        // flag happen in cyclePrivacyCardSettingsButton.
        OutlinedButton(onClick = { confirmDisableDiscreet.value = true }, content = ButtonLabels.hideDetailsLabel)
    }
    // While discreetMsg is non-null its text shows under the buttons. Nothing in this function
    // clears it; each button just replaces it.
    discreetMsg.value?.let {
        Text(it, color = TextMuted, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp))
    }
}

/**
 * On tap, this turns on protected notifications, then asks the model to rewrite the notifications
 * already pending so they take the new setting. It then closes the confirm step and explains that
 * reminders stopped or paused by hand keep their names.
 */
@Composable
private fun cyclePrivacyCardSettingsButton(
    model: AppViewModel,
    ctx: Context,
    discreetMsg: MutableState<String?>,
    confirmDisableDiscreet: MutableState<Boolean>,
) {
    TextButton(onClick = {
        com.alvalio.app.data.SecureNotes.setEnabled(ctx, true)
        model.rewritePendingNotifications()
        confirmDisableDiscreet.value = false
        discreetMsg.value =
            "Turned on, but you stopped or paused some reminders by hand, and those will still show their names. Clear them under Automate and this protection will cover every reminder."
    }, content = ButtonLabels.turnOnLabel)
}

/**
 * Only sets the feedback text. The state is typed MutableState<Any?>, not the String? state that
 * the other functions take.
 */
@Composable
private fun cyclePrivacyCardLinkButton(
    discreetMsg: MutableState<Any?>,
) {
    TextButton(onClick = { discreetMsg.value = "All notifications now show their full detail." },
        content = ButtonLabels.keepDetailsLabel)
}

/**
 * Built once, when the file's top-level values are initialised, as the labels of the biblical list
 * in that order.
 */
val allSymptoms: List<String> = SymptomQuestionnaire.biblical.map { it.label }

/**
 * Maps each consent key constant to its display label. If two constants share a value, mapOf keeps
 * the later pair.
 */
val consentLabelsByKey = mapOf(
    Constants.CONSENT_CLOUD_SYNC to Constants.L_CLOUD,
    Constants.CONSENT_AI to Constants.L_AI,
    Constants.CONSENT_ANALYTICS to Constants.L_ANALYTICS,
    Constants.CONSENT_IOS_SYNC to Constants.L_IOS_SYNC,
    Constants.CONSENT_RESEARCH to Constants.L_RESEARCH
)

/**
 * Today's journal card for basal temperature and cervical mucus. Each change goes out through
 * onAction, and the card itself keeps only the unsaved temperature text.
 */
@Composable
private fun SignsCard(state: AppState, onAction: (QueenAction) -> Unit) {
    val today = StreakRewards.todayKey()
    // When nothing is logged for today, a blank CycleDay for today's key stands in, so the
    // temperature and mucus read as null.
    val day = state.cycleSigns[today] ?: CycleDay(date = today)
    val savedTemp = day.temperature
    // Re-seed the text field whenever the stored temperature changes
    var tempText by remember(savedTemp) {
        mutableStateOf(savedTemp?.let { String.format(Locale.US, "%.1f", it) } ?: "")
    }
    GlassCards.GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(), color = AppColors.skyBlueLight) {
        QuizComponents.CardHeader("ðŸŒ™", ButtonLabels.journalToday, "2/5")
        Spacer(modifier = Modifier.height(12.dp))

        Text(ButtonLabels.basalTemp, fontWeight = FontWeight.Bold, fontSize = 13.sp)
        Text(ButtonLabels.basalTempHint, fontSize = 12.sp, color = AppColors.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = tempText, onValueChange = { tempText = it },
                modifier = Modifier.weight(1f), singleLine = true, shape = RoundedCornerShape(12.dp), placeholder = { Text("36.5") }
            )
            Spacer(modifier = Modifier.width(10.dp))
            // True only while no temperature is saved for today and the prompt has not been
            // dismissed. The click uses the value from the last composition.
            val needsIntPrompt = savedTemp == null && !state.intPromptDismissed
            PremiumButtonView(if (needsIntPrompt) ButtonLabels.belowLow else ButtonLabels.done, variant = ButtonVariant.Primary, onClick = {
                if (tempText.isNotEmpty()) {
                    // Commas become dots, so "36,5" is sent as 36.5. Text that still does not
                    // parse, such as "36..5", is sent as a null temperature.
                    onAction(QueenAction.SetTemperature(today, tempText.replace(",", ".").toDoubleOrNull()))
                    onAction(QueenAction.RegisterCheckIn)
                    // This runs only on a save that happens while the prompt is pending. The cycle
                    // mode is set to INT, the two-week-wait flag is stored, and the intensity is
                    // set to 80, in that order.
                    if (needsIntPrompt) {
                        onAction(QueenAction.SetCycleMode(CycleMode.INT))
                        PregnancySettings.setInTwoWeekWait(true)
                        onAction(QueenAction.SetIntensity(80))
                    }
                } else {
                    // With an empty field the tap still counts as a check-in, and the stored
                    // temperature is left as it was.
                    onAction(QueenAction.RegisterCheckIn)
                }
            }, modifier = Modifier.weight(1f))
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(ButtonLabels.cycleSignsQuestion, fontWeight = FontWeight.Bold, fontSize = 13.sp)

        // The first item of each pair is the stored key, and the second is the label shown.
        // Selection compares the day's cervicalMucus with the key.
        val opts = listOf("drop" to ButtonLabels.cervicalDrop, "water" to ButtonLabels.cervicalWater, "egg" to ButtonLabels.cervicalEgg,
            "dry" to ButtonLabels.cervicalDry, "cloudy" to ButtonLabels.cervicalCloudy)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping the option that is already selected sends the same key again. There is no
            // way here to clear a choice.
            opts.forEach { pair ->
                val selected = day.cervicalMucus == pair.first
                Row(modifier = Modifier.fillMaxWidth()) {
                    PremiumButtonView(
                        title = (if (selected) "âœ“ " else "") + pair.second,
                        variant = if (selected) ButtonVariant.Primary else ButtonVariant.Secondary,
                        onClick = {
                            onAction(QueenAction.SetCervicalMucus(today, pair.first))
                            onAction(QueenAction.RegisterCheckIn)
                        }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // This closing note is always shown under the options, whatever is selected.
        Text(ButtonLabels.cycleSignsLocalOnly, fontSize = 11.sp, color = AppColors.textMuted)
    }
}

