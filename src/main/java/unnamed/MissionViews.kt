/*
 * Shows a group walking goal and the dialog that creates or edits it, built with Jetpack Compose.
 * MissionCard picks one of three layouts from the mission name and a creator check: a muted
 * placeholder, a prompt to create a goal, or a progress view. The progress view adds other
 * members' kilometres from MissionTime.contributions to the viewer's own steps, which are
 * converted to kilometres. SetMissionDialog keeps the name, reason and distance text in remembered
 * state and turns the distance into whole kilometres. It hands these to onSave only while they
 * pass validation. Distances are kept in kilometres and shown in the settings unit through
 * DistanceFormatter.
 */
package unnamed

import unnamed.StreakRewards.todayKey
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One tint is shared by card backgrounds, buttons, the progress bar, the heading label and the
 * selected preset chips, so changing it recolours the whole goal feature.
 */
private val cardTint = Color(0xFF059669)

/**
 * Draws the goal card for one of three cases, returning early from the first two. onEditGoal
 * serves both creating and editing. onStartWalk gets true from the "Start a walk" button and false
 * when the step-tracking notice asks to open walk tracking.
 */
@Composable
fun MissionCard(
    mission: MissionState,
    members: List<Pair<*, *>>,
    ui: UiState,
    onEditGoal: () -> Unit,
    onEndGoal: () -> Unit,
    onStartWalk: (Boolean) -> Unit = {}
) {
    val unit = ui.settings.distanceUnit
    // A blank userId never grants editing, so a mission whose createdBy is also blank stays
    // read-only.
    val canEdit = mission.createdBy == ui.userId && !ui.userId.isBlank()
    // A blank name counts as no goal at all; only the creator is offered the button that opens the
    // goal dialog.
    if (mission.missionName.isBlank()) {
        if (!canEdit) {
            GlassCard(
                Modifier.fillMaxWidth().padding(bottom = 10.dp),
                cardTint.copy(alpha = 0.06f)
            ) {
                Text(
                    text = "No walking goal yet.",
                    color = textMuted,
                    fontSize = 12.sp
                )
            }
            return
        }
        GlassCard(
            Modifier.fillMaxWidth().padding(bottom = 10.dp),
            cardTint.copy(alpha = 0.08f)
        ) {
            Text(
                text = "\uD83D\uDEB6 Walk together",
                modifier = Modifier.semantics { heading() },
                color = textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Set a step goal your group walks together. Everyone's steps from today on add up.",
                color = textMuted,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
            Spacer(Modifier.height(10.dp))
            Button(
                onClick = onEditGoal,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = cardTint)
            ) {
                Text("Set a walking goal")
            }
        }
        return
    }
    // The viewer's own entry is left out of the sum below and replaced by a count from this
    // device's merged daily and live steps, taken from the mission start day through todayKey().
    // For example, 10,000 steps gives 0.000762 × 10,000 = 7.62 km.
    val contributions = MissionTime.contributions(mission, members, ui.userId)
    val missionStart = mission.missionStart
    // 0.000762 km per step
    val myKm = 0.000762 * MissionTime.stepsSince(
        missionStart,
        todayKey(),
        StepHistory.merged(ui.dailySteps, ui.liveSteps)
    )
    val othersKm = contributions.filter { !it.isMe }.sumOf { it.km }
    val groupKm = othersKm + myKm
    // Raising the goal to at least 1 km keeps the progress division finite and positive; a stored
    // goal of 0 is shown and measured as 1 km.
    val goalKm = mission.missionKm.coerceAtLeast(1.0)
    GlassCard(
        Modifier.fillMaxWidth().padding(bottom = 10.dp),
        cardTint.copy(alpha = 0.1f)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "\uD83D\uDEB6", fontSize = 22.sp)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    text = "WALKING GOAL",
                    color = readable(cardTint),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = mission.missionName,
                    modifier = Modifier.semantics { heading() },
                    color = textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            if (canEdit) {
                Text(
                    text = "Edit",
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(onClick = onEditGoal)
                        .padding(6.dp),
                    color = purpleText,
                    fontSize = 13.sp
                )
            }
        }
        if (!mission.missionWhy.isBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = mission.missionWhy,
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
        Spacer(Modifier.height(10.dp))
        // Only the action that opens the walk-tracking section is forwarded, as
        // onStartWalk(false); every other action from the notice is dropped here.
        StepTrackingNotice(
            ui,
            { action -> if (action == AppAction.OpenDiscipleshipView(DiscipleshipSection.WalkTracking)) onStartWalk(false) },
            Modifier.padding(bottom = 10.dp),
            true
        )
        OutlinedButton(
            onClick = { onStartWalk(true) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .defaultMinSize(minHeight = 48.dp)
        ) {
            Text("Start a walk")
        }
        // The fraction is clamped for the bar, so 3 km of 10 fills 0.3 and 12 km of 10 fills it
        // completely.
        ProgressBar(
            (groupKm / goalKm).toFloat().coerceIn(0f, 1f),
            cardTint,
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(6.dp))
        // The goal counts as reached once the group total equals or passes it. From then on the
        // walker count and start date are no longer shown.
        Text(
            text = if (groupKm >= goalKm) {
                "\uD83C\uDF89 You made it: ${DistanceFormatter.format(unit, groupKm, 1)} of ${DistanceFormatter.formatGoal(unit, goalKm)} walked together!"
            } else {
                // The walker count includes every non-me entry in contributions, whatever its km.
                // The viewer is added only when their local distance is above zero, so two others
                // plus the viewer with steps gives 3.
                val walked = DistanceFormatter.format(unit, groupKm, 1)
                val goal = DistanceFormatter.formatGoal(unit, goalKm)
                // Others who walked, plus this user once they have steps
                val walkers = contributions.count { !it.isMe } + (if (myKm > 0.0) 1 else 0)
                walked + " of " + goal + " " +
                        "\u00b7 $walkers walking \u00b7 since ${DateFormats.formatMonthDay(mission.missionStart)}"
            },
            color = textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The value and the unit label are formatted separately here, while the lines above use
        // format and formatGoal with the unit passed in.
        Text(
            text = "Your part: ${DistanceFormatter.formatValue(unit, myKm, 1)} ${unit.label}",
            color = textMuted,
            fontSize = 12.sp
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Start a walk and your steps reach the group about every 45 seconds, even with the screen off. Otherwise they update every 15 minutes. See who's walking under Members.",
            color = textSubtle,
            fontSize = 11.sp
        )
        // Ending the goal is offered under the same creator check as editing.
        if (canEdit) {
            Text(
                text = "End this goal",
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = onEndGoal)
                    .padding(vertical = 6.dp),
                color = textSubtle,
                fontSize = 12.sp
            )
        }
    }
}

