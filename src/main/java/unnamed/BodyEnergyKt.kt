/*
 * Builds the Compose UI for a daily body-and-energy check. It provides an entry card for another
 * screen, the full screen, and private sections. BodyEnergyScreen shows one of two views. When the
 * feature is off, or the user asked to change conditions, it shows ConditionPicker. Otherwise it
 * shows a dashboard: today's form, the plan, cards for the chosen conditions, a 30-day trend,
 * patterns, tips and actions. Every section reads AppState as passed on each composition and
 * writes only through AppViewModel calls or onAction side effects. Form fields, dialog flags and
 * open tips are kept in remember or rememberSaveable state.
 */
@file:JvmName("BodyEnergyKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlin.math.roundToInt

/**
 * The default accent for cards, pills, scales and chips on this screen. It also colours the energy
 * bars and the picker's selected rows.
 */
private val accentColor = Color(0xFF14B8A6)

/** The accent for the Java-built lambdas of this screen (BodyEnergyComposables). */
internal val bodyEnergyAccent: Color @JvmName("getAccentColor") get() = accentColor

/**
 * Colour for pain, flare days, the rest-day plan, the delete pill and the help card. The explicit
 * JvmName keeps the Java getter name as getSecondaryColor.
 */
val secondaryColor = Color(0xFFEF4444)
    @JvmName("getSecondaryColor") get

/**
 * Compact clickable row linking to BodyEnergyScreen. Its title and subline depend on whether the
 * feature is on and whether today is already logged.
 */
@Composable
fun BodyEnergyEntryCard(appState: AppState, padding: Dp = 20.dp, onClick: () -> Unit) {
  val active = appState.isBodyEnergyEnabled()
  // Today's entry is looked up by the shared day key from StreakRewards, so it matches what
  // BodyEnergyScreen saves under the same key.
  val today = appState.bodyEnergyToday(StreakRewards.todayKey())
  Row(
        modifier = Modifier.padding(horizontal = padding).fillMaxWidth().clip(RoundedCornerShape(16.dp))
          .background(accentColor.copy(alpha = 0.1f))
          .border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
          .clickable(role = Role.Button, onClick = onClick).padding(14.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = "🔋", fontSize = 22.sp)
      Spacer(modifier = Modifier.width(10.dp))
      Column(modifier = Modifier.weight(1f)) {
          // When the feature is off, the title invites the user in, and it names menopause only
          // when isYourWellnessOn() is true.
          val title = when {
            active -> "Body & energy"
            appState.isYourWellnessOn() -> "Living with menopause, arthritis, thyroid or chronic pain?"
            else -> "Living with arthritis, thyroid or chronic pain?"
          }
          Text(text = title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = HsTheme.textPrimary)
          // Checks run in order. First the feature being off, then today missing or not logged,
          // then the plan being a rest day, and only then the energy value.
          val subline = when {
            !active -> "A daily check that turns flare days into rest days and shows your patterns."
                  today == null || !today.isLogged -> "How is your body today? Five seconds to log."
            appState.bodyEnergyPlan().isRestDay -> "Logged ✓ · a rest day for your body"
                  else -> { val energy = today?.energy ?: 0
              val e = if (energy > 0) energy else null
              "Logged ✓ · energy ${e ?: "–"}/5" }
        }
          Text(text = subline, fontSize = 12.sp, color = HsTheme.textSecondary, lineHeight = 16.sp)
        }
      Text(text = "›", fontSize = 20.sp, color = HsTheme.textMuted)
    }
}

/**
 * Full screen. Inside the header it scrolls either the condition picker or the daily dashboard,
 * and it hosts the delete confirmation dialog.
 */
@Composable
fun BodyEnergyScreen(model: AppViewModel, appState: AppState, onAction: (AppSideEffect) -> Unit, onBack: () -> Unit) {
  val context = LocalContext.current
  val active = appState.isBodyEnergyEnabled()
  // When careWordSettings is enabled, the daily care word card becomes clickable and fires
  // InspirationClicked.
  val cleared = appState.user.careWordSettings.isEnabled()
  val today = StreakRewards.todayKey()
  // picking survives configuration changes through rememberSaveable. confirmDelete uses plain
  // remember, so an open dialog is dropped when the activity is recreated.
  var picking by rememberSaveable { mutableStateOf(false) }
  var confirmDelete by remember { mutableStateOf(false) }
  // The log is deleted only from the dialog's confirm button. Cancel and dismissal just clear the
  // flag.
  if (confirmDelete) {
    AlertDialog(
      onDismissRequest = { confirmDelete = false },
      confirmButton = {
        TextButton(onClick = { model.deleteBodyEnergyLog(); confirmDelete = false }) {
          Text("Delete")
        }
      },
      dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
      title = { Text("Delete your body & energy log?") },
      text = { Text("All your daily checks are removed and can't be undone.") },
    )
  }
  Column(modifier = Modifier.fillMaxSize().background(HsTheme.bgDark), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    CareHeader("🔋 BODY & ENERGY", "How your body is today", accentColor, onBack)
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding().padding(bottom = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // On first setup (feature off) there is no Cancel button because onCancel is null, so the
      // user can only leave the picker by saving. When it is shown for changing conditions, Cancel
      // returns to the dashboard without saving.
      if (active.not() || picking) {
              ConditionPicker(
          appState = appState,
          onSave = { selected -> model.setBodyConditions(selected); picking = false },
          onCancel = if (active) ({ picking = false }) else null,
        )
              Spacer(modifier = Modifier.height(16.dp))
              // The intro card appears only on first setup, not when an active user is changing
              // conditions.
              if (active.not()) {
          CareCard { BodyEnergyIntro() }
        }
      } else {
              // entry may be null when nothing has been saved today, and TodayCheck and DoseCard
              // both accept that.
              val entry = appState.bodyEnergyToday(today)
              // The callback is remembered per model, so TodayCheck gets the same lambda instance
              // across recompositions.
              val todayAction = remember(model) { { log: BodyEnergyLogs -> model.saveBodyEnergy(log) } }
              TodayCheck(appState = appState, todayCheck = entry, onSave = todayAction)
              Spacer(modifier = Modifier.height(12.dp))
              PlanCard(appState)
              Spacer(modifier = Modifier.height(16.dp))
              // Condition cards follow a fixed order here (thyroid dose, then pacing, then hot
              // flash), independent of the order of bodyConditions.
              if (appState.bodyConditions.contains(Condition.THYROID)) {
          val thyroidAction = remember(model) { { log: BodyEnergyLogs? -> model.markDoseTaken(log) } }
          val doseAction = remember(model) { { time: Pair<Int, Int>? -> model.setDoseReminder(time) } }
          DoseCard(appState = appState, todayCheck = entry, onMark = thyroidAction, onOff = doseAction)
          Spacer(modifier = Modifier.height(16.dp))
        }
              if (appState.bodyConditions.contains(Condition.CHRONIC_PAIN)) {
          CareCard(color = accentColor) { invokePacingModeSection(appState, model, this) }
          Spacer(modifier = Modifier.height(16.dp))
        }
              if (appState.bodyConditions.contains(Condition.MENOPAUSE)) {
          CareCard(color = Color(0xFFF472B6)) { invokeHotFlashSection(onAction, this) }
          Spacer(modifier = Modifier.height(16.dp))
        }
              GlassCards.SectionHeader("Your last 30 days")
              TrendCard(appState, today)
              // Insights are recomputed only when the logged days or step history change, not on
              // every recomposition.
              val bodyInsights = remember(appState.bodyDays, appState.stepHistory) {
          BodyEnergyInsights.bodyInsights(today, appState.stepHistory, appState.bodyDays)
        }
              Spacer(modifier = Modifier.height(12.dp))
              CareCard { invokePatternsSection(bodyInsights, this) }
              Spacer(modifier = Modifier.height(12.dp))
              Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          CarePill(label = "Share 30 days with my doctor", color = accentColor, modifier = Modifier.weight(1f), enabled = true) {
                  shareText(context, appState, today, false)
                }
        }
              Spacer(modifier = Modifier.height(16.dp))
              GlassCards.SectionHeader("Caring for your body")
              // Sorting by enum ordinal gives the tips a stable order whatever the iteration order
              // of the stored set.
              val conditionsAsc = appState.bodyConditions.sortedBy { b2: Condition -> b2.ordinal }
              for (condition in conditionsAsc) {
          TipsBlock(condition)
                  Spacer(modifier = Modifier.height(8.dp))
        }
              Spacer(modifier = Modifier.height(8.dp))
              CareCard(color = secondaryColor) { GetHelpSection() }
              Spacer(modifier = Modifier.height(16.dp))
              // The day key's hash picks today's entries, so they change from day to day but stay
              // fixed within a day. Kotlin's mod keeps the index non-negative even for a negative
              // hash. For example, -10.mod(7) is 4, where % would give -3. Text and reference
              // share one index, so they always come from the same entry.
              val word = CareWords[(today.hashCode()).mod(CareWords.size)].text
              val source = CareWords[(today.hashCode()).mod(CareWords.size)].reference
              // This index is taken from the hash divided by 7 before mod, so it is derived
              // differently from the other two indices.
              val prayerName = PrayerNames2[(today.hashCode() / 7).mod(PrayerNames2.size)]
              val asmaulName = AsmaulNames[(today.hashCode()).mod(AsmaulNames.size)]
              // The click handler is passed only when careWordSettings is enabled; otherwise null
              // is passed.
              CareWordCard(
          cleared,
          word,
          source,
          prayerName,
          asmaulName,
          if (cleared) ({ onAction(InspirationClicked) }) else null,
        )
              Spacer(modifier = Modifier.height(16.dp))
              // "Change conditions" reopens the picker in place; "Delete my log" only raises the
              // confirmation dialog.
              Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          CarePill(label = "Change conditions", color = accentColor, modifier = Modifier.weight(1f)) {
                  picking = true
                }
                CarePill(label = "Delete my log", color = secondaryColor, modifier = Modifier.weight(1f)) {
                  confirmDelete = true
                }
        }
              Spacer(modifier = Modifier.height(12.dp))
              Text(
          modifier = Modifier.padding(horizontal = 24.dp),
          text = "Everything here stays on this phone. Walkwise doesn't diagnose or treat anything; talk with your doctor about your care.",
          color = HsTheme.textMuted,
          fontSize = 11.sp,
          lineHeight = 15.sp,
        )
      }
    }
  }
}

