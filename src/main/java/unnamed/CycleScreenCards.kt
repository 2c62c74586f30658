/*
 * Renders the cycle-tracking screen in Jetpack Compose and supplies the cards, symptom lists and
 * text helpers it is built from. CycleScreen places CycleScreenBody inside CycleLockGate. The body
 * reads one AppState snapshot plus two collected flows, keeps the selected sub-tab in saveable
 * state, and composes the Today, Plan, Insights, Mental Health or More content for that index.
 * Data moves down into the cards as parameters, and user actions move back up either as
 * AppViewModel calls or as integer indexes passed to the qf callback. Helpers such as
 * buildSymptomInsights and symptomAdvice match symptom chip labels by exact membership or by
 * case-sensitive substrings, so chip text and these helpers must be edited together.
 */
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
 * Horizontal row of goal chips. Each chip is a Triple of label, selected flag and click action.
 * Every chip except the perimenopause one first calls onCheckChange(false) and then onSetGoal with
 * its own goal. The perimenopause chip only calls onCheckChange(true) and never calls onSetGoal.
 * Nothing is drawn in post-menopause mode because of the early return.
 */
@Composable
private fun CycleModeRow(u: UiState, onSetGoal: (CycleGoal) -> Unit, onCheckChange: (Boolean) -> Unit) {
    // The goal is read once so that every chip's selected flag is computed from the same value in
    // this composition.
    val goal = u.profile.goal
    // In perimenopause mode isManual is true, and it forces the Period, Trying to conceive and
    // After birth chips to unselected whatever the stored goal is.
    val isManual = u.profile.mode == ActivityType.PERIMENOPAUSE
    // No mode chips in post-menopause
    if (u.profile.mode == ActivityType.POSTMENOPAUSE) return
    // Selection rules traced: the Period chip is on for any goal other than CONCEIVE, PREGNANT or
    // POSTPARTUM, which includes TRACK. The Pregnancy chip ignores isManual. So with mode
    // PERIMENOPAUSE and goal PREGNANT, both the Pregnancy and the Perimenopause chips show as
    // selected. The perimenopause entry is null unless isManual is true or isLocationOrg(u)
    // returns true, and filterNotNull removes that null so the row then has four chips.
    val chips = listOf(
        Triple("🌸 Period", !isManual && goal != CycleGoal.CONCEIVE && goal != CycleGoal.PREGNANT && goal != CycleGoal.POSTPARTUM, { onCheckChange(false); onSetGoal(CycleGoal.TRACK) }),
        Triple("👶 Trying to conceive", !isManual && goal == CycleGoal.CONCEIVE, { onCheckChange(false); onSetGoal(CycleGoal.CONCEIVE) }),
        Triple("🤰 Pregnancy", goal == CycleGoal.PREGNANT, { onCheckChange(false); onSetGoal(CycleGoal.PREGNANT) }),
        Triple("🍼 After birth", !isManual && goal == CycleGoal.POSTPARTUM, { onCheckChange(false); onSetGoal(CycleGoal.POSTPARTUM) }),
        // Perimenopause chip only shows when active or offered for this user
        if (isManual || isLocationOrg(u)) Triple("🌗 Perimenopause", isManual, { onCheckChange(true) }) else null,
    ).filterNotNull()
    // The row scrolls horizontally instead of wrapping, so chips that do not fit the screen width
    // stay on one line and can be swiped into view. Chips are spaced 8dp apart.
    Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chip's background, border and text colour all depend on the same second Triple
        // value. A tap runs the third value, the click lambda built above.
        chips.forEach { chip ->
            Box(modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(if (chip.second) AppColors.harmonyAccent.copy(alpha = 0.24f) else AppColors.solidSurface).border(1.dp, if (chip.second) AppColors.primary else AppColors.primary.copy(alpha = 0.22f), RoundedCornerShape(16.dp)).clickable { chip.third() }.padding(horizontal = 12.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
                // Selected chips use the accent colour for their text and unselected chips use the
                // secondary text colour. Font size and weight are the same for both.
                Text(chip.first, color = if (chip.second) AppColors.harmonyAccent else AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Card with a mode toggle and a two-step delete of local period data, confirmed in an AlertDialog.
 * The delete outcome is worked out by comparing the period count before and after the wipe, not
 * from a return value.
 */
@Composable
private fun CyclePrivacyCard(m: AppViewModel, u: UiState, onChange: (Int) -> Unit) {

    // The context is read during composition because composition locals cannot be read inside the
    // click lambdas that need it later.
    val ctx = LocalContext.current

    // This scope belongs to the composition, so a mode change that is still running is cancelled
    // if the card leaves the screen.
    val scope = rememberCoroutineScope()

    // Controls whether the confirm dialog is shown. Plain remember keeps it across recompositions
    // only, so a configuration change closes the dialog.
    var showNuke by remember { mutableStateOf(false) }

    // Null hides the warning line. It is set only when periods remain after a wipe attempt, and
    // nothing in this card sets it back to null.
    var deleteError by remember { mutableStateOf<String?>(null) }

    // Everything inside shares one glass card padded 20dp from the screen edges. The confirm
    // dialog is composed outside the card.
    GlassCard(

        modifier = Modifier

            .padding(horizontal = 20.dp)

            .fillMaxWidth()

    ) {

        Column(modifier = Modifier.padding(vertical = 6.dp)) {

            // The toggle title names post-menopause or pregnancy mode when either is active and
            // perimenopause mode otherwise. The switch reads as on for any of the three modes.
            SettingToggleRow(

                title = if (u.profile.mode == ActivityType.POSTMENOPAUSE) "Post-menopause mode" else if (u.profile.mode == ActivityType.PREGNANCY) "Pregnancy mode" else "Perimenopause mode",

                subtitle = "Hide periods",

                checked = u.profile.mode == ActivityType.POSTMENOPAUSE || u.profile.mode == ActivityType.PERIMENOPAUSE || u.profile.mode == ActivityType.PREGNANCY,

                onCheckedChange = { on ->

                    scope.launch {

                        // Switching on sets PERIMENOPAUSE. Switching off passes null, whichever of
                        // the three modes was active.
                        m.setCycleMode(ctx, if (on) ActivityType.PERIMENOPAUSE else null)

                    }

                },

                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)

            )

            // The warning shows only while deleteError holds a message, prefixed with a warning
            // sign and drawn in the FlowGlow colour.
            deleteError?.let { msg ->

                Text("⚠ $msg", color = AppColors.FlowGlow, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))

            }

            // This button only opens the confirmation dialog. Data is wiped only from the dialog's
            // confirm button.
            TextButton(

                onClick = { showNuke = true },

                colors = ButtonDefaults.textButtonColors(contentColor = AppColors.FlowGlow),

                modifier = Modifier.align(Alignment.CenterHorizontally)

            ) {

                // The icon has no content description because the text next to it carries the
                // meaning for screen readers.
                Icon(Icons.Filled.DeleteForever, null, modifier = Modifier.size(16.dp))

                Spacer(Modifier.width(6.dp))

                Text("Delete all period data", fontSize = 12.sp)

            }

        }

    }

    // The dialog is composed only while showNuke is true. Dismissing it or tapping Cancel sets
    // showNuke back to false.
    if (showNuke) {

        // Its container colour matches the surface colour used by the other dialogs in this code.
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


                            // The work runs in viewModelScope, which outlives this composable, so
                            // the application context is used for the wipe and the toasts instead
                            // of the screen's context.
                            val appCtx = ctx.applicationContext

                            // The count is taken before the wipe so the outcome can tell "deleted"
                            // apart from "there was nothing to delete".
                            val before = m.uiState.value.periods.size

                            // Any exception from the wipe is caught and logged, so the user never
                            // sees a crash here. Success is then judged only by the period count
                            // afterwards.
                            try {

                                // The wipe is a suspend call made inside the launched coroutine,
                                // so the count below is read only after it returns.
                                m.wipeLocalData(appCtx)

                            } catch (e: Exception) {

                                // A failure is written to the log with the exception and is not
                                // rethrown. The count check below then shows the error message.
                                android.util.Log.e("CycleScreen", "Nuke failed", e)

                            }

                            // The dialog is closed on every path, including a failed wipe.
                            showNuke = false

                            // This relies on uiState already showing the wiped period list by the
                            // time wipeLocalData returns.
                            val after = m.uiState.value.periods.size

                            // Worked cases: before 3 and after 0 gives "Period data deleted".
                            // Before 0 and after 0 gives "No period data to delete". Any remaining
                            // periods, for example before 3 and after 3, sets the error line
                            // instead of showing a toast.
                            if (after == 0 && before > 0) {

                                // The toast uses the application context captured above, and the
                                // same 1400 value is passed to showToast in both toast cases.
                                showToast(appCtx, "Period data deleted", 1400)

                            } else if (after == 0) {

                                showToast(appCtx, "No period data to delete", 1400)

                            } else {

                                // Only this branch writes deleteError, and the message stays on
                                // the card while the card remains composed.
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

/**
 * Labels for the daily symptom chips. symptomAdvice matches substrings of these labels, such as
 * "Cramps" or "Back pain", so renaming a label can silently drop its advice.
 */
val dailySymptoms = listOf(
    "😣 Cramps", "😴 Tired", "🌊 Bloating", "🤕 Headache",
    "😤 Irritable", "😢 Low mood", "😰 Anxious", "🍫 Cravings",
    "💧 Acne", "🌸 Tender breasts", "🔙 Back pain",
    "😵 Nausea", "🌙 Poor sleep", "✨ Energetic", "😊 Happy", "💗 High libido"
)

/**
 * buildSymptomInsights compares logged symptoms with this list by exact string equality, so a PCOS
 * flare counts only if the logged text matches a label here exactly.
 */
val pcosSymptoms = listOf(
    "💇 Hair thinning", "🌾 Extra hair growth", "⚖️ Weight shift",
    "🍬 Sugar cravings", "🔵 Skipped cycle", "💧 Oily skin/cystic acne"
)

/**
 * The substrings "Pelvic pain", "intimacy" and "bowel movements" in these labels are what the
 * endometriosis flag in buildSymptomInsights counts. These and the other labels here also select
 * advice text in symptomAdvice.
 */
val endoSymptoms = listOf(
    "🔥 Pelvic pain (non-period)", "💥 Pain during intimacy", "🚽 Pain with bowel movements",
    "🩸 Heavy clotting", "🦵 Pain down the leg", "🤢 Period-time GI upset"
)

/**
 * A LinkedHashMap keeps insertion order, so the category headings under "More symptoms" appear in
 * the order written here. The collapsed button counts all values: 6+8+5+9+6+8+6+6+3+7 gives "More
 * symptoms (64)".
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

/**
 * Entry point for the screen. The body is passed as CycleLockGate's content lambda, so the gate
 * decides whether and when it is composed.
 */
@Composable
fun CycleScreen(model: AppViewModel, appState: AppState, onEvent: (Int) -> Unit = {}) {
    CycleLockGate {
        CycleScreenBody(model, appState, onEvent)
    }
}

/**
 * A lateinit property throws UninitializedPropertyAccessException if it is read before it is
 * assigned. It is read when the user's conditions include ENDOMETRIOSIS, so it must be set before
 * that branch composes.
 */
lateinit var endometriosisSymptoms: List<String>

/**
 * Screen body: a header, five sub-tabs and the content for the selected tab, all in one vertically
 * scrolling column. Other code reaches back in through AppViewModel methods and the qf callback.
 */
@Composable
private fun CycleScreenBody(model: AppViewModel, u1: AppState, qf: (Int) -> Unit) {
    // One scroll state is shared by all tabs. That is why the tab-change effect below scrolls it
    // back to the top.
    val scrollState = rememberScrollState()
    // A blank lastPeriodStart makes isWoman false, which hides the flow, prediction, fertility and
    // cycle map sections that check it.
    val isMan = u1.user.lastPeriodStart.isBlank()
    val isWoman = !isMan
    // parseColor throws IllegalArgumentException for a string it cannot parse, so every CyclePhase
    // colorHex must be a valid Android colour string.
    val phaseColor = Color(AndroidColor.parseColor(u1.cyclePhase.colorHex))
    // The same symptom set is passed to every chip group and to every toggleSymptom call, so all
    // groups show one shared selection.
    val todaysSymptoms = u1.symptomsToday
    // True while the log-period dialog is open. Logging a date or cancelling sets it back to
    // false.
    var showLogPeriodDialog by remember { mutableStateOf(false) }
    // The context is read here so the dialog and card lambdas below can use it outside
    // composition.
    val context = LocalContext.current
    // collectAsState recomposes the body on each new emission. Only whether the value is empty is
    // used, and it decides between the loss card on Today and the loss entry on More.
    val pregnancyStatus = pregnancyStatusFlow().collectAsState()
    // The State object itself, not its current value, is handed to the cards below, so they read
    // the latest flag when they recompose.
    val pregnant_value = pregnancyFlagFlow().collectAsState()

    // The dialog is composed before the column, so it shows over whichever tab is selected.
    if (showLogPeriodDialog) {
        // The first lambda logs the chosen yyyy-MM-dd start through the view model and then closes
        // the dialog. The second lambda only closes it.
        LogPeriodDialog(
            { date ->
                model.logPeriodStart(context, date)
                // The dialog closes right after logPeriodStart is called. It does not wait for any
                // result.
                showLogPeriodDialog = false
            },
            { showLogPeriodDialog = false },
        )
    }

    // The whole screen scrolls as one column, so every tab's content is laid out eagerly and not
    // lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgDark)
            .verticalScroll(scrollState)
    ) {
        // The header photo is drawn first, above the title, for every tab.
        ScreenPhoto(R.drawable.screen_cycle)
        // Title block with fixed padding: 40dp on top and 20dp on the sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 12.dp)
        ) {
            // The title and the italic subtitle are stacked in one column.
            Column {
                // Screen title drawn in a light weight at 28sp.
                Text(
                    "Cycle",
                    color = TextPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Light
                )
                // The italic accent subtitle is left-aligned to line up with the title.
                HarmonyItalicAccent("your rhythm & season", fontSize = 19, textAlign = TextAlign.Start)
            }
        }

        // The position of each label must match the when branches below: 0 Today, 1 Plan, 2
        // Insights, 3 Mental Health. Index 4, and any higher index, falls into the else branch for
        // More.
        val cycleTabs = listOf("Today", "Plan", "Insights", "Mental Health", "More")
        // rememberSaveable keeps the selected tab across rotation and process recreation.
        var cycleTab by rememberSaveable { mutableIntStateOf(0) }
        // Selecting a tab writes its index back into cycleTab, which triggers the effect below.
        SubTabs(cycleTabs, cycleTab, { cycleTab = it }, HarmonyAccent)
        // lastTab is also saveable. After a rotation it already equals cycleTab, so the effect
        // re-runs without jumping the user back to the top.
        var lastTab by rememberSaveable { mutableIntStateOf(cycleTab) }
        // Start each newly opened tab at the top.
        LaunchedEffect(cycleTab) {
            // This check skips the very first run, when both values start equal, so opening the
            // screen does not move the scroll position.
            if (lastTab != cycleTab) {
                // scrollTo is a suspend call, so it has to run inside the LaunchedEffect
                // coroutine.
                scrollState.scrollTo(0)
                // Updating lastTab after scrolling makes the next change to a different tab
                // trigger exactly one more scroll.
                lastTab = cycleTab
            }
        }
        // The coach plan is remembered above the tab switch. The Plan tab's devotional row reads
        // it.
        val coachPlan = rememberCoachPlan(u1)

        when (cycleTab) {
            // Today
            0 -> {
                // Top gap for the Today tab's content.
                Spacer(modifier = Modifier.height(12.dp))
                // Tapping the privacy bar sets cycleTab to 4, which opens the More tab where the
                // privacy and delete card lives.
                PrivacyPromiseBar { cycleTab = 4 }
                Spacer(modifier = Modifier.height(10.dp))
                // A non-empty status shows the loss card here. The More tab shows
                // PregnancyLossEntry only when the status is empty, so exactly one of the two
                // appears.
                if (pregnancyStatus.value.isNotEmpty()) {
                    // The card receives the status value, the pregnancy flag value, faith mode,
                    // and two lambdas that open support and hide the card.
                    PregnancyLossCard(
                        pregnancyStatus.value,
                        pregnant_value.value,
                        isFaithMode(u1),
                        { openLossSupport(context) },
                        { hidePregnancyLoss(context) },
                    )
                    // The 12dp gap is added only together with the loss card.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // The highlighted card with the accent colour holds today's main cycle card.
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    accentColor = CardAccent,
                    highlighted = true,
                ) {
                    // Tapping log-period in the card sets showLogPeriodDialog, which composes
                    // LogPeriodDialog at the top of the body.
                    TodayCycleCard(isWoman, u1, pregnant_value) { showLogPeriodDialog = true }
                }
                // Gap before the about-you card.
                Spacer(modifier = Modifier.height(12.dp))
                // The card's index (5) is the About you page's own list's (EventTrigger: about_you), not this screen's.
                AboutYouCard(u1, { EventTrigger(model::openRoute, it).invoke() })
                // Gap before the headache entry card.
                Spacer(modifier = Modifier.height(12.dp))
                // The headache card gets the qf callback directly instead of a lambda that fixes
                // the index.
                HeadacheEntryCard(u1, qf)
                // Gap before the goal chips.
                Spacer(modifier = Modifier.height(12.dp))
                // The goal chosen by a chip is passed to model.setCycleMode, and the chips'
                // Boolean is passed to model.setLifeStage.
                CycleModeRow(u1, { model.setCycleMode(it) }, { model.setLifeStage(it) })

                // The two perimenopause cards appear only when isPerimenopause(u1) is true, each
                // followed by a 12dp gap.
                if (isPerimenopause(u1)) {
                    // The stage card reads the logged period starts. Its action logs a period for
                    // today.
                    PeriStageCard(u1.periodStarts) { model.logPeriodToday() }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The card shows scripture only when focusEnabled is true. Its button passes 2
                    // to qf.
                    PerimenopauseFocusCard(u1.user.perimenopause.focusEnabled) { qf(2) }
                    // Gap after the focus card.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // This checks the life stage, not the cycle mode, so the card follows
                // LifeStage.POSTPARTUM alone.
                if (u1.user.lifeStage == LifeStage.POSTPARTUM) {
                    // The postpartum card's check-in link passes 3 to qf.
                    PostpartumCard { qf(3) }
                    // Gap after the postpartum card.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // The care card returns early and draws nothing, including its own trailing gap,
                // when none of the converted conditions has a tip.
                HealthProfileCareCard(u1.user.conditions.toHealthConditions())

                // The pregnancy block appears only for LifeStage.PREGNANT. It holds the weekly
                // guide, a tools link card and a new-parents card.
                if (u1.user.lifeStage == LifeStage.PREGNANT) {
                    // Saving a date in the pregnancy card's date picker passes a yyyy-MM-dd string
                    // to setDueDate.
                    PregnancyCard(u1) { model.setDueDate(it) }
                    // Gap between the pregnancy card and the tools link.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The whole tools card is clickable and passes 4 to qf.
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .clickable { qf(4) }
                    ) {
                        // Content of the tools link card.
                        PregnancyToolsLinkContent()
                    }
                    // Gap after the tools link.
                    Spacer(modifier = Modifier.height(12.dp))
                    // New-parents entry card, with a title and a description; its click passes 5
                    // to qf.
                    NewParentsEntryCard(
                        "After the birth",
                        "Baby blues or postpartum depression? A private check-in, tips for you and your partner, and free 24/7 help",
                    ) { qf(5) }
                    // Gap after the new-parents card.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // The flow section needs all three: isWoman, the MENSTRUAL phase, and a life stage
                // outside the pregnancy stages.
                if (isWoman && u1.cyclePhase == CyclePhase.MENSTRUAL && !isPregnancyStage(u1.user.lifeStage)) {
                    // Section header for the flow controls.
                    SectionHeader("Flow today")
                    // The list position of each level is its slider position, 0 to 3, so these
                    // four strings must stay in this order.
                    val flowLevels = listOf("Spotting", "Light", "Medium", "Heavy")
                    // The saved flow label for today.
                    val todayFlow = u1.todayFlow
                    // indexOf returns -1 when today's saved flow is not one of the four labels,
                    // for example when nothing is logged yet.
                    val flowIndex = flowLevels.indexOf(todayFlow)
                    // Keyed on todayFlow, so the slider position resets whenever the saved flow
                    // changes. A saved "Heavy" starts it at 3, and an unknown value starts it at
                    // 1.
                    val flowLevel = remember(todayFlow) {
                        mutableStateOf(if (flowIndex < 0) 1f else flowIndex.toFloat())
                    }
                    // Context used to read the saved period products.
                    val flowContext = LocalContext.current
                    // Read so that a change to the saved products recomposes this card.
                    PeriodProductStore.updates.collectAsState().value
                    // load runs on every recomposition of this block. The collected updates value
                    // read just above makes a change in the store trigger one.
                    val products = PeriodProductStore.load(flowContext)
                    // Counts each product name. A loaded list A, A, B becomes {A=2, B=1}.
                    val productCounts = products.groupingBy { it }.eachCount()
                    // Flow card with the usual 20dp side padding.
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                    ) {
                        // The card gets the slider state, the view model, the product counts and
                        // the level list. flowIndex is still -1 when no known flow is saved.
                        FlowTodayContent(flowLevel, model, productCounts, flowIndex, flowLevels, u1)
                    }
                    // Gap between the flow card and the products card.
                    Spacer(modifier = Modifier.height(10.dp))
                    // The products card receives the state's period products and today's flow
                    // label.
                    PeriodProductsCard(u1.periodProducts, todayFlow)
                }

                // The birth control card is left out in the pregnancy stages.
                if (!isPregnancyStage(u1.user.lifeStage)) {
                    // Birth control card.
                    BirthControlCard()
                }

                // Header for the symptom chips.
                SectionHeader("How do you feel today?")
                // The hint turns into a count once any symptom is logged today. Three logged
                // symptoms show "✓ 3 logged for today · saved to your history".
                Text(
                    if (todaysSymptoms.isEmpty()) "Tap everything that applies — first log of the day earns +5 pts"
                    else "✓ ${todaysSymptoms.size} logged for today · saved to your history",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = if (todaysSymptoms.isEmpty()) TextMuted else PurpleText,
                    fontSize = 12.sp
                )
                // Gap before the chip groups.
                Spacer(modifier = Modifier.height(8.dp))

                // The user's cycle conditions; they decide which extra symptom groups are shown
                // below.
                val conditions = u1.user.conditions
                // All chip groups share this column and its 20dp side padding.
                Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                    // In perimenopause the perimenopause chips come first, and the common chips
                    // follow under an "Everything else" heading.
                    if (isPerimenopause(u1)) {
                        // Heading for the perimenopause chips.
                        Text(
                            "🌗 Perimenopause",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Gap under the heading.
                        Spacer(modifier = Modifier.height(4.dp))
                        // toggleSymptom receives the tapped label together with the current set.
                        // The same call is used for every chip group below.
                        SymptomChipRows(perimenopauseSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                        // Tips come only from logged symptoms that are in perimenopauseSymptoms.
                        // mapNotNull drops symptoms that have no tip for the current focus
                        // setting.
                        val tips = todaysSymptoms
                            .filter { perimenopauseSymptoms.contains(it) }
                            .mapNotNull { perimenopauseTip(it, u1.user.perimenopause.focusEnabled) }
                        // distinct removes repeated tip text, so two symptoms that share a tip
                        // show it once.
                        for (tip in tips.distinct()) {
                            // Gap before each tip.
                            Spacer(modifier = Modifier.height(6.dp))
                            // Each tip is shown with a light-bulb prefix.
                            Text(
                                "💡 $tip",
                                color = TextSecondary,
                                fontSize = 12.sp,
                                lineHeight = 17.sp
                            )
                        }
                        // This 6dp gap and the next 12dp gap add up to 18dp between the tips and
                        // the next heading.
                        Spacer(modifier = Modifier.height(6.dp))
                        // Second half of the gap before the "Everything else" heading.
                        Spacer(modifier = Modifier.height(12.dp))
                        // Heading above the common chips, shown in perimenopause only.
                        Text(
                            "Everything else",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Gap under the heading.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // The common chips are always shown, whatever the mode or conditions.
                    SymptomChipRows(commonSymptoms, todaysSymptoms, phaseColor) {
                        model.toggleSymptom(it, todaysSymptoms)
                    }

                    // A case-sensitive substring test, so both a "Headache" chip and the "🤕
                    // Migraine" chip from the Pain group count.
                    val hasHeadache = todaysSymptoms.any { it.contains("Headache") || it.contains("Migraine") }
                    // The check-in row is offered only until a headache log carries today's ISO
                    // date.
                    if (hasHeadache && u1.headacheLogs.none { it.date == todayIsoDate() }) {
                        // Gap before the headache check-in row.
                        Spacer(modifier = Modifier.height(8.dp))
                        // The headache check-in row, called with false as its last argument.
                        HeadacheCheckInRow(model, u1, false)
                    }

                    // The state lives inside the Today branch, so leaving the tab forgets it and
                    // the list comes back collapsed.
                    var showAllSymptoms by remember { mutableStateOf(false) }
                    // The collapsed label shows the total chip count of all groups, 64 with the
                    // current lists.
                    Text(
                        if (showAllSymptoms) "Fewer symptoms ▴"
                        else "More symptoms (${labelsByKey.values.sumOf { it.size }}) ▾",
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { showAllSymptoms = !showAllSymptoms }
                            .padding(vertical = 4.dp),
                        color = PurpleText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // When expanded, every labelsByKey group is listed with its heading, in map
                    // order.
                    if (showAllSymptoms) {
                        // Each entry's key becomes a heading and its list becomes the chips under
                        // it.
                        for ((key, symptoms) in labelsByKey) {
                            // Small muted heading for the group.
                            Text(
                                key,
                                modifier = Modifier.padding(top = 6.dp, bottom = 4.dp),
                                color = TextMuted,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // Chips in each group toggle the same shared symptom set as the other
                            // groups.
                            SymptomChipRows(symptoms, todaysSymptoms, phaseColor) {
                                model.toggleSymptom(it, todaysSymptoms)
                            }
                        }
                    }

                    // The perimenopause note is clickable and passes 6 to qf.
                    if (isPerimenopause(u1)) {
                        // Small muted note about predictions during perimenopause.
                        Text(
                            "Cycle predictions are less certain while periods are changing. Once you've gone 12 months without a period, switch your life stage in Profile to get the Vitality plan.",
                            modifier = Modifier.clickable { qf(6) },
                            color = TextMuted,
                            fontSize = 11.sp,
                            lineHeight = 15.sp
                        )
                    }

                    // The PCOS chips appear only when the conditions contain PCOS.
                    if (conditions.contains(CycleCondition.PCOS)) {
                        // Gap before the PCOS heading.
                        Spacer(modifier = Modifier.height(10.dp))
                        // Heading for the PCOS chips.
                        Text(
                            "🔄 PCOS-related",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Gap under the heading.
                        Spacer(modifier = Modifier.height(4.dp))
                        // Chips from the top-level pcosSymptoms list, which is the same list
                        // buildSymptomInsights compares against.
                        SymptomChipRows(pcosSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }
                    // This branch reads the lateinit endometriosisSymptoms, which must already be
                    // assigned.
                    if (conditions.contains(CycleCondition.ENDOMETRIOSIS)) {
                        // Gap before the endometriosis heading.
                        Spacer(modifier = Modifier.height(10.dp))
                        // Heading for the endometriosis chips.
                        Text(
                            "🎗\uFE0F Endometriosis-related",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Gap under the heading.
                        Spacer(modifier = Modifier.height(4.dp))
                        // Chips from endometriosisSymptoms.
                        SymptomChipRows(endometriosisSymptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }

                    // Extra symptom groups for the user's other health conditions.
                    for ((condition, symptoms) in conditionSymptoms().filterKeys { conditions.contains(it) }) {
                        // Gap before each extra condition group.
                        Spacer(modifier = Modifier.height(10.dp))
                        // The heading shows the condition's emoji and label.
                        Text(
                            "${condition.emoji} ${condition.label}",
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Gap under the heading.
                        Spacer(modifier = Modifier.height(4.dp))
                        // The condition's own symptom chips.
                        SymptomChipRows(symptoms, todaysSymptoms, phaseColor) {
                            model.toggleSymptom(it, todaysSymptoms)
                        }
                    }

                    // With no conditions saved, a clickable prompt passes 7 to qf.
                    if (conditions.isEmpty()) {
                        // Gap before the prompt.
                        Spacer(modifier = Modifier.height(10.dp))
                        // Muted prompt to add health conditions.
                        Text(
                            "Living with PCOS, endometriosis, PMDD, thyroid or another condition? Personalize your tracker in Profile → Health Profile.",
                            modifier = Modifier.clickable { qf(7) },
                            color = TextMuted,
                            fontSize = 11.sp,
                            lineHeight = 15.sp
                        )
                    }
                }

                // Only symptoms for which symptomAdvice returns text are kept, in the iteration
                // order of the symptom set.
                val adviceSymptoms = todaysSymptoms.filter { symptomAdvice(it) != null }
                // The advice card appears only when at least one logged symptom has advice.
                if (adviceSymptoms.isNotEmpty()) {
                    // Gap before the advice card.
                    Spacer(modifier = Modifier.height(10.dp))
                    // animateContentSize makes the card resize smoothly when symptoms are added or
                    // removed.
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .animateContentSize(),
                        accentColor = CardAccent,
                    ) {
                        // symptomAdvice runs again for each kept symptom. Those calls never return
                        // null here, so orEmpty never yields an empty line.
                        for (symptom in adviceSymptoms) {
                            // Each advice text is shown in the secondary text colour.
                            Text(symptomAdvice(symptom).orEmpty(), color = TextSecondary, fontSize = 12.sp)
                        }
                    }
                }
                // Bottom gap for the Today tab.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Plan
            1 -> {
                // The Plan tab starts with a 16dp gap.
                Spacer(modifier = Modifier.height(16.dp))
                // The plan is looked up from the current phase and the current day on every
                // recomposition.
                val plan = planFor(u1.cyclePhase, currentDay())
                // Index of the open plan tab, starting at 0. Plain remember inside this branch
                // resets it whenever the user leaves the Plan tab.
                val openPlanItem = remember { mutableStateOf(0) }
                // Header that names the phase's display name.
                SectionHeader("Your ${u1.cyclePhase.displayName} plan")
                // The plan card resizes with animation when its open tab changes.
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .animateContentSize(),
                    accentColor = CardAccent,
                ) {
                    // The open-item state is passed in, so the card writes its tab choice back
                    // into openPlanItem.
                    PhasePlanContent(plan, phaseColor, u1, qf, openPlanItem)
                }
                // Gap before the weekly section.
                Spacer(modifier = Modifier.height(8.dp))
                // Header for the weekly cards.
                SectionHeader("This week")
                // The weekly cards are stacked with 10dp between them.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Comfort tips are chosen from the user's state and cycle day, then picked for
                    // the current day.
                    ComfortCard(
                        ComfortGuide.tipsFor(ComfortGuide.forState(u1, cycleDayOf(u1)), currentDay()),
                        isFaithMode(u1)
                    )
                    // Body-today card; its action records a body check-in.
                    BodyTodayCard(u1, { model.logBodyCheckIn() })
                    // The devotional row appears only in faith mode.
                    if (isFaithMode(u1)) {
                        val devotionalTitle = if (usesPhaseWeeks(u1)) {
                            "Today's devotional for your ${u1.cyclePhase.displayName.lowercase(Locale.ROOT)} week"
                        } else {
                            "Today's devotional"
                        }
                        // The devotional row uses the remembered coach plan; its click passes 8 to
                        // qf.
                        PhaseDevotionalRow(coachPlan, devotionalTitle, { qf(8) })
                    }
                }
                // Bottom gap for the Plan tab.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Insights
            2 -> {
                // The Insights tab starts with a 16dp gap.
                Spacer(modifier = Modifier.height(16.dp))
                // The prediction can be null. Both prediction blocks below check for that before
                // use.
                val prediction = u1.prediction
                // Predictions are shown only with isWoman true, a non-null prediction, and no
                // pregnancy stage.
                if (isWoman && prediction != null && !isPregnancyStage(u1.user.lifeStage)) {
                    // Header for the prediction cards.
                    SectionHeader("Predictions")
                    // Trying to conceive changes the details card's accent and what
                    // PredictionDetails shows.
                    val tryingToConceive = u1.user.lifeStage == LifeStage.CONCEIVE
                    // Two prediction cards side by side, 10dp apart.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // weight(1f) on both cards gives them equal width. formatShortDate shows
                        // "—" for any date it cannot parse.
                        PredCard(
                            "🌹",
                            "Next period",
                            formatShortDate(prediction.nextPeriod),
                            Color(0xFFF43F5E),
                            Modifier.weight(1f)
                        )
                        // Ovulation card, shown with its estimated date.
                        PredCard(
                            "✨",
                            "Ovulation",
                            formatShortDate(prediction.ovulation),
                            Color(0xFFF59E0B),
                            Modifier.weight(1f)
                        )
                    }
                    // Gap before the range card.
                    Spacer(modifier = Modifier.height(10.dp))
                    // The range card gets the state and the predicted next-period date.
                    PredictionRangeCard(u1, prediction.nextPeriod)
                    // The details card uses the conceive accent while trying to conceive and the
                    // default card accent otherwise.
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        accentColor = if (tryingToConceive) ConceiveAccent else CardAccent,
                    ) {
                        // Details card content.
                        PredictionDetails(prediction, tryingToConceive)
                    }
                    // Gap before the disclaimer.
                    Spacer(modifier = Modifier.height(6.dp))
                    // Users with irregular cycles get an extra leading sentence. Everyone sees the
                    // rest of the disclaimer.
                    Text(
                        (if (u1.user.regularity == CycleRegularity.IRREGULAR) "Your cycle varies, so treat dates as rough estimates. " else "") +
                            "Estimates get better each time you log a period. Not a method of birth control.",
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = TextSubtle,
                        fontSize = 10.sp,
                        lineHeight = 14.sp
                    )
                    // Gap after the disclaimer.
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Only a full yyyy-MM-dd ovulation date is usable for the fertility cards.
                if (isWoman && prediction != null && prediction.ovulation.length == 10) {
                    // The predicted ovulation date is passed as FertilityCard's second argument,
                    // the one named today. Its action logs ovulation.
                    FertilityCard(u1, prediction.ovulation) { model.logOvulation() }
                    // Gap after the fertility card.
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each fertility sign the user picks is logged through the view model.
                    SignsCard(u1) { model.logSign(it) }
                    // Gap before the normal-ranges card.
                    Spacer(modifier = Modifier.height(12.dp))
                    // Shows the is-this-normal comparisons.
                    NormalCard(u1)
                    // The history card draws nothing when there are no period starts. Removing one
                    // calls deletePeriod with that start's date string.
                    PeriodHistoryCard(u1) { model.deletePeriod(it) }
                    // Gap after the history card.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // The facts card is shown in every case.
                CycleFactsCard()
                // Gap after the facts card.
                Spacer(modifier = Modifier.height(12.dp))
                // The cycle map is shown only when isWoman is true.
                if (isWoman) {
                    // Header for the cycle map.
                    SectionHeader("Your cycle map")
                    // Resolves to CycleScreenCards.CycleStrip through the import at the top.
                    CycleStrip(u1)
                    // Gap after the cycle map.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // The two-argument overload counts distinct logged dates and then calls the
                // private six-argument card.
                FirstCycleReportCard(model, u1)
                // Gap before the patterns section.
                Spacer(modifier = Modifier.height(16.dp))
                // Header for the pattern insights.
                SectionHeader("Your patterns 📊")
                // The user's conditions, used as a key for the insights below.
                val conditions = u1.user.conditions
                // The day logs, used as the other key.
                val dayLogs = u1.dayLogs
                // The insights are computed once per change of dayLogs or conditions, with
                // periodLength passed as the third argument.
                val patterns = remember(dayLogs, conditions) {
                    buildSymptomInsights(dayLogs, u1.user.conditions, u1.user.periodLength)
                }
                // Patterns card with the card accent.
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    accentColor = CardAccent,
                ) {
                    // Patterns content gets the state, the computed insights and the view model.
                    PatternsContent(u1, patterns, model)
                }
                // The recent logs list is shown only when there is at least one day log.
                if (dayLogs.isNotEmpty()) {
                    // Gap before the recent logs.
                    Spacer(modifier = Modifier.height(8.dp))
                    // Header for the recent logs.
                    SectionHeader("Recent logs")
                    // The log rows share 20dp side padding.
                    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                        // Sorting the date strings newest first matches date order as long as they
                        // are yyyy-MM-dd. take(7) keeps at most the seven newest logs.
                        for (log in dayLogs.sortedByDescending { it.date }.take(7)) {
                            // Each log is one rounded row on the surface colour.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(BgSurface)
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The fixed 64dp column keeps every row's symptom text starting at
                                // the same x position.
                                Column(modifier = Modifier.width(64.dp)) {
                                    // The log date in short form.
                                    Text(
                                        formatShortDate(log.date),
                                        color = TextPrimary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    // The cycle day stored with the log, not the current cycle
                                    // day.
                                    Text("Day ${log.cycleDay}", color = TextMuted, fontSize = 10.sp)
                                }
                                // Symptoms are joined with two spaces into one wrapping line.
                                Text(
                                    log.symptoms.joinToString("  "),
                                    color = TextSecondary,
                                    fontSize = 12.sp,
                                    lineHeight = 17.sp
                                )
                            }
                        }
                    }
                }
                // Bottom gap for the Insights tab.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Mental Health
            3 -> {
                // This fixed string is passed as MindHubTab's third argument.
                val miniApp = "women"
                // Tool taps are handed to faithTool together with the openRoute reference.
                MindHubTab(model, u1, miniApp) { faithTool(model::openRoute, it) }
            }

            // More
            else -> {
                // Context used to count saved check-ins.
                val moreContext = LocalContext.current
                // Saveable across rotation. Because it lives inside this branch, switching to
                // another tab still forgets it and hides the tools again.
                val showAllTools = rememberSaveable { mutableStateOf(false) }
                // The number of logged period starts drives three of the four tool thresholds.
                val periodCount = u1.periodStarts.size
                // The count is read once per context value, so check-ins saved while this tab
                // stays open do not change the thresholds until the state is recreated.
                val checkInCount = remember(moreContext) { savedCheckIns(moreContext).size }
                // True if the conditions include PCOS, ENDOMETRIOSIS or PMDD.
                val hasCycleCondition = u1.user.conditions.any {
                    it == CycleCondition.PCOS || it == CycleCondition.ENDOMETRIOSIS || it == CycleCondition.PMDD
                }
                // Tools appear once they become relevant, or all at once when the user asks.
                val showSeverity = showAllTools.value || hasCycleCondition || periodCount >= 3
                // The partner tool needs at least 7 logged period starts unless all tools are
                // shown.
                val showPartner = showAllTools.value || periodCount >= 7
                // Cycle Circles needs at least 5 saved check-ins unless all tools are shown.
                val showCircles = showAllTools.value || checkInCount >= 5
                // The skin journal needs at least 10 logged period starts unless all tools are
                // shown.
                val showSkinJournal = showAllTools.value || periodCount >= 10
                // Worked case: 4 periods, no cycle condition and 2 check-ins give severity true
                // and the other three false, so hiddenTools is 3 and the button reads "3 more
                // tools".
                val hiddenTools = listOf(showSeverity, showPartner, showCircles, showSkinJournal).count { !it }

                // Gap before the first tool section.
                Spacer(modifier = Modifier.height(16.dp))
                // Each optional tool is spread in from a one-item array or an empty array. This
                // keeps the written order and simply skips hidden tools.
                ToolSection(
                    "Your cycle",
                    listOf(
                        *(if (showSkinJournal) arrayOf(
                            ToolItem(
                                Icons.Default.Face,
                                Color(0xFFF9A8D4),
                                "Skin Journal",
                                "A private photo a day, matched to your cycle",
                                onClick = { qf(9) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.Psychology,
                            Color(0xFFF472B6),
                            "Headaches",
                            "See if they line up with your period",
                            onClick = { qf(10) }
                        ),
                        *(if (showSeverity) arrayOf(
                            ToolItem(
                                Icons.Default.MonitorHeart,
                                ToolAccent,
                                "Symptom severity",
                                "Rate pain and mood daily, and compare the week before your period",
                                onClick = { qf(11) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.Favorite,
                            ToolAccent,
                            "Mood and tests",
                            "A daily mood scale and a pregnancy-test log",
                            onClick = { qf(12) }
                        ),
                        ToolItem(
                            Icons.Default.Checklist,
                            Color(0xFFF9A8D4),
                            "Medicines & supplements",
                            "Reminders for pills, vitamins and supplements",
                            onClick = { qf(13) }
                        ),
                    )
                )
                // Gap between sections.
                Spacer(modifier = Modifier.height(14.dp))
                // Every body and health tool is always listed. The checkups item passes "New" as
                // an extra positional argument.
                ToolSection(
                    "Body and health",
                    listOf(
                        ToolItem(
                            Icons.Default.HealthAndSafety,
                            ToolAccent,
                            "Checkups & self-checks",
                            "Screenings and vaccines for your age",
                            "New",
                            onClick = { qf(14) }
                        ),
                        ToolItem(
                            Icons.Default.Favorite,
                            CardAccent,
                            "Blood pressure",
                            "Log, trends, reminders and warning signs",
                            onClick = { qf(15) }
                        ),
                        ToolItem(
                            Icons.Default.MonitorHeart,
                            ToolAccent,
                            "Know your numbers",
                            "Blood pressure, weight and check-ups",
                            onClick = { qf(16) }
                        ),
                        ToolItem(
                            Icons.Default.Restaurant,
                            FoodAccent,
                            "Food & water",
                            "Water, protein and real food",
                            onClick = { qf(17) }
                        ),
                        ToolItem(
                            Icons.Default.Checklist,
                            HabitAccent,
                            "Habits",
                            "Drinks, caffeine, screens and smoking",
                            onClick = { qf(18) }
                        ),
                    )
                )
                // Gap between sections.
                Spacer(modifier = Modifier.height(14.dp))
                // For the partner item, the fifth positional argument is null, and the sixth is
                // lockedLabel(...) while PARTNER_COACHING is not unlocked and null once it is.
                ToolSection(
                    "Support",
                    listOf(
                        *(if (showPartner) arrayOf(
                            ToolItem(
                                Icons.Default.Favorite,
                                Color(0xFFF472B6),
                                "Partner Coaching",
                                "Daily tips for your partner, no raw data",
                                null,
                                if (isFeatureUnlocked(u1.user, PremiumFeature.PARTNER_COACHING)) null
                                else lockedLabel(PremiumFeature.PARTNER_COACHING),
                                { qf(19) }
                            )
                        ) else emptyArray()),
                        *(if (showCircles) arrayOf(
                            ToolItem(
                                Icons.Default.Groups,
                                ToolAccent,
                                "Cycle Circles",
                                "A small, moderated support group",
                                onClick = { qf(20) }
                            )
                        ) else emptyArray()),
                        ToolItem(
                            Icons.Default.SelfImprovement,
                            Color(0xFFA78BFA),
                            "Mind tracks",
                            "Carrying everything, comparison, becoming a mom, saying no",
                            onClick = { qf(21) }
                        ),
                    )
                )
                // The button shows only while some tools are hidden. Tapping sets showAllTools
                // true, and nothing on this screen sets it back to false.
                if (hiddenTools > 0) {
                    // Gap before the more-tools button.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The label text comes from hiddenTools, for example "2 more tools".
                    Text(
                        "$hiddenTools more tools",
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(NeutralOverlay(0.06f))
                            .clickable { showAllTools.value = true }
                            .padding(vertical = 12.dp),
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
                // Gap after the tool sections.
                Spacer(modifier = Modifier.height(20.dp))
                // Outside the pregnancy stages, a new-parents card whose click passes 22 to qf.
                if (!isPregnancyStage(u1.user.lifeStage)) {
                    NewParentsEntryCard(
                        "Had a baby this year?",
                        "Postpartum depression and anxiety: a private check-in, tips, and help for you and your partner",
                    ) { qf(22) }
                    // Gap after the new-parents card.
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Gap before the insight bubble.
                Spacer(modifier = Modifier.height(16.dp))
                // The bubble is tinted with the current phase colour.
                InsightBubble(
                    "Your cycle is a vital sign. Tracking it helps you understand your energy, mood and health — and gives your doctor useful information.",
                    phaseColor
                )
                // Gap before the sharing card.
                Spacer(modifier = Modifier.height(16.dp))
                // The sharing card is left out in the pregnancy stages.
                if (!isPregnancyStage(u1.user.lifeStage)) {
                    ShareWithHusbandCard(u1)
                }
                // The entry that records a loss appears only while the collected status is empty,
                // the reverse of the Today tab's loss card.
                if (pregnancyStatus.value.isEmpty()) {
                    // The recorded value is passed to the view model together with the screen's
                    // context.
                    PregnancyLossEntry { model.recordPregnancyLoss(context, it) }
                    // Gap after the loss entry.
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // The privacy and delete card is always the last card on the More tab.
                CyclePrivacyCard(model, u1, qf)
            }
        }

        // A fixed 100dp of empty space after every tab's content.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/*
 * Cycle status column: setup prompt, pregnancy countdown or cycle-day ring with
 * postpartum, perimenopause and period-prediction texts, and the log-period button.
 */
@Composable
fun CycleStatusColumn(
    cycleSetUp: Boolean,
    uiState: UiState,
    pausedState: State<Boolean>,
    errorState: MutableState<Boolean>
) {
    // D is a short alias for AppColors, used for every colour below.
    val D = AppColors
    // The user settings, read for cycle length, regularity and goal.
    val user = uiState.user
    // Phase + cycle-day header.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // When the cycle is not set up, a setup prompt replaces the whole ring area, but the log
        // button below is still shown.
        if (!cycleSetUp) {
            // Large emoji above the setup prompt.
            Text("\uD83C\uDF38", fontSize = 56.sp)
            // Gap under the emoji.
            Spacer(Modifier.height(8.dp))
            // Bold setup heading.
            Text("Let's set up your cycle", color = D.getTextPrimary(), fontWeight = FontWeight.Bold, fontSize = 20.sp)
            // Centred explanation of what logging unlocks.
            Text(
                "Log the first day of your last period to unlock your phase, predictions, and daily wellness plan.",
                color = D.getTextMuted(),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        } else {
            // The stored due date. A valid date has the yyyy-MM-dd form.
            val pregnancyDue = uiState.pregnancyDue
            // The length-10 check is a quick yyyy-MM-dd shape test. A pregnancy goal with a blank
            // or partial due date falls back to the cycle ring.
            val isPregnancyRingState = uiState.user.goal == CycleGoal.PREGNANT && pregnancyDue.length == 10
            if (isPregnancyRingState) {
                // A positive result means the due date is still ahead, and a negative one means it
                // has passed.
                val dueDays = DateFormats.daysBetween(StreakRewards.todayKey(), pregnancyDue)
                // A pregnancy lasts 280 days (40 weeks); days elapsed are counted back from the due date.
                val currentDay = (280 - dueDays).coerceIn(0, 300)
                // Worked example: dueDays 100 gives currentDay 180, progress about 0.64, centre
                // "25w 5d". dueDays -30 gives 310, clamped to 300 and shown as "42w 6d". dueDays
                // 300 gives -20, clamped to 0 and shown as "0w 0d".
                val progress = (currentDay / 280f).coerceIn(0f, 1f)
                // The centre text shows whole weeks and leftover days of currentDay, built with
                // integer division and remainder by 7.
                AppComponents.StatRing(
                    progress = progress,
                    sizeDp = 150.dp,
                    color = D.skyBlueLight,
                    center = "${currentDay / 7}w ${currentDay % 7}d",
                    below = "of 40 weeks",
                    centerSp = 14f
                )
                // Gap under the ring.
                Spacer(Modifier.height(10.dp))
                // Pregnancy title under the ring.
                Text(
                    "🤰 Pregnancy",
                    color = D.getHarmonyAccent(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
                // formatShortDate shows "—" if the due date cannot be parsed.
                val dueLabel = "Due ${formatShortDate(pregnancyDue)}"
                // dueDays 0 reads "0 days to go". dueDays -3 reads "3 days past".
                val milestone = if (dueDays >= 0) "$dueLabel · $dueDays days to go" else "$dueLabel · ${-dueDays} days past"
                // The due date line with the countdown.
                Text(milestone, color = D.getTextSecondary(), fontSize = 14.sp)
            } else {
                // The current phase chooses the period label and the title below.
                val cyclePhase = uiState.cyclePhase
                // True in the menstrual phase; used to add "period ·" under the ring.
                val isPeriodPhase = cyclePhase == CyclePhase.MENSTRUAL
                // The current day in the cycle, shown in the ring's centre.
                val currentCycleDay = uiState.currentCycleDay
                // The user's cycle length, used as the ring's full length.
                val cycleLen = user.cycleLength
                // coerceAtLeast(1) keeps a cycle length of 0 from dividing by zero. Day 14 of 28
                // gives 0.5, and day 35 of 28 gives 1.25, which is clamped to 1.
                val ringProgress: Float = currentCycleDay.toFloat() / cycleLen.coerceAtLeast(1)
                // During the period the text under the ring reads "period · of 28". Otherwise it
                // reads "of 28".
                AppComponents.StatRing(
                    progress = ringProgress.coerceIn(0.0f, 1.0f),
                    sizeDp = 150.dp,
                    color = D.skyBlueLight,
                    center = "Day $currentCycleDay",
                    below = "${if (isPeriodPhase) "period · of " else "of "}$cycleLen",
                    centerSp = 14f
                )
                // Gap under the ring.
                Spacer(Modifier.height(10.dp))
                // Perimenopause replaces the phase title and also hides the prediction message
                // further down.
                val perimenopauseActive = WellnessContent.isPerimenopause(uiState)
                // The phase title is built from the phase's title, its prefix and the word
                // "phase".
                Text(
                    if (perimenopauseActive) "🌗 Perimenopause" else cyclePhase.title + " " + cyclePhase.prefix + " phase",
                    color = D.getHarmonyAccent(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
                // The day-since-last-period note appears only in perimenopause.
                if (perimenopauseActive) {
                    // Centred, muted note that dates are a rough guide.
                    Text(
                        "Day $currentCycleDay since your last period · cycles can shift now, so dates are a rough guide",
                        color = D.getTextMuted(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                }
                // The prediction can be null, and then no prediction message is shown.
                val cyclePrediction = uiState.cyclePrediction
                // Only the first matching branch shows: postpartum text, then paused text, then
                // the prediction message when a prediction exists and perimenopause is off.
                if (user.goal == CycleGoal.POSTPARTUM) {
                    Text(
                        "After a birth, periods can take weeks or months to come back, especially while breastfeeding. You can get pregnant before your first period returns.",
                        color = D.getTextSecondary(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                } else if (pausedState.value) {
                    // Shown while pausedState is true and the goal is not postpartum.
                    Text(
                        "Predictions are paused while you heal. Log your period when it returns.",
                        color = D.getTextSecondary(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                } else if (cyclePrediction != null && !perimenopauseActive) {
                    // Days the period is past its predicted start; 0 or less means it is not late.
                    val daysLate = cyclePrediction.daysLate
                    // Irregular cycles with any lateness get the neutral day count. For regular
                    // cycles: daysLate 1 gives "1 day late", 3 gives "3 days late", and 7 or more
                    // adds the pregnancy-test hint.
                    val predictionMessage = if (daysLate > 0 && user.regularity == CycleRegularity.IRREGULAR) {
                        "Day $currentCycleDay since your last period. Log it when it starts"
                    } else if (daysLate == 1) {
                        "Period is 1 day late. Log it when it starts"
                    } else if (daysLate > 1) {
                        "Period is " + daysLate + " days late. Log it when it starts" +
                            if (daysLate >= 7) ", or consider a pregnancy test" else ""
                    } else {
                        // Only reached when daysLate is 0 or less.
                        val daysUntil = cyclePrediction.daysUntil
                        // Zero and one get their own wording. Any other value, for example 5,
                        // reads "Next period in 5 days".
                        when {
                            // Wording for a period expected today.
                            daysUntil == 0 -> "Period expected today"
                            // Wording for a period expected tomorrow.
                            daysUntil == 1 -> "Period expected tomorrow"
                            else -> "Next period in " + daysUntil + " days"
                        }
                    }
                    // The chosen prediction message.
                    Text(predictionMessage, color = D.getTextSecondary(), fontSize = 14.sp)
                }
            }
        }
        // The button hides under the same conditions that select the pregnancy ring, plus the
        // cycle being set up.
        val hideLogButton = cycleSetUp &&
            uiState.user.goal == CycleGoal.PREGNANT &&
            uiState.pregnancyDue.length == 10
        // The log button shows in every other case, including before setup.
        if (!hideLogButton) {
            // Gap above the button.
            Spacer(Modifier.height(14.dp))
            // A click sets errorState to true. The code that reads errorState decides what happens
            // next.
            Button(
                onClick = { errorState.value = true },
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = D.accentDark(), contentColor = D.premiumTextDark)
            ) {
                // The label is chosen in order: not set up first, then postpartum or paused, then
                // the default.
                Text(
                    when {
                        // Label used before setup.
                        !cycleSetUp -> "\uD83C\uDF39 Log my last period"
                        // Label used after a birth or while predictions are paused.
                        uiState.user.goal == CycleGoal.POSTPARTUM || pausedState.value -> "\uD83C\uDF39 Log when your period returns"
                        else -> "\uD83C\uDF39 Log period start"
                    },
                    color = D.premiumTextDark,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

// Until 14 days are logged, shows progress towards the first report;
// afterwards offers to share it, plus the Cycle plan for users without it.
@Composable
private fun FirstCycleReportCard(
    reportReady: Boolean,
    daysLogged: Int,
    cyclePlan: Boolean,
    context: Context,
    state: AppState,
    vm: AppViewModel
) {
    // Everything sits in one glass card with 20dp side padding.
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        // Gold caps heading.
        Text("\uD83C\uDF38 YOUR FIRST CYCLE REPORT", color = AppColors.goldText, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        // Gap under the heading.
        Spacer(Modifier.height(4.dp))
        // Before the report is ready, a progress view is shown. Afterwards, a share button is
        // shown, plus an upgrade button when cyclePlan is false.
        if (!reportReady) {
            // Heading for the progress state.
            Text("Log how you feel for 14 days", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // Shows the days logged so far out of 14.
            Text("$daysLogged of 14 days logged. When you get there, you can share a summary with your doctor and see which patterns show up in your cycle.", color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
            // Gap above the progress bar.
            Spacer(Modifier.height(10.dp))
            // daysLogged of 7 fills the bar halfway. The public overload enters this branch only
            // below 14 days, so the fill stays under full.
            LinearProgressIndicator(
                progress = { daysLogged / 14f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = AppColors.accent,
                trackColor = AppColors.bgSurface
            )
        } else {
            // Heading for the ready state.
            Text("Your first report is ready", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The upgrade sentence is appended only when cyclePlan is false.
            Text("You logged $daysLogged days. Share a summary with your doctor, made on your phone, shared only with the app you pick." + (if (cyclePlan) "" else " The Cycle plan adds every phase insight and a 90-day report."), color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
            // Gap above the share button.
            Spacer(Modifier.height(12.dp))
            // The share button passes the context and the whole state to shareCycleReport.
            Button(
                onClick = { shareCycleReport(context, state) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(AppColors.accent, AppColors.onAccent)
            ) { Text("Share report PDF", fontWeight = FontWeight.SemiBold) }
            // The upgrade button shows only when cyclePlan is false and calls confirmCyclePlan on
            // the view model.
            if (!cyclePlan) {
                // Gap above the upgrade button.
                Spacer(Modifier.height(8.dp))
                // Outlined button, so it stands out less than the share button.
                OutlinedButton(
                    onClick = { vm.confirmCyclePlan() },
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    shape = RoundedCornerShape(16.dp)
                ) { Text("Upgrade to Cycle") }
            }
        }
    }
}

// Care tips for the health conditions the user picked; nothing is shown when none has a tip.
@Composable
private fun HealthProfileCareCard(conditions: Set<HealthCondition>) {
    // Conditions are matched by enum ordinal. Ordinals 2 through 9 each have a tip, and any other
    // ordinal gives null and is dropped. Reordering the enum therefore moves each tip to a
    // different condition.
    val tips = conditions.mapNotNull { condition ->
        // Tips are keyed by the condition's position in the enum.
        val tip = when (condition.ordinal) {
            // Tip for ordinal 2.
            2 -> "Mark the week before your period on your calendar and keep it lighter. Walks, steady meals and sleep help many women. If those days bring thoughts of hurting yourself, call or text 988 right away, and talk to your doctor: PMDD is treatable."
            // Tip for ordinal 3.
            3 -> "On heavy days, iron-rich food and gentle movement usually feel better than hard workouts. Soaking a pad or tampon every hour, or feeling faint, is a reason to call your doctor."
            // Tip for ordinal 4.
            4 -> "Predictions are rough guides for you. Log every period start so the app learns your real pattern, and mention big changes to your doctor."
            // Tip for ordinal 5.
            5 -> "Take your medicine at the same time each day as prescribed. Energy can swing, so let the plan go gentler on sluggish days."
            // Tip for ordinal 6.
            6 -> "On worn-out or dizzy days, choose walking or stretching over hard cardio. Iron-rich foods with vitamin C help your body absorb iron."
            // Tip for ordinal 7.
            7 -> "Regular sleep, meals and water help many people. Logging what came before each migraine (food, sleep, your cycle) can show your triggers."
            // Tip for ordinal 8.
            8 -> "A 10\u201315 minute walk after meals helps blood sugar. If you take insulin or similar medicine, check before hard workouts and keep a fast snack with you."
            // Tip for ordinal 9.
            9 -> "Brisk walking, cycling and swimming help blood pressure. Breathe out on the effort and skip very heavy lifts that make you hold your breath."
            else -> null
        }
        // Each kept condition is paired with its tip, so the render loop can show the condition's
        // icon and label above the text.
        if (tip != null) condition to tip else null
    }
    // No tips means no card and no trailing 12dp gap.
    if (tips.isEmpty()) return

    // Card with the accent border.
    GlassCard(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        borderColor = AppColors.cardAccent
    ) {
        // Card heading.
        Text("\uD83E\uDE7A For your health profile", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // Tips follow the iteration order of the conditions set.
        for ((condition, tip) in tips) {
            // Gap before each tip.
            Spacer(Modifier.height(8.dp))
            // Each tip is headed by its condition's icon and label.
            Text("${condition.icon} ${condition.label}", color = AppColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            // The tip text itself.
            Text(tip, color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        // Gap before the disclaimer.
        Spacer(Modifier.height(8.dp))
        // Disclaimer shown under every set of tips.
        Text("General guidance, not medical advice. Your doctor knows your situation best.", color = AppColors.textMuted, fontSize = 11.sp)
    }
    // The trailing gap is added only when the card is shown.
    Spacer(Modifier.height(12.dp))
}

// Lets the user pick the start day of a period from the last 45 days.
@Composable
private fun LogPeriodDialog(onLog: (String) -> Unit, onDismiss: () -> Unit) {
    // The key format uses Locale.US so the saved date always has ASCII digits. The weekday and
    // month shown to the user follow the device locale.
    val keyFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    // Weekday abbreviation in the device locale.
    val dayFormat = remember { SimpleDateFormat("EEE", Locale.getDefault()) }
    // Month abbreviation in the device locale.
    val monthFormat = remember { SimpleDateFormat("MMM", Locale.getDefault()) }
    // The selection starts at today's key, so tapping Log without choosing a day logs today.
    val selectedDay = remember { mutableStateOf(keyFormat.format(Calendar.getInstance().time)) }
    // Built once per dialog: 45 Calendar instances from today back 44 days, newest first. A dialog
    // left open past midnight keeps the old list.
    val days = remember {
        (0 until 45).map { offset ->
            val day = Calendar.getInstance()
            // Each offset moves one more day into the past.
            day.add(Calendar.DAY_OF_YEAR, -offset)
            // The Calendar is returned so items can format it.
            day
        }
    }
    // Log hands the selected yyyy-MM-dd key to onLog. Cancel and outside taps call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onLog(selectedDay.value) }) { Text("Log") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("When did your period start?") },
        text = {
            LazyColumn(Modifier.heightIn(max = 320.dp)) {
                // Each row recomputes its key and compares it with the selection, so only the
                // matching row is bold and accented.
                items(days) { day ->
                    val key = keyFormat.format(day.time)
                    // True for the row whose key matches the current selection.
                    val isSelected = selectedDay.value == key
                    // The row text is the weekday, the day of month and the month, for example
                    // "Tue 4 Mar". The day number comes from Calendar and is not localized.
                    Text(
                        "${dayFormat.format(day.time)} ${day.get(Calendar.DAY_OF_MONTH)} ${monthFormat.format(day.time)}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedDay.value = key }
                            .padding(vertical = 10.dp),
                        color = if (isSelected) AppColors.accent else AppColors.textPrimary,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        },
        containerColor = AppColors.solidSurface
    )
}

/**
 * A lazy row over entries with a note under it.
 */
@Composable
private fun logPeriodDialogBody(
    entries: List<Any>,
    dateFormat: SimpleDateFormat,
    monthFormat: SimpleDateFormat,
    yearFormat: SimpleDateFormat,
    dialogState: MutableState<Any>,
) {
    // Column that stacks the row above the note.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The entries are spaced 6dp apart.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(entries) { }
        }
        // Gap above the note.
        Spacer(Modifier.height(10.dp))
        // Muted note under the row.
        Text(
            "Logging each period teaches Cyclewise your real cycle length.",
            color = textMuted,
            fontSize = 12.sp,
        )
    }
}

@Composable
private fun NormalCard(appState: AppState) {
    // The insights are recomputed only when the period starts, the cycle length or the period
    // length change.
    val insights = remember(
        appState.periodStarts,
        appState.user.cycleLength,
        appState.user.periodLength,
    ) {
        // Takes the three keyed values and returns the list of items shown below.
        cycleInsights(
            appState.periodStarts,
            appState.user.cycleLength,
            appState.user.periodLength,
        )
    }
    // Card with the accent border.
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        borderColor = CardBorderAccent,
    ) {
        // Card heading.
        Text(
            "🩺 Is this normal?",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        // Each item is marked with a check when isNormal is true and with a warning sign when it
        // is false.
        for (item in insights) {
            // Each item is one top-aligned row.
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                // The marker in front of the item.
                Text(if (item.isNormal) "✅" else "⚠️", fontSize = 14.sp)
                // Gap after the marker.
                Spacer(Modifier.width(8.dp))
                // Label line and detail line stacked.
                Column {
                    // The line reads "label: value · typical range", using the item's own strings.
                    Text(
                        "${item.label}: ${item.value}  ·  typical ${item.typical}",
                        color = textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Muted explanation under the line.
                    Text(
                        item.detail,
                        color = textMuted,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
        }
        // Small footer about where the ranges come from.
        Text(
            "Ranges for adults from ACOG and the NIH. Log each period start for a better picture. Not a diagnosis.",
            Modifier.padding(top = 8.dp),
            textSubtle,
            fontSize = 10.sp,
            lineHeight = 14.sp,
        )
    }
}

@Composable
private fun PerimenopauseFocusCard(useScripture: Boolean, onClick: () -> Unit) {
    // The card is padded 20dp at the sides and does not force full width.
    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        // Card heading.
        Text(
            "🌗 Your perimenopause focus",
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // Gap under the heading.
        Spacer(Modifier.height(8.dp))
        // Four fixed tips, drawn in the order listed.
        for (text in listOf(
            "💪 Strength work 2 days a week protects bone and muscle as estrogen drops.",
            "🔥 Hot flashes: dress in layers, keep the bedroom cool, and note what sets them off (alcohol, caffeine, spicy food, stress).",
            "😴 Sleep: a steady bedtime and a cool, dark room help most. Night sweats count, so log them.",
            "🩺 See your doctor for very heavy bleeding, periods closer than 21 days apart, or bleeding after sex.",
        )) {
            // Each tip is drawn in the secondary text colour.
            Text(text, Modifier.padding(vertical = 3.dp), textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        // The scripture line appears only when useScripture is true.
        if (useScripture) {
            // Muted scripture line.
            Text(
                "“Even to your old age and gray hairs I am he, I am he who will sustain you.” Isaiah 46:4",
                Modifier.padding(top = 6.dp),
                textMuted,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }
        // The 48dp minimum height gives the button a touch target of at least the usual Material
        // minimum.
        TextButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = 48.dp),
        ) { Text("Log symptoms") }
    }
}

// ─── Cycle screen ─────────────────────────────────────────────────────────────

// ── Cycle history ──
// Newest first; inline delete behind a confirm AlertDialog. Nothing is
// rendered when there are no logged starts.
@Composable
private fun PeriodHistoryCard(u: AppState, onDeletePeriod: (String) -> Unit) {
    // The profile's cycle start is added only if it is 10 characters. It is merged with the logged
    // starts, duplicates are removed and the result is sorted newest first. A start present in
    // both lists appears once.
    val starts = remember(u.periodStarts, u.user.cycleStartDate) {
        (listOfNotNull(u.user.cycleStartDate.takeIf { it.length == 10 }) + u.periodStarts).distinct().sortedDescending()
    }
    // Nothing is drawn, not even the spacer, when there are no starts.
    if (starts.isEmpty()) return

    // False shows at most six starts.
    var expanded by remember { mutableStateOf(false) }
    // Holds the date string waiting for confirmation; null means no dialog.
    var pendingDelete by remember { mutableStateOf<String?>(null) }
    // Gap above the card, added only when there are starts.
    Spacer(Modifier.height(12.dp))
    // The card is tinted with the period accent.
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), tint = accentPeriod) {
        // Card heading.
        Text("🗓 Logged periods", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // Tells the user that deleting an entry changes future predictions.
        Text(
            "Predictions learn from these. Remove one if it was logged by mistake.",
            color = textMuted, fontSize = 12.sp
        )
        // Display format with a fixed US locale.
        val shown = remember { SimpleDateFormat("MMM d, yyyy", Locale.US) }
        // Parse format with a fixed US locale.
        val parse = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
        // Index i refers to the full sorted list, so even when the list is cut to six, the sixth
        // row still gets its gap from the seventh start.
        starts.take(if (expanded) starts.size else 6).forEachIndexed { i, s ->
            // Days between this start and the next older one, if any.
            val older = starts.getOrNull(i + 1)
            // Only a positive gap is shown. Two starts 28 days apart read "28-day cycle", and the
            // oldest start has no older neighbour, so it has no gap line.
            val gap = if (older != null) StreakRewards.daysBetween(older, s).takeIf { it > 0 } else null
            // Date column on the left, remove button on the right.
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The date column takes the remaining width.
                Column(Modifier.weight(1f)) {
                    // A string that cannot be parsed is shown as stored instead of failing.
                    Text(runCatching { shown.format(parse.parse(s)) }.getOrDefault(s), color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    // The gap line appears only when gap is not null.
                    gap?.let { Text("$it-day cycle", color = textMuted, fontSize = 11.sp) }
                }
                // Remove only records the date. Deletion waits for the confirm dialog.
                TextButton(onClick = { pendingDelete = s }) { Text("Remove", color = accentPeriod, fontSize = 12.sp) }
            }
        }
        // The toggle appears only with more than six starts, for example "Show all 9".
        if (starts.size > 6) {
            // Each tap flips between showing six and showing all.
            TextButton(onClick = { expanded = !expanded }) {
                Text(if (expanded) "Show fewer" else "Show all ${starts.size}")
            }
        }
    }
    // Confirm calls onDeletePeriod with the date and then clears pendingDelete. Cancel or dismiss
    // only clears it.
    pendingDelete?.let { s ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = { TextButton(onClick = { onDeletePeriod(s); pendingDelete = null }) { Text("Remove", color = accentPeriod) } },
            dismissButton = { TextButton(onClick = { pendingDelete = null }) { Text("Cancel") } },
            title = { Text("Remove this period?") },
            text = { Text("This removes it from your history and recalculates your predicted cycle.") },
            containerColor = solidSurface
        )
    }
}

// ── Plan bullet list ──
@Composable
private fun PlanBulletList(steps: List<String>, color: Color) {
    // Steps are stacked with 6dp between them.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each step is one row.
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.Top) {
                // The bullet is always drawn in harmonyAccent.
                Text("•", color = harmonyAccent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // Gap between the bullet and the text.
                Spacer(Modifier.width(8.dp))
                // The step text wraps under its own column.
                Text(step, color = textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
    }
}

/**
 * One privacy row: an emoji on the left and a title with a description stacked on the right.
 */
@Composable
private fun PrivacyLine(emoji: String, title: String, desc: String) {
    // 5dp of vertical padding around each row.
    Row(modifier = Modifier.padding(vertical = 5.dp)) {
        // The row's emoji.
        Text(emoji, fontSize = 16.sp)
        // Gap after the emoji.
        Spacer(modifier = Modifier.width(10.dp))
        // Title above description.
        Column {
            // Semibold title.
            Text(title, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // Muted description.
            Text(desc, color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 17.sp)
        }
    }
}

/**
 * chunked(2) lays the chips out two per row. Five symptoms make three rows, and the last row holds
 * one chip next to a spacer.
 */
@Composable
private fun SymptomChipRows(
    symptoms: List<String>,
    selected: Set<String>,
    borderColor: Color,
    onToggle: (String) -> Unit,
) {
    // Pairs of symptoms, one pair per row.
    val rows = symptoms.chunked(2)
    // One Row per pair.
    rows.forEach { rowItems ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each chip is on when its label is in the selected set. Tapping passes the label to
            // onToggle and does not change any state here.
            rowItems.forEach { symptom ->
                val on = symptom in selected
                // weight(1f) splits the row evenly between the chips. The background and border
                // both depend on whether the chip is on.
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (on) JBackground.copy(alpha = 0.22f)
                            else JSurface
                        )
                        .border(1.dp, if (on) JBlue else JBlue.copy(alpha = 0.22f), RoundedCornerShape(10.dp))
                        .clickable { onToggle(symptom) }
                        .padding(horizontal = 10.dp, vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Selected chips get a check mark prefix in front of the label.
                    Text(
                        "${if (on) "✓ " else ""}$symptom",
                        fontSize = 12.sp,
                        color = if (on) JText else JSub,
                    )
                }
            }
            // Keeps a lone chip at half width.
            if (rowItems.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}

/** Plain-language symptom insights derived from logged symptom/day pairs. */
internal fun buildSymptomInsights(
    symptomDays: List<SymptomDay>,
    conditions: Set<CycleCondition>,
    cycleDay: Int,
): List<String> {
    // Fewer than three logs returns an empty list, so neither pattern lines nor condition flags
    // are produced.
    if (symptomDays.size < 3) return emptyList()
    // Group the cycle days on which each symptom was logged.
    val byDay = mutableMapOf<String, MutableList<Int>>()
    // Each log adds its cycle day once under every symptom it contains.
    for (sd in symptomDays) {
        // Loops over the symptoms of one log.
        for (symptom in sd.symptoms) {
            // getOrPut creates the list the first time a symptom is seen.
            byDay.getOrPut(symptom) { mutableListOf() }.add(sd.cycleDay)
        }
    }
    // Pattern lines collected here.
    val insights = mutableListOf<String>()
    // Symptoms seen on fewer than two logs are dropped. The rest are ordered by count, and the
    // stable sort keeps ties in first-seen order.
    byDay.entries
        .filter { it.value.size >= 2 }
        .sortedByDescending { it.value.size }
        .forEach { (symptom, days) ->
            days.sort()
            // Quartile positions in the sorted list. Days 3,5,5,14,20 give index 1 and index 3, so
            // "days 5–14 (logged 5×)". Days 4,4 give "day 4". The index (size*3)/4 is always
            // inside the list.
            val q1 = days[days.size / 4]
            // Upper quartile position, computed the same way.
            val q3 = days[(days.size * 3) / 4]
            // When both quartiles land on the same day, the range collapses to a single day.
            val range =
                if (q1 == q3) "day $q1"
                else "days $q1–$q3"
            // One sentence per symptom, with the range and the count.
            insights.add("$symptom shows up most around cycle $range (logged ${days.size}×).")
        }

    // Condition flags are added after all the pattern lines.
    val flags = mutableListOf<String>()

    // Endometriosis flag: pelvic/GI symptoms logged outside the period.
    if (CycleCondition.ENDOMETRIOSIS in conditions) {
        // Counts logs whose cycle day is more than two past the third argument and that contain
        // one of four case-sensitive substrings. With 5 passed, logs on day 8 or later count.
        val nonPeriodFlares = symptomDays.count { sd ->
            sd.cycleDay > cycleDay + 2 && sd.symptoms.any { s ->
                s.contains("Pelvic pain") || s.contains("intimacy") ||
                s.contains("bowel movements") || s.contains("Cramps")
            }
        }
        // At least three matching logs are needed for the flag.
        if (nonPeriodFlares >= 3) {
            // The flag sentence includes the count.
            flags.add(
                "Pelvic pain has shown up outside your period in $nonPeriodFlares of your logs — " +
                "a pattern worth raising with your doctor.",
            )
        }
    }

    // PCOS flag: logs containing PCOS-related symptoms.
    if (CycleCondition.PCOS in conditions) {
        // Unlike the endometriosis check, this counts only exact matches against the top-level
        // pcosSymptoms list.
        val pcosFlares = symptomDays.count { sd -> sd.symptoms.any { it in pcosSymptoms } }
        // At least three matching logs are needed for the flag.
        if (pcosFlares >= 3) {
            // The flag sentence includes the count.
            flags.add(
                "PCOS-related symptoms have appeared in $pcosFlares of your logs — worth bringing " +
                "up at your next doctor visit.",
            )
        }
    }

    // Pattern lines come first, then the flags in the order endometriosis, PCOS.
    return insights + flags
}

/**
 * Turns a yyyy-MM-dd string into "MMM d" in the device locale. An empty or unparseable string
 * returns "—".
 */
internal fun formatShortDate(yyyyMmDd: String): String {
    // Any parsing failure lands in the catch below.
    return try {
        // New formatters are made on every call, so no formatter is shared between threads.
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(yyyyMmDd)
        // Output format in the device locale.
        val out = SimpleDateFormat("MMM d", Locale.getDefault())
        // Both formatters use the device time zone, so the calendar day does not shift.
        out.format(parsed)
    } catch (_: Exception) {
        "—"
    }
}

/** Plain-language wellness tip for a logged symptom chip. */
internal fun symptomAdvice(symptom: String): String? {
    // The first matching branch wins, and the matching is case-sensitive. "🤕 Headache" gives the
    // headache tip, "🌸 Tender breasts" matches "Tender", and a label with no listed substring
    // returns null.
    val s = symptom
    // The when branches are tried in order.
    return when {
        // Cramps advice.
        s.contains("Cramps") ->
            "Heat on your lower belly and a gentle walk can ease cramps. " +
            "An over-the-counter pain reliever like ibuprofen, taken as the label says, helps many people."
        // Tiredness advice.
        s.contains("Tired") ->
            "Prioritize an earlier bedtime and short daylight walks. Iron and hydration help."
        // Bloating advice.
        s.contains("Bloating") ->
            "Drink more water, go easy on salt, and try peppermint or ginger tea."
        // Headache advice.
        s.contains("Headache") ->
            "Hydrate, rest your eyes from screens, and try a cool cloth on your forehead."
        // Irritability advice.
        s.contains("Irritable") ->
            "Give yourself extra margin today. A slow walk and deep breaths reset the nervous system."
        // Low mood advice.
        s.contains("Low mood") ->
            "Reach out to someone you trust and get some sunlight. If low mood lasts for weeks, talk to a doctor."
        // Anxiety advice.
        s.contains("Anxious") ->
            "Try box breathing: in 4, hold 4, out 4, hold 4. Repeat 4 times."
        // Matches "Cravings" with a capital C only.
        s.contains("Cravings") ->
            "Pair sweets with protein or fiber, like dark chocolate with nuts or fruit with yogurt, to keep energy steadier."
        // Matches "Acne" with a capital A only.
        s.contains("Acne") ->
            "Gentle cleansing, no picking, and plenty of water. Hormonal breakouts usually pass with the phase."
        // Matches the "Tender breasts" chip.
        s.contains("Tender") ->
            "A supportive bra and less caffeine can help."
        // Back pain advice.
        s.contains("Back pain") ->
            "Heat, gentle stretching (child's pose, cat-cow), and an easy walk."
        // Nausea advice.
        s.contains("Nausea") ->
            "Small, plain meals, ginger, and fresh air. Sip water slowly."
        // Poor sleep advice.
        s.contains("Poor sleep") ->
            "Keep your room cool and dark and put the phone away 30 minutes before bed."
        // Matches the "Pelvic pain (non-period)" endometriosis chip.
        s.contains("Pelvic pain") ->
            "A heating pad, slow movement, and resting in a position that eases pressure can help. If it's severe or new, check with your doctor."
        // Matches the "Pain during intimacy" chip.
        s.contains("intimacy") ->
            "A warm bath beforehand and open communication with your partner can help. Pain here is worth discussing with your doctor."
        // Matches the "Pain with bowel movements" chip.
        s.contains("bowel movements") ->
            "Gentle movement, hydration, and a fiber-rich meal may ease this. If it keeps happening, mention it to your doctor."
        // Matches "Heavy clotting". "Clots" does not contain "clotting", so that chip gets no
        // advice here.
        s.contains("clotting") ->
            "Track how often this happens — heavy clotting most cycles is worth discussing with your doctor."
        // Matches the "Pain down the leg" chip.
        s.contains("down the leg") ->
            "Rest and gentle stretching may help short-term. Pain radiating down the leg is worth raising with your doctor."
        // Matches the "Period-time GI upset" chip.
        s.contains("GI upset") ->
            "Bland, small meals and ginger tea may settle this. Let your doctor know if it happens most cycles."
        // Matches the PCOS "Hair thinning" chip.
        s.contains("Hair thinning") ->
            "Gentle hair care and a balanced diet support hair health. If it continues, it's worth a conversation with your doctor."
        // Matches "Extra hair growth".
        s.contains("hair growth") ->
            "This is common and manageable — your doctor can talk through options if it bothers you."
        // Matches the PCOS "Weight shift" chip.
        s.contains("Weight shift") ->
            "Focus on consistent movement and whole foods over quick fixes. A doctor can help if changes feel outside your control."
        // Matches the PCOS "Skipped cycle" chip.
        s.contains("Skipped cycle") ->
            "One skipped cycle usually isn't urgent, but a pattern of skipped cycles is worth bringing to your doctor."
        else -> null
    }
}

/** Cards shown on the cycle screen. The due-date change is a date picker. */
object CycleScreenCards {
    // Composables for the cycle screen: the flow slider with its day label,
    // the per-day change summary, and the care section.
    // symptomAdvice(String): String is declared elsewhere in this object.

    @Composable
    fun ColumnScope.CyclePhaseSection(
        reportRating: MutableState<Float>,
        reportLabels: List<String>,
        currentIdx: Int,
        model: AppViewModel,
        conflictSnapshots: Map<String, Int>,
        appState: AppState,
    ) {
        // Interactive flow slider
        val sliderVal = reportRating.value.toInt().coerceIn(0, 3)
        // Drop icons on the left, then a column with the flow label and the cycle day.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Icon left — one faded drop when unset, otherwise one drop per flow level
            Row(verticalAlignment = Alignment.Top) {
                // One rose tint is shared by the drops and the slider's active track.
                val dropTint = Color(0xFFF43F5E)
                // Position 0 shows one small faded drop. Positions 1 to 3 show that many full-size
                // drops, so position 2 shows two.
                if (sliderVal == 0) {
                    Icon(
                        Icons.Filled.WaterDrop,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = dropTint.copy(alpha = 0.40f)
                    )
                } else {
                    // One drop per flow level.
                    repeat(sliderVal) {
                        Icon(
                            Icons.Filled.WaterDrop,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = dropTint
                        )
                    }
                }
            }
            // Gap between the drops and the text.
            Spacer(Modifier.width(8.dp))
            // The text column takes the remaining width.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                // A negative currentIdx keeps the prompt text even after the slider moves.
                // reportLabels must have at least four entries because sliderVal can be 3.
                val flowLabel = if (currentIdx < 0) "Slide to log your flow" else reportLabels[sliderVal]
                // The flow label or the prompt.
                Text(flowLabel, color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // Shows the current cycle day and the cycle length.
                Text(
                    "Day ${appState.currentCycleDay} of about ${appState.user.cycleLength}",
                    color = getTextMuted(), fontSize = 11.sp
                )
            }
        }
        // steps = 2 over 0..3 gives four stops. The value updates while dragging, but logFlow runs
        // only when the drag ends, with the label at the truncated value: 2.0 logs
        // reportLabels[2].
        Slider(
            value = reportRating.value,
            onValueChange = { reportRating.value = it },
            steps = 2,
            valueRange = 0f..3f,
            onValueChangeFinished = {
                model.logFlow(reportLabels[reportRating.value.toInt().coerceIn(0, 3)])
            },
            colors = SliderDefaults.colors(
                thumbColor = accentMuted(),
                activeTrackColor = Color(0xFFF43F5E),
                inactiveTrackColor = accentMuted().copy(alpha = 0.22f)
            )
        )
        // Anchor labels left to right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // One label per entry, spread evenly under the slider.
            reportLabels.forEach {
                // Small muted labels.
                Text(it, color = getTextMuted(), fontSize = 10.sp)
            }
        }
        // Per-day summary of emptied/changed counts
        if (conflictSnapshots.isNotEmpty()) {
            // Gap before the summary chips.
            Spacer(Modifier.height(8.dp))
            // One chip per snapshot key, spaced 8dp.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Keys are sorted so the chips keep a stable order. Each chip shows the localized
                // display name, the count and "emptied" or "changed" depending on isEmptiedKey.
                conflictSnapshots.entries.sortedBy { it.key }.forEach { (key, count) ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(getBgSurface())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        // The chip text, lowercased after localization.
                        Text(
                            "${localized(displayNameFor(key))} " +
                            "· $count× ${localized(if (isEmptiedKey(key)) "Emptied" else "Changed").lowercase()}",
                            color = getTextSecondary(), fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Lists each given symptom with its advice. A symptom without advice still shows its name,
     * with an empty line under it.
     */
    @Composable
    private fun ColumnScope.CareTodaySection(
        symptoms: List<String>,
    ) {
        // Section heading in the accent colour.
        Text("💗 Care for today", color = getHarmonyAccent(),
             fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // One block per symptom, in list order.
        symptoms.forEach { s ->
            val advice = symptomAdvice(s)
            // Gap before each block.
            Spacer(Modifier.height(10.dp))
            // The symptom name.
            Text(s, color = getTextPrimary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The advice, or an empty string when there is none.
            Text(advice.orEmpty(), color = getTextSecondary(), fontSize = 12.sp, lineHeight = 18.sp)
        }
    }


    /**
     * Phase plan card: intro line, Move / Nourish / Mind tabs and the content of the selected tab.
     */
    @Composable
    fun ColumnScope.PhasePlanCardContent(
        guide: PhaseGuide,
        bulletColor: Color,
        appState: AppState,
        onStartWalk: () -> Unit,
        selectedTab: MutableState<Int>,
    ) {
        // The guide's intro line, muted.
        Text(
            text = guide.intro,
            color = textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 17.sp,
        )
        // Gap before the tabs.
        Spacer(Modifier.height(12.dp))
        // Three equal-width tab boxes. Tapping one writes its index, 0 to 2, into selectedTab,
        // which the when below reads.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tab labels in index order: Move, Nourish, Mind.
            listOf("\ud83c\udfc3 Move", "\ud83e\udd57 Nourish", "\ud83e\udde0 Mind").forEachIndexed { index, label ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (selectedTab.value == index) harmonyAccent.copy(alpha = 0.25f)
                            else NeutralOverlay(0.04f)
                        )
                        .border(
                            1.dp,
                            if (selectedTab.value == index) selectedTabBorder else Color.Transparent,
                            RoundedCornerShape(10.dp),
                        )
                        .clickable { selectedTab.value = index }
                        .padding(vertical = 9.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The selected tab's label uses the accent colour.
                    Text(
                        text = label,
                        color = if (selectedTab.value == index) harmonyAccent else textMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        // Gap before the tab content.
        Spacer(Modifier.height(12.dp))
        // 0 shows Move and 1 shows Nourish. Any other value, including out-of-range ones, shows
        // Mind.
        when (selectedTab.value) {
            // Move tab content.
            0 -> {
                // Move title.
                Text(
                    text = guide.moveTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                // Gap under the title.
                Spacer(Modifier.height(10.dp))
                // The move bullets.
                PlanBulletList(guide.moveBullets, bulletColor)
                // Gap before the step line.
                Spacer(Modifier.height(12.dp))
                // Zero suggested steps switches the line to a rest-day reason.
                val steps = suggestedStepsToday(appState)
                // Reasons are checked in order: body-energy rest, then pacing rest (both only when
                // the step goal is not overridden), then an observed sabbath, then a plain rest
                // day. Otherwise %,d groups digits in the device locale, so 8000 reads "8,000" in
                // English.
                Text(
                    text = if (steps == 0) {
                        if (!isStepGoalOverridden(appState) && bodyEnergyRest(appState).isRestDay) {
                            "Body & energy rest day: no step goal today"
                        } else if (!isStepGoalOverridden(appState) && appState.pacingRestDay) {
                            "Pacing rest day: no step goal today"
                        } else if (appState.settings.sabbath.isObservedToday()) {
                            "Sabbath rest: no step goal today"
                        } else {
                            "Rest day: no step goal today"
                        }
                    } else {
                        "Suggested steps today: %,d".format(steps)
                    },
                    color = harmonyAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Gap before the walk link.
                Spacer(Modifier.height(8.dp))
                // Tapping the text calls onStartWalk.
                Text(
                    text = "Start a walk \u2192",
                    modifier = Modifier.clickable { onStartWalk() },
                    color = purpleText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Nourish tab content.
            1 -> {
                // Nourish title.
                Text(
                    text = guide.nourishTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                // Gap under the title.
                Spacer(Modifier.height(10.dp))
                // "Eat more" label.
                Text(
                    text = "Eat more",
                    color = harmonyAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Gap under the label.
                Spacer(Modifier.height(4.dp))
                // The eat-more bullets.
                PlanBulletList(guide.eatMore, bulletColor)
                // The "Ease up on" block is left out when the guide has no items for it.
                if (guide.easeUp.isNotEmpty()) {
                    // Gap before the label.
                    Spacer(Modifier.height(10.dp))
                    // Muted "Ease up on" label.
                    Text(
                        text = "Ease up on",
                        color = textMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Gap under the label.
                    Spacer(Modifier.height(4.dp))
                    // The ease-up bullets.
                    PlanBulletList(guide.easeUp, textMuted)
                }
                // Gap before the meal box.
                Spacer(Modifier.height(12.dp))
                // A tinted box showing the guide's suggested meal.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(NeutralOverlay(0.05f))
                        .padding(10.dp),
                ) {
                    // Meal text with its prefix.
                    Text(
                        text = "\ud83c\udf7d\ufe0f Try: ${guide.tryMeal}",
                        color = textPrimary,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                    )
                }
            }
            else -> {
                // Mind tab title.
                Text(
                    text = guide.mindTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                // Gap under the title.
                Spacer(Modifier.height(10.dp))
                // "Reflect on" label.
                Text(
                    text = "Reflect on",
                    color = harmonyAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Gap under the label.
                Spacer(Modifier.height(4.dp))
                // The reflection bullets.
                PlanBulletList(guide.reflectOn, bulletColor)
                // Gap before the tip box.
                Spacer(Modifier.height(12.dp))
                // A tinted box with the guide's mind tip.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(NeutralOverlay(0.05f))
                        .padding(10.dp),
                ) {
                    // Tip text with its prefix.
                    Text(
                        text = "\ud83d\udca1 ${guide.mindTip}",
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 17.sp,
                    )
                }
            }
        }
    }



    /**
     * Fertile-window row: an icon, a title, and the start and end dates. The extra peak-days note
     * appears only when highlight is true.
     */
    @Composable
    fun ColumnScope.fertileWindowText(prediction: CyclePrediction, highlight: Boolean) {
        // Icon on the left, text on the right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Leaf icon.
            Text(text = "🌿", fontSize = 22.sp)
            // Gap after the icon.
            Spacer(modifier = Modifier.width(12.dp))
            // The text takes the remaining width.
            Column(modifier = Modifier.weight(1f)) {
                // Row title.
                Text(
                    text = "Fertile window (estimate)",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Each date goes through formatShortDate, so a bad date shows as "—".
                Text(
                    text = "${formatShortDate(prediction.fertileStart)} – ${formatShortDate(prediction.fertileEnd)}",
                    color = textSecondary,
                    fontSize = 13.sp,
                )
                // The note appears only when highlight is true.
                if (highlight) {
                    // The note is drawn in a readable gold.
                    Text(
                        text = "Your most fertile days are the 2 days before ovulation and ovulation day itself.",
                        color = goldLight.readable(),
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
        }
    }

    /**
     * The cycle-insights card body — free preview + plan-gated full list + premium upsell.
     */
    @Composable
    fun ColumnScope.cycleInsightsContent(
        state: AppState,
        insights: List<String>,
        model: AppViewModel,
    ) {
        // Shows how many entries the symptom history holds.
        Text(
            text = "${state.symptomHistory.size} days logged",
            color = textMuted,
            fontSize = 12.sp,
        )
        // Gap under the count.
        Spacer(modifier = Modifier.height(8.dp))
        // With no insights, an invitation to keep logging replaces the list.
        if (insights.isEmpty()) {
            // Invitation text.
            Text(
                text = "Log how you feel for a few days and AlvaLio will show which symptoms show up in which part of your cycle — so you can plan ahead.",
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        } else {
            // Without the plan's cycle-insights access only the first insight is shown
            val hasSubscription = isFeatureUnlocked(state.plan, DailyQuota.CYCLE_INSIGHTS)
            // Without access only the first insight is shown; with access all of them are.
            val visibleInsights = if (hasSubscription) insights else insights.take(1)

            // One bullet row per visible insight.
            for (insight in visibleInsights) {
                // Bullet and text, top-aligned.
                Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
                    // The bullet.
                    Text(text = "•", color = harmonyAccent, fontSize = 14.sp)
                    // Gap after the bullet.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The insight text.
                    Text(text = insight, color = textPrimary, fontSize = 13.sp, lineHeight = 19.sp)
                }
            }

            // The lock card appears only when some insights are hidden.
            if (!hasSubscription && insights.size > 1) {
                // Gap before the lock card.
                Spacer(modifier = Modifier.height(8.dp))
                // Shared modifier for the lock card's shape, tint and border.
                val lockCard = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(accentDark.copy(alpha = 0.18f))
                    .border(1.dp, accentMuted.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                // The dispatcher is kept across recompositions for the same model and is passed as
                // the click handler below.
                val openPricing = remember(model) { ViewModelActionDispatcher(20, model) }
                // The clickable lock card.
                Box(
                    modifier = lockCard
                        .clickable(onClick = openPricing)
                        .padding(12.dp),
                ) {
                    // insights.size 2 reads "1 more insight". insights.size 4 reads "3 more
                    // insights".
                    Text(
                        text = "👑 ${insights.size - 1} more insight${if (insights.size == 2) "" else "s"} with Premium →",
                        color = harmonyAccent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }



    @Composable
    fun CycleStrip(s: CycleUiState) {
        // One bar is drawn per day from 1 to len. A cycle length below 1 draws no bars.
        val len = s.user.cycleLength
        // One bar per cycle day; the current day is taller, fully opaque and outlined.
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
            // Loops over every day of the cycle.
            for (d in 1..len) {
                // Each day's colour comes from the phase that DateUtil assigns to it from the
                // period length and cycle length.
                val sev = DateUtil.cyclePhase(d, s.user.periodLength, len)
                // Marks the bar for the state's cycleDay.
                val isT = d == s.cycleDay
                // parseColor requires a valid colour string in the phase.
                val c = Color(android.graphics.Color.parseColor(sev.colorHex))
                // Today's bar is 34dp, opaque and outlined. Every other bar is 22dp at 40% alpha.
                Box(Modifier.weight(1f).height(if (isT) 34.dp else 22.dp).clip(RoundedCornerShape(3.dp)).background(if (isT) c else c.copy(alpha = 0.4f)).then(if (isT) Modifier.border(1.dp, AppColors.highlightBorder, RoundedCornerShape(3.dp)) else Modifier))
            }
        }
        // Gap between the bars and the legend.
        Spacer(Modifier.height(8.dp))
        // Legend: one colour dot and label per phase.
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // One legend entry per CyclePhase value, in declaration order.
            for (sv in CyclePhase.values()) {
                // Dot and label side by side.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Coloured dot for the phase.
                    Box(Modifier.size(8.dp).clip(CircleShape).background(Color(android.graphics.Color.parseColor(sv.colorHex))))
                    // Gap after the dot.
                    Spacer(Modifier.width(4.dp))
                    // The phase's label.
                    Text(sv.label, color = AppColors.textMuted, fontSize = 10.sp)
                }
            }
        }
    }

    /** The fertility card, for the Java callers. */
    @JvmStatic
    @Composable
    fun renderFertilityCard(s: CycleUiState, today: String, onAction: () -> Unit) = FertilityCard(s, today, onAction)

    @Composable
    fun FertilityCard(s: CycleUiState, today: String, onAction: () -> Unit) {
        // Today's date, used for the offset and to mark today's cell.
        val currentDate = AppDates.today()
        // The card's wording switches to trying-to-conceive mode when the goal is CONCEIVE.
        val focused = s.user.goal == CycleGoal.CONCEIVE
        // The estimate is recomputed only when today, the LH-positive days or the history map
        // change. It returns a pair of the estimated date and the method used.
        val ovulation = remember(today, s.lhPositiveDays, s.historyMap) {
            OvulationEstimator.classifyDay(today, s.historyMap, s.lhPositiveDays)
        }
        // The estimated ovulation date.
        val entry = ovulation.first
        // Offset from the estimated date to the current date. The band table below treats negative
        // offsets as days before the estimate.
        val dayNum = DateFormatUtil.daysBetween(entry, currentDate)
        // Offsets with no entry in byDay get probability 0.0.
        val baseProb = FertilityOdds.byDay[dayNum] ?: 0.0
        // Fertility band by day offset from the estimated ovulation date.
        val fBand = when (dayNum) { 0, -1, -2 -> 4; -3 -> 3; -5, -4, 1 -> 2; else -> 1 }
        // Today's entry, built from the offset, its probability and its band.
        val fDay = FertilityDay(currentDate, dayNum, baseProb, fBand)
        // Recomputed only when the estimated date changes, not when the current date changes.
        val fertWindow = remember(entry) {
            // Seven cells, from five days before the estimate to one day after.
            val rawDays = (-5..1).map { targetDay ->
                val d = DateFormatUtil.shiftDate(targetDay, entry)
                // Each cell's probability, with missing offsets as 0.0.
                val p = FertilityOdds.byDay[targetDay] ?: 0.0
                // The same banding as for today, so a cell and today's line agree on the same
                // offset.
                val b = when (targetDay) { -5, -4, 1 -> 2; -3 -> 3; -2, -1, 0 -> 4; else -> 1 }
                // Each cell gets its date, offset, probability and band.
                FertilityDay(d, targetDay, p, b)
            }
            // The seven cells.
            rawDays
        }
        val context = LocalContext.current
        // The green used for the fertile cells.
        val fertileGreen = Color(0xFF10B981)

        // The card tinted for fertility.
        GlassCards.GlassCard(
            Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            containerColor = AppColors.fertilityCardTint,
        ) {
            // Everything the content needs is passed in one call.
            fertilityCardContent(focused, fDay, s, currentDate, fertileGreen, onAction, ovulation, entry, fertWindow)
        }
    }

    /**
     * Common symptoms followed by the PCOS items, in that order.
     */
    val allSymptoms = commonSymptoms + pcosSymptomItems

    /**
     * Inside this object, pcosSymptoms refers to pcosSymptomItems, not the top-level list.
     */
    val pcosSymptoms = pcosSymptomItems

    /**
     * Nested abstract class with two lateinit properties.
     */
    abstract class CycleScreenCards {
        /**
         * lateinit throws if read before it is assigned.
         */
        lateinit var labelsByKey: LinkedHashMap<String, String>
        /**
         * lateinit throws if read before it is assigned.
         */
        lateinit var items: List<Any>
    }

        /**
         * Fertility card body: a title, a level line for today, a row of seven day cells, the
         * ovulation test toggle and fixed notices. Which notices show depends on trying.
         */
        @Composable
        private fun ColumnScope.fertilityCardContent(trying: Boolean, todayRisk: FertilityForecast, u: UiState, todayIso: String, fColor: Color, onToggleTest: () -> Unit, estimate: Pair<String, FertilityMethod>, ovulDate: String, days: List<FertilityForecast>) {
            // The title depends on trying.
            val titleText = if (trying) "👶 Best days to try" else "🌿 Fertility today"
            // Bold title line.
            Text(titleText, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)

            // Prevention disclaimer, shown as plain body text.
            if (!trying) {
                // The birth-control disclaimer is shown only when the user is not trying to
                // conceive.
                Text("Avoiding pregnancy? Daybloom can't tell you which days are safe, and no app's calendar should be your only method. Talk with a doctor about birth control, or, if you prefer natural family planning, learn it from a certified instructor (for example Creighton, Marquette, Billings or FEMM) and chart with their method.", color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp, modifier = Modifier.padding(top = 4.dp))
            }

            // Gap before today's line.
            Spacer(Modifier.height(4.dp))
            // Today's line in plain words, with the study probability when there is one.
            val todayLevel = if (todayRisk.probability > 0.0) {
                // Every shade level has a label. The percentage is truncated, so 0.279 shows as
                // 27%.
                val stageLabel = when (todayRisk.level) {
                    ShadeLevel.LOW -> "Lower chance"
                    ShadeLevel.FERTILE -> "Fertile"
                    ShadeLevel.HIGH -> "High"
                    ShadeLevel.PEAK -> "Peak"
                }
                "Today: ${stageLabel.lowercase()} fertility (about ${(todayRisk.probability * 100).toInt()}% chance of pregnancy from sex today, in studies of couples trying)."
            } else {
                "Today: lower chance of pregnancy, but not zero."
            }
            // Today's line.
            Text(todayLevel, color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            // Gap before the day cells.
            Spacer(Modifier.height(10.dp))
            // Seven equal-width cells spaced 4dp apart.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                // One cell per forecast day.
                days.forEach { fd ->
                    val isToday = fd.date == todayIso
                    // PEAK uses full green, HIGH 70%, FERTILE 40%, and anything else a faint
                    // white.
                    val cellColor = when (fd.level) {
                        ShadeLevel.PEAK -> fColor
                        ShadeLevel.HIGH -> fColor.copy(alpha = 0.7f)
                        ShadeLevel.FERTILE -> fColor.copy(alpha = 0.4f)
                        else -> Color.White.copy(alpha = 0.08f)
                    }
                    // Today's cell is opaque and gets a 2dp white border. Other cells drop to 80%
                    // of their alpha, so HIGH goes from 0.7 to 0.56.
                    Column(Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(cellColor.copy(alpha = if (isToday) 1f else cellColor.alpha * 0.8f)).border(if (isToday) 2.dp else 0.dp, if (isToday) Color.White else Color.Transparent, RoundedCornerShape(8.dp)).padding(vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Day number (last word) of the formatted date; falls back to the last two characters of the ISO date.
                        val datePart = formatShortDate(fd.date); val dayNumber = datePart.substringAfterLast(" ", ""); val narrowLabel = if (dayNumber.isBlank()) fd.date.takeLast(2) else dayNumber
                        // The percentage comes from the day's probability, not from its shade.
                        Text(narrowLabel, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        // The cell's percentage, also truncated.
                        Text("${(fd.probability * 100).toInt()}%", color = Color.White, fontSize = 10.sp)
                    }
                }
            }
            // Gap after the cells.
            Spacer(Modifier.height(8.dp))
            // The timing tip appears only when trying.
            if (trying) {
                // Tip text in a readable green.
                Text("Sex every day or every other day from 5 days before ovulation through ovulation day gives the best chance. Peak days are the 2 days before ovulation and the day itself.", color = AppColors.readable(Color(0xFF6EE7B7)), fontSize = 12.sp, lineHeight = 17.sp)
            }
            // Gap before the test toggle.
            Spacer(Modifier.height(8.dp))
            // Toggle for a positive ovulation test logged today.
            val ovulatedToday = todayIso in u.positiveTestDays
            // Tapping runs onToggleTest whether today is already marked or not. The text and
            // colour follow whether today is in positiveTestDays.
            Text(
                if (ovulatedToday) "✓ Positive ovulation test today (tap to undo)" else "🧪 Got a positive ovulation test today? Tap to log it",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onToggleTest).padding(vertical = 4.dp),
                color = if (ovulatedToday) fColor else AppColors.textPrimary
            , fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The method line appears for every method except CALENDAR.
            if (estimate.second != FertilityMethod.CALENDAR) {
                // Not a date promise: an estimate and the method it came from.
            Text("Ovulation estimate: ${formatShortDate(ovulDate)}, from ${estimate.second.label}.", color = AppColors.textMuted, fontSize = 11.sp)
            }
            // Gap before the closing notices.
            Spacer(Modifier.height(8.dp))
            // The note about choosing a baby's sex appears only when trying.
            if (trying) Text("Can timing choose a boy or a girl? No. Large studies found the timing of sex around ovulation doesn't change the odds; it stays about 50/50.", color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp)
            // Always shown.
            Text("Not a method of birth control. Cycles shift, sperm can live up to 5 days, and with typical use up to about 1 in 4 people relying on fertility awareness alone get pregnant within a year. If you don't want to get pregnant, use contraception every time.",
                color = AppColors.textSubtle, fontSize = 10.sp, lineHeight = 14.sp, modifier = Modifier.padding(top = 4.dp))
            // Subfertility nudge belongs to the trying branch only.
            if (trying) Text("Trying for 12 months (6 if you're 35 or older) without a pregnancy? It's a good time to see a doctor.",
                color = AppColors.textSubtle, fontSize = 10.sp, lineHeight = 14.sp, modifier = Modifier.padding(top = 4.dp))
        }

// First-cycle card; counts distinct logged days and treats 14 or more as enough.
@Composable
fun FirstCycleReportCard(model: AppViewModel, u: UiState) {
    // Context for the share button.
    val ctx = LocalContext.current
    // Several logs on the same date count once, so three entries on one date add 1 to days.
    val days = u.dailyLogs.map { it.date }.toSet().size
    // 14 or more distinct dates switch the card to its ready state.
    val enough = days >= 14
    // The feature gate decides the private card's cyclePlan flag, which hides the upgrade text and
    // button when it is on.
    val aiOk = FeatureGate.isEnabled(u.features, AiFeature.CYCLE_INSIGHTS)
    // Kotlin picks the private overload here because it is the only one with six parameters.
    FirstCycleReportCard(enough, days, aiOk, ctx, u, model)
}



    // postpartum card: recovery notes, a mental-health hotline, and a link to the new-parents check-in.
    @Composable
    fun PostpartumCard(onOpenCheckIn: () -> Unit) {
        // Card with the sky-blue accent.
        AppComponents.GlassCard(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            accent = skyBlueLight,
        ) {
            // Card heading.
            Text("🍼 The months after birth", color = textPrimary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            // Gap under the heading.
            Spacer(Modifier.height(6.dp))
            // Fixed recovery notes.
            Text(
                "Your body is healing, so period predictions are paused. Rest when you can, eat and " +
                    "drink well, and start with short walks. Wait for your doctor's okay before harder " +
                    "exercise. Periods often take weeks or months to return, especially while breastfeeding.",
                color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
            )
            // Gap before the help text.
            Spacer(Modifier.height(8.dp))
            // Fixed text with help-line numbers.
            Text(
                "Feeling low, anxious or not like yourself for more than two weeks is common and " +
                    "treatable. Call or text the National Maternal Mental Health Hotline at 1-833-852-6262, " +
                    "any time. If you ever think about harming yourself or your baby, call 988 or 911 now.",
                color = textPrimary, fontSize = 12.sp, lineHeight = 17.sp,
            )
            // Gap before the link.
            Spacer(Modifier.height(8.dp))
            // The link text is clickable and calls onOpenCheckIn.
            Text(
                "Open the new-parents check-in →",
                color = Color(0xFFF472B6), fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable { onOpenCheckIn() }.padding(vertical = 6.dp),
            )
        }
    }

    // a prediction mini-card tinted with the given color.
    @Composable
    fun PredCard(value: String, label: String, detail: String, color: Color, modifier: Modifier = Modifier) {
        // The accent colour tints the card.
        AppComponents.GlassCard(modifier = modifier, accent = color) {
            // The large first value, such as an emoji.
            Text(value, fontSize = 20.sp)
            // Gap under the value.
            Spacer(Modifier.height(4.dp))
            // Muted label.
            Text(label, color = textMuted, fontSize = 11.sp)
            // The detail text goes through readable(color), so it uses a text-safe version of the
            // accent.
            Text(detail, color = readable(color), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

    // week-by-week pregnancy guide: countdown, baby's size, week facts, a tip, and the due-date picker.
    @Composable
    fun PregnancyCard(uiState: UiState, onSave: (String) -> Unit) {
        // Today's key is compared with the due date.
        val today = StreakRewards.todayKey()
        // The week is computed only for a 10-character due date. Otherwise w is null and a setup
        // prompt is shown instead.
        val w = if (uiState.pregnancyDue.length == 10) CycleAnalyzer.gestationalWeek(uiState.pregnancyDue, today) else null
        // True while the date picker is open.
        var showPicker by remember { mutableStateOf(false) }

        // Card with the sky-blue accent.
        AppComponents.GlassCard(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            accent = skyBlueLight,
        ) {
            // Without a week, only the prompt and the set-due-date link are shown.
            if (w == null) {
                // Heading for the prompt.
                Text("🤰 Pregnancy", color = textPrimary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                // Prompt text.
                Text("Set your due date to see your week-by-week guide.", color = textSecondary, fontSize = 13.sp)
            } else {
                // Week info for w, giving the size, the baby detail and the tip shown below.
                val info = CycleAnalyzer.pregnancyWeekInfo(w)
                // Positive while the due date is ahead, negative once it has passed.
                val daysTo = DateFormats.daysBetween(today, uiState.pregnancyDue)
                // days along, counted back from the due date over a 280-day term
                val remaining = (280 - daysTo).coerceAtLeast(0)
                // daysTo 100 gives 180 days along, that is 25 weeks.
                val wks = remaining / 7
                // ...and 5 days.
                val days = remaining % 7
                // 5 days along reads "5 days", 14 reads "2 weeks", and 180 reads "25 weeks, 5
                // days". A due date 300 days away clamps to 0 and reads "0 days".
                val countdown = when {
                    wks == 0 -> "$days days"
                    days == 0 -> "$wks weeks"
                    else -> "$wks weeks, $days days"
                }
                // Large countdown line.
                Text("🤰 $countdown", color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
                // daysBetween(today, due): >= 0 still ahead, < 0 past due.
                val dueLine = when {
                    // daysTo 0 reads "0 days to your due date".
                    daysTo >= 0 -> "$daysTo days to your due date"
                    else -> "${-daysTo} days past your due date"
                }
                // Size comparison and due-date line.
                Text(
                    "Baby is about the size of ${info.size} · $dueLine",
                    color = harmonyAccent, fontSize = 13.sp,
                )
                // Gap before the illustration.
                Spacer(Modifier.height(8.dp))
                // week-specific baby illustration.
                BabyArtView(week = w, modifier = Modifier.padding(bottom = 10.dp))
                // The baby detail for the week.
                Text("👶 ${info.babyDetail}", color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
                // The tip for the week.
                Text("💗 ${info.momTip}", color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp,
                    modifier = Modifier.padding(top = 4.dp))
                // Week 20 fills the bar halfway.
                LinearProgressIndicator(
                    progress = { w / 40f },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp).height(6.dp).clip(RoundedCornerShape(3.dp)),
                    color = Color(0xFFF472B6),
                    trackColor = NeutralOverlay(0.08f),
                )
            }
            // The link opens the date picker. Once a week exists, the link also shows the current
            // due date.
            Text(
                if (w == null) "Set due date ›" else "Change due date (${formatShortDate(uiState.pregnancyDue)}) ›",
                color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(top = 8.dp).clip(RoundedCornerShape(6.dp))
                    .clickable { showPicker = true }.padding(vertical = 4.dp),
            )
            // safety: warning signs that need medical care right away.
            Text(
                "Get medical care right away for: a headache that won't go away or gets worse, dizziness or fainting, vision changes, a fever of 100.4°F or higher, extreme swelling of your hands or face, trouble breathing, chest pain or a racing heartbeat, severe nausea and vomiting, severe belly pain that doesn't go away, overwhelming tiredness, bleeding or fluid leaking from the vagina, a swollen, red or painful leg, regular contractions before 37 weeks, your baby moving less than usual, or thoughts of harming yourself or your baby. Call 911 for chest pain, trouble breathing, fainting or a seizure.",
                color = Color(0xFFFCA5A5), fontSize = 11.sp, lineHeight = 16.sp,
                modifier = Modifier.padding(top = 6.dp),
            )
        }

        // The picker is composed only while showPicker is true.
        if (showPicker) {
            // parse the stored due date (yyyy-MM-dd, UTC day -> ms) to preselect; nothing preselected if unparseable.
            val preselectMs = runCatching {
                // Parsing in UTC turns the stored day into UTC-midnight milliseconds, the form the
                // Material 3 date picker uses for its selection.
                SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(uiState.pregnancyDue)?.time
            }.getOrNull()
            // The picker state is created when the dialog opens and dropped when it closes, so
            // each opening preselects the stored date again.
            val pickerState = rememberDatePickerState(initialSelectedDateMillis = preselectMs)
            // Dismissing or cancelling only closes the dialog.
            DatePickerDialog(
                onDismissRequest = { showPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        val ms = pickerState.selectedDateMillis  // UTC-midnight millis for the chosen day
                        if (ms != null) {
                            // Formatting in UTC maps the picker's milliseconds back to the same
                            // calendar day in any device time zone.
                            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            // onSave is called only when a day is selected. Save with no selection
                            // just closes the dialog.
                            onSave(fmt.format(Date(ms)))
                        }
                        showPicker = false
                    }) { Text("Save") }
                },
                dismissButton = { TextButton(onClick = { showPicker = false }) { Text("Cancel") } },
            ) {
                // The Material date picker bound to the state.
                DatePicker(state = pickerState)
            }
        }
    }


    /**
     * Each control calls onSelect with a copy of signs that has one field changed. The temperature
     * chart reads state.cycleSigns.
     */
    @Composable
    fun SignsCard(
        state: AppState,
        onSelect: (CycleDay?) -> Unit,
        tempText: MutableState<String>,
        signs: CycleDay,
    ) {
        // All controls stacked in one column.
        Column {
            // Card heading.
            Text(
                text = "\uD83C\uDF21\uFE0F Fertility signs today",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = textPrimary,
            )
            // Muted hint about when to measure.
            Text(
                text = "Temperature on waking, before getting up. Your signs sharpen the ovulation estimate.",
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = textMuted,
            )
            // Gap before the temperature field.
            Spacer(Modifier.height(8.dp))
            // Temperature field and Save button side by side.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field only edits tempText. Nothing is parsed until Save is tapped.
                OutlinedTextField(
                    value = tempText.value,
                    onValueChange = { text ->
                        tempText.value = text
                    },
                    modifier = Modifier
                        .width(110.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    label = { Text("°C") },
                )
                // Gap between the field and the button.
                Spacer(Modifier.width(10.dp))
                // A comma is turned into a point, so "36,5" saves 36.5. Text that does not parse
                // saves a null temperature.
                TextButton(
                    onClick = {
                        onSelect(signs.copy(temperature = tempText.value.replace(',', '.').toDoubleOrNull()))
                    },
                ) { Text("Save") }
            }
            // Temperature import row, which also reports through onSelect.
            TempFromHealthConnect(state, onSelect)
            // Muted label for the mucus chips.
            Text(
                text = "Cervical mucus",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = textMuted,
                modifier = Modifier.padding(top = 6.dp),
            )
            // The mucus chips scroll sideways. The protection row below does not scroll.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One chip per MucusLevel, in declaration order.
                for (level in MucusLevel.entries) {
                    // True for the chip matching the saved mucus level.
                    val selected = signs.mucus == level
                    // Each chip is a clickable rounded box.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (selected) {
                                    // Tint for the selected mucus chip.
                                    Color(0xFF10B981).copy(alpha = 0.3f)
                                }
                                else {
                                    // Background for unselected chips.
                                    neutralOverlay(0.05f)
                                },
                            )
                            .clickable {
                                // Tapping the selected chip clears mucus to null. Tapping any
                                // other chip sets its level.
                                onSelect(signs.copy(mucus = if (selected) null else level))
                            }
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        // The chip label comes from UiHelpers.
                        Text(
                            text = UiHelpers.consistencyLabel(level),
                            fontSize = 12.sp,
                            color = textPrimary,
                        )
                    }
                }
            }
            // Muted label for the protection chips.
            Text(
                text = "Sex",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = textMuted,
                modifier = Modifier.padding(top = 6.dp),
            )
            // Row of protection chips.
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One chip per ProtectionLevel, with the same tap-to-clear rule as the mucus
                // chips.
                for (level in ProtectionLevel.entries) {
                    // True for the chip matching the saved protection level.
                    val selected = signs.protection == level
                    // Each chip is a clickable rounded box.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (selected) {
                                    // Tint for the selected protection chip.
                                    Color(0xFFF472B6).copy(alpha = 0.3f)
                                }
                                else {
                                    // Background for unselected chips.
                                    neutralOverlay(0.05f)
                                },
                            )
                            .clickable {
                                // Tapping the selected chip clears protection to null. Tapping any
                                // other chip sets its level.
                                onSelect(signs.copy(protection = if (selected) null else level))
                            }
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        // The chip label comes from UiHelpers.
                        Text(
                            text = UiHelpers.protectionLabel(level),
                            fontSize = 12.sp,
                            color = textPrimary,
                        )
                    }
                }
            }

            // Temperature chart — last 30 readings.
            val temps = state.cycleSigns.values
                .filter { day -> day.temperature != null }
                .sortedBy { day -> day.epochDay }
                .takeLast(30)
            // At least two readings are needed to draw a line.
            if (temps.size >= 2) {
                // Gap before the chart.
                Spacer(Modifier.height(8.dp))
                // The non-null assertions hold because readings without a temperature were
                // filtered out. Readings from 36.4 to 36.9 give lo 36.3 and hi 37.0.
                val lo = temps.minOf { day -> day.temperature!! } - 0.1
                // Upper bound of the chart with the same 0.1 padding.
                val hi = temps.maxOf { day -> day.temperature!! } + 0.1
                // The chart is 60dp tall and fills the width.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                ) {
                    // The span never drops below 0.1, so equal readings do not divide by zero.
                    val span = (hi - lo).coerceAtLeast(0.1)
                    // n is at least 2, so the x step never divides by zero.
                    val n = temps.size.coerceAtLeast(2)
                    // A single path joins all the readings.
                    val path = Path()
                    // One point per reading, oldest first.
                    temps.forEachIndexed { i, day ->
                        val v = day.temperature!!
                        // The points are spread evenly: three readings on a 300px width sit at 0,
                        // 150 and 300.
                        val x = i * (size.width / (n - 1))
                        // The y axis is flipped so that higher temperatures sit higher. 36.9 with
                        // lo 36.3 and span 0.7 lands about 14% down from the top.
                        val y = size.height * (1f - (((v - lo) / span).toFloat()))
                        // The first point starts the path, and later points draw lines to it.
                        if (i == 0) {
                            // Start of the path.
                            path.moveTo(x, y)
                        }
                        else {
                            // Line to the next reading.
                            path.lineTo(x, y)
                        }
                    }
                    // The path is stroked 3px wide in orange.
                    drawPath(
                        path = path,
                        color = Color(0xFFFF9800),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(width = 3f),
                    )
                }
                // Shows how many readings the chart uses, at most 30.
                Text(
                    text = "Last ${temps.size} temperatures",
                    fontSize = 10.sp,
                    color = textSubtle,
                )
            }
        }
    }

    /** Today's flow card in the cycle screen's column (CyclePhaseSection). */
    @JvmStatic
    @Composable
    fun CycleScreenSection(
        reportRating: MutableState<Float>,
        model: AppViewModel,
        conflictSnapshots: Map<String, Int>,
        currentIdx: Int,
        reportLabels: List<String>,
        appState: AppState,
        scope: ColumnScope,
    ): Any {
        // Calls the extension on the ColumnScope that is passed in, so a caller that has no
        // receiver can still place the section in its column.
        scope.CyclePhaseSection(reportRating, reportLabels, currentIdx, model, conflictSnapshots, appState)
        // Unit is returned as Any for callers that expect a value back.
        return Unit
    }
}