/** The goal dialog. Everyone gets the same goal. */
@Composable
fun SetMissionDialog(
    mission: MissionState,
    unit: DistanceUnit,
    onSave: (String, Int, String) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so the fields take the mission's values once when the dialog is
    // composed. Later changes to mission while it stays open do not reset them.
    val inputTitle = remember { mutableStateOf(mission.missionName) }
    val inputDescription = remember { mutableStateOf(mission.missionWhy) }
    // The default choice is presets[2], so both lists need at least three entries; in miles it is
    // 250.
    val presets = if (unit == DistanceUnit.MILES) listOf(50, 100, 250, 500, 1000, 3000) else MissionTime.presetsKm
    // An existing goal is shown in the display unit and rounded, so a 161 km goal shown in miles
    // becomes round(about 100.04) = 100.
    val initialDistance = if (mission.missionKm > 0) Math.round(DistanceFormatter.convert(unit, mission.missionKm)).toInt() else presets[2]
    val distanceText = remember { mutableStateOf(initialDistance.toString()) }
    // Empty or non-numeric text becomes 0, which fails validation and disables Save without
    // showing an error. In miles the value is converted to whole kilometres, for example 100 miles
    // → 100 / 0.621371 ≈ 160.93 → 161 km.
    val entered = distanceText.value.toIntOrNull() ?: 0
    // Miles to kilometers
    val goalKm = if (unit == DistanceUnit.MILES) Math.round(entered / 0.621371).toInt() else entered
    // The range is checked after conversion, so 1 mile (→ 2 km) is accepted. In miles the largest
    // accepted entry is 62,137, which rounds to 100,000 km; 62,138 gives 100,001.
    val valid = !inputTitle.value.isBlank() && goalKm in 1..100_000

    // Save passes the trimmed name, the goal in kilometres and the trimmed reason; the dialog does
    // not close itself, so dismissal is up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSave(inputTitle.value.trim(), goalKm, inputDescription.value.trim()) },
                enabled = valid
            ) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = {
            Text(text = if (mission.missionName.isBlank()) "Set a walking goal" else "Edit the walking goal")
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedTextField(
                    value = inputTitle.value,
                    onValueChange = { inputTitle.value = it },
                    label = { Text("Goal name") },
                    placeholder = { Text("e.g. Walk 100 miles") },
                    singleLine = true
                )
                Text(text = "How far, together (${unit.label})", color = textMuted, fontSize = 12.sp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Only the first five presets become chips, so the miles list never shows
                    // 3000. A chip looks selected when the typed number equals it in the display
                    // unit, and tapping it overwrites the text field.
                    presets.take(5).forEach { goal ->
                        val selected = entered == goal
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(if (selected) cardTint.copy(alpha = 0.25f) else Color.Transparent)
                                .border(
                                    1.dp,
                                    if (selected) cardTint else textMuted.copy(alpha = 0.15f),
                                    RoundedCornerShape(10.dp)
                                )
                                .clickable { distanceText.value = goal.toString() }
                                .padding(horizontal = 8.dp, vertical = 6.dp)
                        ) {
                            // "%,d" groups digits by the default locale, so 1000 shows as "1,000"
                            // in an English locale.
                            Text(text = String.format("%,d", goal), color = textPrimary, fontSize = 12.sp)
                        }
                    }
                }
                OutlinedTextField(
                    value = distanceText.value,
                    onValueChange = { distanceText.value = it },
                    label = { Text("or type a distance") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                OutlinedTextField(
                    value = inputDescription.value,
                    onValueChange = { inputDescription.value = it },
                    label = { Text("Why (optional)") },
                    placeholder = { Text("e.g. Walking for a good cause") }
                )
                // The hint depends on whether a goal already exists. When editing, it shows the
                // current mission start date, since counting still runs from that day.
                Text(
                    text = if (mission.missionName.isBlank()) "It counts everyone's steps from today." else "Everyone's steps still count from ${DateFormats.formatMonthDay(mission.missionStart)}.",
                    color = textSubtle,
                    fontSize = 11.sp
                )
            }
        }
    )
}