@Composable
private fun invokePacingModeSection(appState: AppState, model: AppViewModel, scope: ColumnScope) {
  CareTitle("🔋 Pacing mode")
  // The explanation also changes with pacingMode: when on, it says the mornings feed it; when off,
  // it describes what it would do.
  val subline = when {
    appState.pacingMode -> "On. Your mornings here also feed pacing mode, which learns your own safe step level."
      else -> "Learns your own safe step level from your mornings and lowers the goal after a push, to break the boom-and-bust cycle."
  }
  Text(
    text = subline,
    modifier = Modifier.padding(top = 4.dp),
    color = HsTheme.textSecondary,
    fontSize = 13.sp,
    lineHeight = 18.sp,
  )
  Spacer(modifier = Modifier.height(8.dp))
  val pacingLabel = if (appState.pacingMode) "Turn pacing mode off" else "Turn on pacing mode"
  CarePill(label = pacingLabel, color = accentColor) { model.setPacingMode(appState) }
}

@Composable
private fun invokeHotFlashSection(onAction: (AppSideEffect) -> Unit, scope: ColumnScope) {
  CareTitle("🌬️ A hot flash starting?")
  Text(
    text = "Slow, paced breathing (in 5, out 5) can take the edge off.",
    modifier = Modifier.padding(top = 4.dp),
    color = HsTheme.textSecondary,
    fontSize = 13.sp,
    lineHeight = 18.sp,
  )
  Spacer(modifier = Modifier.height(8.dp))
  CarePill(label = "Open Breath pace", color = Color(0xFFF472B6)) { onAction(BreathPaceScreenContent) }
}

