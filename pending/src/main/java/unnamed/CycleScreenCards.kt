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

@Composable
private fun CycleModeRow(u: UiState, onSetGoal: (CycleGoal) -> Unit, onCheckChange: (Boolean) -> Unit) {
    val goal = u.profile.goal
    // In perimenopause mode the Period, conceive and after-birth chips all show unselected. The
    // Pregnancy chip still follows the goal alone.
    val isManual = u.profile.mode == ActivityType.PERIMENOPAUSE
    // No mode chips in post-menopause
    if (u.profile.mode == ActivityType.POSTMENOPAUSE) return
    // Each goal chip first turns perimenopause mode off, then sets the goal, so picking a goal
    // always leaves manual mode. Period is the fallback chip and is selected for any goal except
    // conceive, pregnant or postpartum.
    val chips = listOf(
        Triple("🌸 Period", !isManual && goal != CycleGoal.CONCEIVE && goal != CycleGoal.PREGNANT && goal != CycleGoal.POSTPARTUM, { onCheckChange(false); onSetGoal(CycleGoal.TRACK) }),
        Triple("👶 Trying to conceive", !isManual && goal == CycleGoal.CONCEIVE, { onCheckChange(false); onSetGoal(CycleGoal.CONCEIVE) }),
        Triple("🤰 Pregnancy", goal == CycleGoal.PREGNANT, { onCheckChange(false); onSetGoal(CycleGoal.PREGNANT) }),
        Triple("🍼 After birth", !isManual && goal == CycleGoal.POSTPARTUM, { onCheckChange(false); onSetGoal(CycleGoal.POSTPARTUM) }),
        // Perimenopause chip only shows when active or offered for this user
        if (isManual || isLocationOrg(u)) Triple("🌗 Perimenopause", isManual, { onCheckChange(true) }) else null,
    ).filterNotNull()
    // The row scrolls sideways so every chip stays reachable on narrow screens.
    Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        chips.forEach { chip ->
            Box(modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(if (chip.second) AppColors.harmonyAccent.copy(alpha = 0.24f) else AppColors.solidSurface).border(1.dp, if (chip.second) AppColors.primary else AppColors.primary.copy(alpha = 0.22f), RoundedCornerShape(16.dp)).clickable { chip.third() }.padding(horizontal = 12.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
                Text(chip.first, color = if (chip.second) AppColors.harmonyAccent else AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

@Composable
private fun CyclePrivacyCard(m: AppViewModel, u: UiState, onChange: (String) -> Unit) {

    val ctx = LocalContext.current

    val scope = rememberCoroutineScope()

    var showNuke by remember { mutableStateOf(false) }

    var deleteError by remember { mutableStateOf<String?>(null) }

    GlassCard(

        modifier = Modifier

            .padding(horizontal = 20.dp)

            .fillMaxWidth()

    ) {

        Column(modifier = Modifier.padding(vertical = 6.dp)) {

            // The toggle shows as on for any of the three modes that hide periods. The title names
            // whichever mode is active.
            SettingToggleRow(

                title = if (u.profile.mode == ActivityType.POSTMENOPAUSE) "Post-menopause mode" else if (u.profile.mode == ActivityType.PREGNANCY) "Pregnancy mode" else "Perimenopause mode",

                subtitle = "Hide periods",

                checked = u.profile.mode == ActivityType.POSTMENOPAUSE || u.profile.mode == ActivityType.PERIMENOPAUSE || u.profile.mode == ActivityType.PREGNANCY,

                onCheckedChange = { on ->

                    scope.launch {

                        // Turning the toggle on always picks perimenopause, even when another mode
                        // is showing. Turning it off clears the mode to null, which also leaves
                        // post-menopause and pregnancy.
                        m.setCycleMode(ctx, if (on) ActivityType.PERIMENOPAUSE else null)

                    }

                },

                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)

            )

            // This appears only when periods are still present after a delete attempt.
            deleteError?.let { msg ->

                Text("⚠ $msg", color = AppColors.FlowGlow, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))

            }

            TextButton(

                onClick = { showNuke = true },

                colors = ButtonDefaults.textButtonColors(contentColor = AppColors.FlowGlow),

                modifier = Modifier.align(Alignment.CenterHorizontally)

            ) {

                Icon(Icons.Filled.DeleteForever, null, modifier = Modifier.size(16.dp))

                Spacer(Modifier.width(6.dp))

                Text("Delete all period data", fontSize = 12.sp)

            }

        }

    }

    if (showNuke) {

        AlertDialog(

            onDismissRequest = { showNuke = false },

            containerColor = AppColors.solidSurface,

            title = { Text("Nuke everything?", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold) },

            text = {

                Text(

                    "This wipes cycles, predictions, and the cycle-advice cache from this phone. Mode selection preserved. Other buddies won't have signal this cycle.",

                    color = AppColors.textSecondary, fontSize = 12.sp

                )

            },

            confirmButton = {

                Button(

                    onClick = {

                        m.viewModelScope.launch {

                            // Without a phone number the dialog just closes. Nothing is wiped and
                            // no message is shown.
                            if ((m.u.value.phone ?: "").isBlank()) {

                                showNuke = false

                                return@launch

                            }

                            // This runs in viewModelScope, which can outlive this screen, so the
                            // application context is used rather than the screen's own.
                            val appCtx = ctx.applicationContext

                            // Success is judged by the period count before and after the wipe, not
                            // by whether it threw. For example, 5 then 0 means deleted, 0 then 0
                            // means nothing to delete, and 5 then 5 shows the error.
                            val before = m.u.value.periods.size

                            try {

                                // An exception is only logged here. The count check below still
                                // picks the message, so a throw that leaves periods behind shows
                                // the retry error.
                                m.wipeLocalData(appCtx)

                            } catch (e: Exception) {

                                android.util.Log.e("CycleScreen", "Nuke failed", e)

                            }

                            // The dialog closes on every outcome after the wipe attempt, before
                            // any feedback is shown.
                            showNuke = false

                            val after = m.u.value.periods.size

                            if (after == 0 && before > 0) {

                                showToast(appCtx, "Period data deleted", 1400)

                            } else if (after == 0) {

                                showToast(appCtx, "No period data to delete", 1400)

                            } else {

                                deleteError = "Delete failed. Pull-to-refresh and retry."

                            }

                        }

                    },

                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.FlowGlow)

                ) { Text("Yes, delete") }

            },

            dismissButton = {

                TextButton(onClick = { showNuke = false }) { Text("Cancel") }

            }

        )

    }

}

val dailySymptoms = listOf(
    "😣 Cramps", "😴 Tired", "🌊 Bloating", "🤕 Headache",
    "😤 Irritable", "😢 Low mood", "😰 Anxious", "🍫 Cravings",
    "💧 Acne", "🌸 Tender breasts", "🔙 Back pain",
    "😵 Nausea", "🌙 Poor sleep", "✨ Energetic", "😊 Happy", "💗 High libido"
)

val pcosSymptoms = listOf(
    "💇 Hair thinning", "🌾 Extra hair growth", "⚖️ Weight shift",
    "🍬 Sugar cravings", "🔵 Skipped cycle", "💧 Oily skin/cystic acne"
)

val endoSymptoms = listOf(
    "🔥 Pelvic pain (non-period)", "💥 Pain during intimacy", "🚽 Pain with bowel movements",
    "🩸 Heavy clotting", "🦵 Pain down the leg", "🤢 Period-time GI upset"
)

/**
 * A LinkedHashMap iterates in insertion order, so categories come out in the order listed here.
 */
val labelsByKey: LinkedHashMap<String, List<String>> = linkedMapOf(
    "Pain" to listOf("🦵 Leg aches", "🤕 Migraine", "💢 Joint pain", "🫄 Lower belly pain", "🦴 Hip pain", "🌡️ Ovulation pain"),
    "Mood" to listOf("😐 Mood swings", "😠 Angry", "🥹 Sensitive", "😶 Numb", "😌 Calm", "🤩 Confident", "😟 Worried", "😔 Lonely"),
    "Mind" to listOf("🌫️ Brain fog", "🎯 Focused", "🌀 Can't concentrate", "💭 Forgetful", "🧠 Creative"),
    "Body" to listOf("🌡️ Hot flashes", "🥶 Chills", "💦 Night sweats", "🫀 Racing heart", "😵‍💫 Dizzy", "💧 Water retention", "⚖️ Weight up", "🦶 Swollen feet", "👐 Swollen hands"),
    "Skin & hair" to listOf("🧴 Dry skin", "✨ Glowing skin", "🌋 Breakout", "🔴 Redness", "💇 Oily hair", "🪮 Hair shedding"),
    "Digestion" to listOf("🚽 Constipation", "💩 Diarrhea", "🔥 Heartburn", "🫃 Gas", "🍽️ Big appetite", "🙅 No appetite", "🧂 Salt cravings", "🍬 Sweet cravings"),
    "Sleep & energy" to listOf("😪 Trouble falling asleep", "🌜 Woke up at night", "😴 Slept well", "🔋 Low energy", "⚡ High energy", "🥱 Sleepy all day"),
    "Discharge & sex" to listOf("💧 Light spotting", "🩸 Heavy flow", "🧊 Clots", "🤍 Discharge", "💔 Low libido", "💞 Felt close"),
    "Breasts" to listOf("🌸 Breast swelling", "⚡ Breast pain", "💗 Sensitive nipples"),
    "Other" to listOf("🤧 Cold or flu", "😷 Sore throat", "🤒 Fever", "🏃 Worked out", "🍷 Had alcohol", "✈️ Travel", "💊 Took pain relief")
)
