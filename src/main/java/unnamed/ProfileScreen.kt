/*
 * Composes the profile tab as one scrolling column: a header with name, level and points, a name
 * row and a step-goal row that each open an edit dialog, an account row, and catalog tiles that
 * navigate by route. One remembered int, editing, picks the open dialog: 0 for none, 1 for the
 * name, 2 for the step goal, and every dialog button and dismissal sets it back to 0. The name
 * dialog writes the trimmed name to the DataStore under USER_NAME, and the goal dialog hands its
 * number to setDailyStepGoal. profileScreen collects the view model's state and sends each route
 * to openRoute.
 */
@file:JvmName("ProfileScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

// The profile tab (ReportSender kind 2): the user's level, name and daily step goal, each edited
// in its dialog, and the settings tiles of the feature catalog that open other screens.

/** The header: name, level and lifetime points. */
@Composable
fun profileScreenSection(state: AppState, level: LevelInfo, scope: ColumnScope): Any {
    // ifBlank swaps in "Friend" when the name is empty or only whitespace, so the header never
    // shows an empty line.
    Text(state.user.name.ifBlank { "Friend" }, color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
    Text("${level.emoji} ${level.name} · ${state.user.lifetimePoints} pts", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
    // The Any result is always Unit, and ProfileScreen ignores it.
    return Unit
}

/** A number picked with minus and plus by [step] within [range]. */
@Composable
fun NumberEditDialogContent(title: String, value: MutableState<Int>, step: Int, range: IntProgression): Any {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Minus clamps at the range's first value rather than stepping below it: with step 500
            // and 1000..50000, 1200 becomes 1000, not 700.
            TextButton(onClick = { value.value = (value.value - step).coerceAtLeast(range.first) }) {
                ProfileScreenComposables.minusIconLambda.invoke(this, currentComposer, 0)
            }
            // "%,d" groups thousands with the default locale's separator, so 10000 shows as
            // "10,000" in an English locale.
            Text("%,d".format(value.value), color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // Plus clamps at the range's last value, so 49800 becomes 50000, not 50300; clamping
            // only happens on a press.
            TextButton(onClick = { value.value = (value.value + step).coerceAtMost(range.last) }) {
                ProfileScreenComposables.plusIconLambda.invoke(this, currentComposer, 0)
            }
        }
    }
    return Unit
}

/** A row of the profile: its label and value; a press opens its editor. */
@Composable
private fun profileRow(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the press area includes the 12 dp above and below the
    // text.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
    }
}

/** The profile tab. */
@Composable
fun ProfileScreen(viewModel: AppViewModel, state: AppState, onNavigate: (String) -> Unit) {
    // Picks the open dialog: 0 none, 1 name, 2 step goal. Plain remember keeps it across
    // recompositions but not across a configuration change.
    val editing = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        profileScreenSection(state, DateUtil.levelFor(state.user.lifetimePoints, state.user.contentMode), this)
        Row(Modifier.padding(top = 16.dp)) { ProfileScreenComposables.nameLabelLambda.invoke(currentComposer, 0) }
        // The label is the view model's display name and the value a "›" chevron; a press opens
        // dialog 1.
        profileRow(viewModel.getDisplayName(), "\u203A") { editing.intValue = 1 }
        // Gender other than MALE, including any non-male value, selects the second tile set; only
        // MenuItem2 entries are kept, for both the goal row and the settings list below.
        val goalTile = FeatureCatalog2.listTiles(isFaithMode(state), state.user.gender != Gender.MALE).filterIsInstance<MenuItem2>()
        // The label is the first "walk" tile's title, or empty when there is none; a goal of 8000
        // shows "Goal: 8,000 steps".
        profileRow(goalTile.firstOrNull { it.route == "walk" }?.title ?: "", "Goal: %,d steps".format(state.user.stepGoal)) { editing.intValue = 2 }
        // Signing in to an account, then the catalog's settings and data tiles: account, backup, about you and the others.
        Row(Modifier.fillMaxWidth().clickable { onNavigate("account") }.padding(vertical = 12.dp)) {
            OnboardingScreenComposablesKt.signInLambda.invoke(this, currentComposer, 0)
        }
        // Keeps kind 3 tiles plus the backup and bring_data routes, drops the profile route
        // itself, and keeps only the first tile for each route.
        goalTile.filter { it.kind == 3 || it.route == "backup" || it.route == "bring_data" }.filter { it.route != "profile" }.distinctBy { it.route }.forEach { tile ->
            profileRow("${tile.emoji} ${tile.title}", "\u203A") { onNavigate(tile.route) }
        }
    }
    when (editing.intValue) {
        1 -> {
            // Remembered inside the branch, so each opening starts from the current stored name
            // and the edit is dropped when the dialog closes.
            val name = remember { mutableStateOf(state.user.name) }
            // Saving trims the name; an empty result writes nothing but still closes the dialog.
            // The write runs in viewModelScope, so it finishes after the dialog leaves
            // composition.
            AlertDialog(
                onDismissRequest = { editing.intValue = 0 },
                text = {
                    OutlinedTextField(name.value, { name.value = it }, singleLine = true,
                        label = { ProfileScreenComposables.nameLabelLambda.invoke(currentComposer, 0) })
                },
                confirmButton = {
                    TextButton(onClick = {
                        val value = name.value.trim()
                        if (value.isNotEmpty()) viewModel.viewModelScope.launch { viewModel.dataStore.edit { it[PrefKeys.USER_NAME] = value } }
                        editing.intValue = 0
                    }) { ProfileScreenComposables.saveButtonLambda.invoke(this, currentComposer, 0) }
                },
                dismissButton = { TextButton(onClick = { editing.intValue = 0 }) { ProfileScreenComposables.cancelButtonLambda.invoke(this, currentComposer, 0) } },
            )
        }
        2 -> {
            // Starts from the current goal each time the dialog opens; the picker steps by 500
            // within 1000..50000, with no title.
            val goal = remember { mutableStateOf(state.user.stepGoal) }
            AlertDialog(
                onDismissRequest = { editing.intValue = 0 },
                text = { NumberEditDialogContent("", goal, 500, 1000..50000) },
                confirmButton = {
                    TextButton(onClick = { viewModel.setDailyStepGoal(goal.value); editing.intValue = 0 }) {
                        ProfileScreenComposables.saveButtonLambda.invoke(this, currentComposer, 0)
                    }
                },
                dismissButton = { TextButton(onClick = { editing.intValue = 0 }) { ProfileScreenComposables.cancelButtonLambda.invoke(this, currentComposer, 0) } },
            )
        }
    }
}

/** The profile screen as ViewModelComposable (kind 1) composes it, over the view model's state; its links open on the view model. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun profileScreen(onBack: () -> Unit, viewModel: AppViewModel): Any {
    // collectAsState subscribes to the view model's state, so each new value recomposes the tab.
    val state = viewModel.uiState.collectAsState()
    ProfileScreen(viewModel, state.value) { viewModel.openRoute(it) }
    return Unit
}