@Composable
private fun invokePatternsSection(bodyInsights: List<String>, scope: ColumnScope) {
  CareTitle("🔎 Your patterns")
  Spacer(modifier = Modifier.height(6.dp))
  if (bodyInsights.isEmpty()) {
    Text(
      text = "Keep logging. Patterns show up here once there are enough days to compare (usually 2 to 3 weeks).",
      color = HsTheme.textSecondary,
      fontSize = 13.sp,
      lineHeight = 18.sp,
    )
  } else {
    CareBullets(bodyInsights, "•", accentColor)
  }
}

@Composable
private fun ConditionPicker(appState: AppState, onSave: (Set<Condition>) -> Unit, onCancel: (() -> Unit)?) {
  // Menopause is left out of the choices only for users whose gender is MALE; every other
  // Condition is offered.
  val offered = Condition.values().filter { c -> !(c == Condition.MENOPAUSE && appState.user.gender == Gender.MALE) }
  // Menopause is preselected only when nothing has been chosen yet and the user is menopausal or
  // perimenopausal; otherwise the stored conditions are the starting selection.
  val initial = if (appState.bodyConditions.isEmpty() && (appState.isMenopausal() || appState.isPerimenopausal())) {
    setOf(Condition.MENOPAUSE)
  } else {
    appState.bodyConditions
  }
  // Keyed on the stored conditions, so the draft selection is reset after a save changes them.
  // Edits in between persist across recompositions.
  val selected = remember(appState.bodyConditions) { mutableStateOf(initial) }
  CareCard {
    invokeConditionPickerItem(offered, selected, onCancel, appState, onSave, this)
  }
}

@Composable
private fun invokeConditionPickerItem(
  offered: List<Condition>,
  selected: MutableState<Set<Condition>>,
  onCancel: (() -> Unit)?,
  appState: AppState,
  onSave: (Set<Condition>) -> Unit,
  scope: ColumnScope,
) {
  CareTitle("What are you living with?")
  Text(
    modifier = Modifier.padding(top = 2.dp, bottom = 10.dp),
    text = "Pick any that apply. You can change this any time.",
    color = HsTheme.textSecondary,
    fontSize = 13.sp,
  )
  // Each row flips membership of its condition in the draft set. Selected rows get a tinted
  // background, an accent border and a check mark.
  for (c in offered) {
    val on = selected.value.contains(c)
    Row(
      modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp))
        .background(if (on) accentColor.copy(alpha = 0.16f) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.04f))
        .border(1.dp, if (on) accentColor else Color.Transparent, RoundedCornerShape(12.dp))
        .toggleable(value = on, role = Role.Checkbox) { selected.value = if (on) selected.value - c else selected.value + c }
        .padding(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = c.emoji, fontSize = 20.sp)
      Spacer(modifier = Modifier.width(10.dp))
      Text(modifier = Modifier.weight(1f), text = c.label, fontSize = 14.sp, color = HsTheme.textPrimary)
      Text(text = if (on) "✓" else "", color = accentColor, fontWeight = FontWeight.Bold)
    }
  }
  Spacer(modifier = Modifier.height(10.dp))
  Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
    // Cancel appears only when onCancel is non-null, that is, only when an active user reopened
    // the picker.
    if (onCancel != null) {
      CarePill(label = "Cancel", color = accentColor, modifier = Modifier.weight(1f), onClick = onCancel)
    }
    // The label reads "Turn off Body & energy" when the draft is empty and the feature is on. The
    // empty set is still passed to onSave like any other selection.
    CarePill(label = if (selected.value.isEmpty() && appState.isBodyEnergyEnabled()) "Turn off Body & energy" else "Save", color = accentColor, modifier = Modifier.weight(1f), enabled = true) { onSave(selected.value) }
  }
}

@Composable
private fun DoseCard(appState: AppState, todayCheck: BodyEnergyLogs?, onMark: (BodyEnergyLogs?) -> Unit, onOff: (Pair<Int, Int>?) -> Unit) {
  val context = LocalContext.current
  // A null result is treated throughout as "no reminder set". Otherwise first and second are
  // passed to formatTime and back through onOff.
  val time = BodyEnergyInsights.parseDoseTime(appState.bodyDoseTime)
  CareCard {
    invokeDoseCardSection(time, todayCheck, onMark, context, onOff, this)
  }
}

@Composable
private fun invokeDoseCardSection(time: Pair<Int, Int>?, todayCheck: BodyEnergyLogs?, onMark: (BodyEnergyLogs?) -> Unit, context: Context, onOff: (Pair<Int, Int>?) -> Unit, scope: ColumnScope) {
  CareTitle("💊 Daily dose")
  Spacer(modifier = Modifier.height(6.dp))
  Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // The dose counts as taken only when today's log exists and its doseTaken is exactly true; a
    // null log or null flag reads as not taken.
    val takenToday = todayCheck?.doseTaken == true
    // The pill is disabled once taken, so a dose is marked at most once per day from here. onMark
    // receives today's existing log, possibly null.
    CarePill(label = if (takenToday) "Taken today ✓" else "Mark taken", color = accentColor, modifier = Modifier.weight(1f), enabled = takenToday.not()) { onMark(todayCheck) }
  }
  Spacer(modifier = Modifier.height(10.dp))
  val reminderText = when {
    time == null -> "No reminder set."
    else -> "Reminder every day at ${BodyEnergyStrings.formatTime(time.first, time.second)}. It says only \"daily dose\", never the medicine."
  }
  Text(
    text = reminderText,
    color = HsTheme.textSecondary,
    fontSize = 12.sp,
    lineHeight = 17.sp,
  )
  Spacer(modifier = Modifier.height(6.dp))
  Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    val reminderLabel = if (time == null) "Set a reminder" else "Change time"
    // The picker starts from the current time when one is set and reports the chosen time through
    // onOff.
    CarePill(label = reminderLabel, color = accentColor, modifier = Modifier.weight(1f)) { pickReminderTime(context, time, onOff) }
    if (time != null) {
      // "Turn off" is shown only when a reminder exists and clears it by sending null.
      CarePill(label = "Turn off", color = accentColor, modifier = Modifier.weight(1f)) { onOff(null) }
    }
  }
}

@Composable
private fun PlanCard(appState: AppState) {
  val plan = appState.bodyEnergyPlan()
  val target = appState.todayComputedAmount()
  CareCard(color = if (plan.isRestDay) secondaryColor else accentColor) {
    invokePlanCardContent(plan, target, appState, this)
  }
}

@Composable
private fun invokePlanCardContent(plan: PlanState, target: Int, appState: AppState, scope: ColumnScope) {
  // A target of 0 is treated like a rest day. Otherwise the count is formatted with grouping in
  // the default locale; for example, 6500 shows as "6,500 steps" in English.
  CareTitle(when {
        plan.isRestDay || target == 0 -> "🛋️ Today: rest"
        else -> String.format("👣 Today: %,d steps", target)
      })
  Spacer(modifier = Modifier.height(4.dp))
  // When the plan has no tips, a single fallback line is shown. It asks the user to log if today
  // has no entry and otherwise says the usual goal applies.
  val lines = plan.tips.ifEmpty {
    listOf(
      if (appState.bodyEnergyToday(StreakRewards.todayKey()) == null) "Log today to fit your goal to how you feel."
      else "Your usual goal. Stop early if your body says so."
        )
  }
  for (line in lines) {
    Text(
      text = line,
      color = HsTheme.textSecondary,
      fontSize = 13.sp,
      lineHeight = 18.sp,
    )
  }
}

@Composable
private fun TipsBlock(condition: Condition) {
  var open by rememberSaveable(condition.id) { mutableStateOf(false) }
  Column(
    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(HsTheme.bgSurface)
      .clickable(onClickLabel = if (open) "Hide" else "Read more") { open = open.not() }
      .padding(12.dp)
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(text = condition.emoji, fontSize = 16.sp)
      Spacer(modifier = Modifier.width(8.dp))
      Text(modifier = Modifier.weight(1f), text = condition.title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = HsTheme.textPrimary)
      Text(text = if (open) "−" else "+", fontSize = 16.sp, color = HsTheme.textMuted)
    }
    if (open) {
      Spacer(modifier = Modifier.height(6.dp))
          // This when is used as a value and has no else, so it compiles only while it names every
          // Condition entry. Adding a condition therefore requires adding its tips here.
          val tips = when (condition) {
          Condition.CHRONIC_PAIN -> listOf(
            "Pacing helps most: keep good days close to your usual so they don't turn into a crash a day or two later.",
            "Pacing mode learns your own safe step level from your mornings and lowers the goal after a push.",
            "Break walks into short pieces with rests in between, and stop before you feel spent.",
            "A flare is a rest day, not a failure. Your streak stays safe.",
          )
          Condition.MENOPAUSE -> listOf(
            "Slow, paced breathing (in 5, out 5) as a hot flash starts can take the edge off. It's in Breath pace.",
            "Layers you can take off, a cool bedroom and a fan by the bed help with night sweats.",
            "Strength work twice a week protects bones and muscle, which both thin after menopause. Walking counts toward bones too.",
            "Morning daylight and a steady bedtime help sleep that hot flashes keep breaking.",
            "Hormone therapy and non-hormone treatments both help many women. Ask your doctor which suits you; bring this log.",
          )
          Condition.THYROID -> listOf(
            "Take your tablet the way your prescription label says. Many thyroid tablets are taken on an empty stomach, 30 to 60 minutes before breakfast, and apart from calcium or iron.",
            "Taking it at the same time every day keeps your levels steady. The dose reminder can help.",
            "Tiredness, feeling cold, a racing heart or shakiness that's new or worse is worth a blood test; ask your doctor.",
            "Walking helps energy and mood with an underactive thyroid. With an overactive one, keep walks easy until your doctor says your levels are settled.",
          )
            Condition.ARTHRITIS -> listOf(
            "Gentle movement keeps joints working: short walks spread through the day are often easier than one long one.",
            "A warm shower or a warm pack eases morning stiffness before you set out.",
            "On a flare day, rest the sore joints and move them gently through their range a few times.",
            "Cushioned, supportive shoes and flat routes ease knees, hips and feet.",
            "If one joint suddenly becomes hot, red and very swollen, especially with a fever, get medical help the same day.",
          )
        }
      CareBullets(tips, "✓", accentColor)
    }
  }
}

@Composable
private fun TodayCheck(appState: AppState, todayCheck: BodyEnergyLogs?, onSave: (BodyEnergyLogs) -> Unit) {
  val today = StreakRewards.todayKey()
  // The form starts over whenever the stored entry for today changes
  val resetKey = todayCheck?.toString() ?: today
  // Scales use 0 for "not rated". Hot flashes and stiffness use -1 for "not entered", because 0 is
  // a real answer there (no flashes, no stiffness).
  val energy = remember(resetKey) { mutableIntStateOf(todayCheck?.energy ?: 0) }
  val pain = remember(resetKey) { mutableIntStateOf(todayCheck?.pain ?: 0) }
  val sleep = remember(resetKey) { mutableIntStateOf(todayCheck?.sleep ?: 0) }
  val mood = remember(resetKey) { mutableIntStateOf(todayCheck?.mood ?: 0) }
  val flare = remember(resetKey) { mutableStateOf(todayCheck?.flare ?: false) }
  val conditions = remember(resetKey) { mutableStateOf(todayCheck?.conditions ?: emptySet()) }
  val hotFlashes = remember(resetKey) { mutableIntStateOf(todayCheck?.hotFlashes ?: -1) }
  val stiffness = remember(resetKey) { mutableIntStateOf(todayCheck?.stiffness ?: -1) }
  val note = remember(resetKey) { mutableStateOf(todayCheck?.note ?: "") }
  // The form opens as saved only when a stored entry exists and reports isLogged; a stored but
  // unlogged entry leaves the button enabled.
  val saved = remember(resetKey) { mutableStateOf(todayCheck != null && todayCheck.isLogged) }
  CareCard { invokeTodayCheckSection(todayCheck, energy, pain, sleep, mood, flare, conditions, appState.bodyConditions, saved, hotFlashes, stiffness, onSave, today, note, this) }
}

@Composable
private fun invokeTodayCheckSection(todayCheck: BodyEnergyLogs?, energy: MutableIntState, pain: MutableIntState, sleep: MutableIntState, mood: MutableIntState, flare: MutableState<Boolean>, conditions: MutableState<Set<String>>, bodyConditions: Set<Condition>, saved: MutableState<Boolean>, hotFlashes: MutableIntState, stiffness: MutableIntState, onSave: (BodyEnergyLogs) -> Unit, today: String, note: MutableState<String>, scope: ColumnScope) {
  CareTitle(if (todayCheck != null && todayCheck.isLogged) "Today's check ✓" else "Today's check")
  Spacer(modifier = Modifier.height(4.dp))
  // Each scale's callback stores the chosen value and marks the form unsaved; the labels come from
  // BodyEnergyInsights.
  CareScale("Energy", energy.intValue, BodyEnergyInsights.energyLabels, accentColor) { sel -> energy.intValue = sel; saved.value = false }
  CareScale("Pain", pain.intValue, BodyEnergyInsights.painLabels, secondaryColor) { sel -> pain.intValue = sel; saved.value = false }
  CareScale("Sleep last night", sleep.intValue, BodyEnergyInsights.sleepLabels, HsTheme.sleepColor) { sel -> sleep.intValue = sel; saved.value = false }
  CareScale("Mood", mood.intValue, BodyEnergyInsights.moodLabels, HsTheme.moodColor) { sel -> mood.intValue = sel; saved.value = false }
  Spacer(modifier = Modifier.height(8.dp))
  // The whole row is a Role.Switch toggleable. Tapping anywhere flips the flare flag and marks the
  // form unsaved.
  Row(
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(if (flare.value) secondaryColor.copy(alpha = 0.18f) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f))
      .border(1.dp, if (flare.value) secondaryColor else Color.Transparent, RoundedCornerShape(12.dp))
      .toggleable(value = flare.value, role = Role.Switch) { sel -> flare.value = sel; saved.value = false }
      .padding(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(text = "🔥", fontSize = 18.sp)
    Spacer(modifier = Modifier.width(8.dp))
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = "It's a flare day",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        color = HsTheme.textPrimary,
      )
      Text(
        text = "Rest is the plan: no step goal, streak safe",
        fontSize = 12.sp,
        color = HsTheme.textSecondary,
      )
    }
    // A null onCheckedChange leaves the Switch display-only, so the row's toggleable handles every
    // tap and the click is not counted twice.
    Switch(checked = flare.value, onCheckedChange = null)
  }
  Spacer(modifier = Modifier.height(12.dp))
  Text(text = "Anything else today?", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = HsTheme.textPrimary)
  Spacer(modifier = Modifier.height(6.dp))
  // Symptom chips are the symptoms of all chosen conditions in enum order. Duplicates by id are
  // dropped, so a symptom shared by two conditions shows once.
  val symptoms = bodyConditions.sortedBy { c -> c.ordinal }
    .flatMap { c -> c.symptoms }.distinctBy { s -> s.id }
  // conditions holds symptom ids, not Condition values. Each chip tap adds or removes its id.
  CareChips(symptoms.map { s -> Pair(s.id, s.label) }, conditions.value, accentColor) { key ->
    conditions.value = if (key in conditions.value) conditions.value - key else conditions.value + key
    saved.value = false
  }
  // The hot flash counter appears only for menopause and the stiffness chips only for arthritis,
  // yet both values are saved whatever the conditions.
  if (bodyConditions.contains(Condition.MENOPAUSE)) {
    Spacer(modifier = Modifier.height(12.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(modifier = Modifier.weight(1f), text = "Hot flashes today", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = HsTheme.textPrimary)
      // Minus stops at -1, so stepping down from 0 returns to "not entered" and shows a dash. From
      // -1, plus gives 0.
      CarePill(label = "−", color = accentColor) { hotFlashes.intValue = (hotFlashes.intValue - 1).coerceAtLeast(-1); saved.value = false }
      Text(modifier = Modifier.width(44.dp), text = if (hotFlashes.intValue < 0) "–" else hotFlashes.intValue.toString(), fontSize = 16.sp, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold, color = HsTheme.textPrimary)
      CarePill(label = "+", color = accentColor) { hotFlashes.intValue = hotFlashes.intValue + 1; saved.value = false }
    }
  }
  if (bodyConditions.contains(Condition.ARTHRITIS)) {
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = "Morning stiffness", color = HsTheme.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    Spacer(modifier = Modifier.height(6.dp))
    // Chip keys are the minute values as strings. The selected set is empty for -1 or holds the
    // single current value, e.g. 30 gives {"30"}.
    val stiffOpts = listOf(Pair(0, "None"), Pair(15, "15 min"), Pair(30, "30 min"), Pair(60, "1 hour"), Pair(120, "2 hours+"))
    // The tapped key is parsed back to minutes. A key that does not parse stores -1.
    CareChips(stiffOpts.map { op -> Pair(op.first.toString(), op.second) }, if (stiffness.intValue >= 0) setOf(stiffness.intValue.toString()) else emptySet(), accentColor) { sel -> stiffness.intValue = sel.toIntOrNull() ?: -1; saved.value = false }
  }
  Spacer(modifier = Modifier.height(12.dp))
  OutlinedTextField(modifier = Modifier.fillMaxWidth(), value = note.value, onValueChange = { noteVal -> note.value = noteVal; saved.value = false }, label = { Text("Note") }, maxLines = 3)
  Spacer(modifier = Modifier.height(12.dp))
  // True when any field differs from its empty default: a rated scale, flare on, a symptom, any
  // hot flash or stiffness entry, or a non-blank note. A note of only spaces does not count.
  val hasSomething = energy.intValue > 0 || pain.intValue > 0 || sleep.intValue > 0 || mood.intValue > 0 || flare.value ||
    conditions.value.isEmpty().not() || hotFlashes.intValue >= 0 || stiffness.intValue >= 0 || note.value.isBlank().not()
  // Disabled while already saved or when nothing is entered. The inner check repeats the
  // condition, so onSave never receives an all-empty log.
  CarePill(label = if (saved.value) "Saved ✓" else "Save today", color = accentColor, modifier = Modifier.fillMaxWidth(), enabled = saved.value.not() && hasSomething) {
    if (hasSomething) {
      // Builds a fresh log for today from the form. doseTaken is copied from the stored entry
      // because this form has no dose control, so saving keeps a dose already marked.
      onSave(
        BodyEnergyLogs(
          date = today,
          energy = energy.intValue,
          pain = pain.intValue,
          sleep = sleep.intValue,
          mood = mood.intValue,
          flare = flare.value,
          conditions = conditions.value,
          hotFlashes = hotFlashes.intValue,
          stiffness = stiffness.intValue,
          doseTaken = todayCheck?.doseTaken,
          note = note.value,
        ),
      )
      // Marks the form saved at once, which disables the pill until the next edit.
      saved.value = true
    }
  }
}

@Composable
private fun TrendCard(appState: AppState, today: String) {
  val trend = remember(appState.bodyDays, appState.bodyConditions) {
    BodyEnergyInsights.bodyTrend(today, appState.bodyDays, appState.bodyConditions)
  }
  val energySeries = remember(appState.bodyDays) {
    // Each series pulls one field per day (energy here, pain below) from bodyDays as bodySeries
    // lays them out for the window ending today.
    BodyEnergyInsights.bodySeries(appState.bodyDays, today) { day -> day.energy }
  }
  val painSeries = remember(appState.bodyDays) {
    BodyEnergyInsights.bodySeries(appState.bodyDays, today) { day -> day.pain }
  }
  CareCard {
    invokeTrendCardContent(trend, energySeries, painSeries, this)
  }
}

@Composable
private fun invokeTrendCardContent(trend: CheckInSummary, energySeries: List<Double>, painSeries: List<Double>, scope: ColumnScope) {
  // With zero logged days, only the placeholder shows; no bars or averages are drawn.
  if (trend.loggedDays == 0) {
    Text(
      text = "Nothing logged yet. Your trends appear here after a few days.",
      color = HsTheme.textSecondary,
      fontSize = 13.sp,
    )
  } else {
    Text(text = "Energy", color = HsTheme.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    CareBars(energySeries, accentColor, "Energy for the last 30 days")
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = "Pain", color = HsTheme.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    CareBars(painSeries, secondaryColor, "Pain for the last 30 days")
    Spacer(modifier = Modifier.height(10.dp))
    Text(
      text = "Logged ${trend.loggedDays} of 30 days · flare days ${trend.flareDays}",
      color = HsTheme.textSecondary,
      fontSize = 12.sp,
    )
    // Each average may be null and then shows as a dash through formatOneDecimal.
    Text(
      text = "Average energy ${formatOneDecimal(trend.avgEnergy)} · pain ${formatOneDecimal(trend.avgPain)} · sleep ${formatOneDecimal(trend.avgSleep)} · mood ${formatOneDecimal(trend.avgMood)}",
      color = HsTheme.textSecondary,
      fontSize = 12.sp,
    )
    val avgHotFlashes = trend.avgHotFlashes
    // Hot flash and stiffness lines appear only when the summary has an average for them.
    // Stiffness is rounded to whole minutes, so an average of 22.5 shows as 23.
    if (avgHotFlashes != null) {
      Text(text = "Hot flashes: ${String.format("%.1f", avgHotFlashes.toDouble())} a day", color = HsTheme.textSecondary, fontSize = 12.sp)
    }
    val avgStiffness = trend.avgStiffness
    if (avgStiffness != null) {
      Text(text = "Morning stiffness: ${avgStiffness.toDouble().roundToInt()} min on average", color = HsTheme.textSecondary, fontSize = 12.sp)
    }
    // The dose line appears only when at least one logged day recorded a dose answer; it shows
    // taken days out of those days.
    if (trend.doseDays > 0) {
      Text(text = "Dose taken on ${trend.doseTaken} of ${trend.doseDays} days logged", color = HsTheme.textSecondary, fontSize = 12.sp)
    }
    // Top symptoms are joined with the default comma separator.
    if (trend.topSymptoms.isNotEmpty()) {
      Text(
        text = "Most often: ${trend.topSymptoms.joinToString(transform = { tag -> tag.toString() })}",
        color = HsTheme.textSecondary,
        fontSize = 12.sp,
        lineHeight = 17.sp,
      )
    }
  }
}

/**
 * Formats one decimal in the default locale; for example, 3.46 gives "3.5". A null average gives a
 * dash.
 */
private fun formatOneDecimal(value: Double?): String = if (value != null) String.format("%.1f", value) else "–"

/** Today's body check, for the Java callers. */
@Composable
fun invokeTodayCheck(appState: AppState, todayCheck: BodyEnergyLogs?, onSave: (BodyEnergyLogs) -> Unit) = TodayCheck(appState, todayCheck, onSave)
