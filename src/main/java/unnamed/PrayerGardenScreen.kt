/*
 * Renders the prayer garden. It splits the prayer list by isAnswered: open entries become tappable
 * plants whose stage grows with prayCount, and answered ones become testimony cards with a delete
 * action. A tap on a plant passes the entry's id to togglePrayerPrayed. The add button sets a
 * local flag that shows AddPrayerDialog, and both of its callbacks clear that flag. GardenPlot
 * lays plants out three across, sizing each cell from the width it is given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/** A prayer's stage in the garden, 1 (Sprout) to 4 (In bloom, ButtonFactory.stageLabel): one more for each time it was prayed. */
private fun DailyLog.gardenStage(): Int = 1 + prayCount.coerceIn(0, 3)

/**
 * This list is indexed by stage minus one, so it needs exactly one entry per stage. For example,
 * prayCount 0 gives stage 1 and the first emoji, while prayCount 5 is capped at 3, giving stage 4
 * and the last emoji.
 */
private val stageEmojis = listOf("🌱", "🌿", "🌷", "🌸")

/**
 * The prayer garden: the open prayers of the list as plants in the garden's bed, each at its stage
 * (a tap prays it, togglePrayerPrayed, and it grows), the answered ones below as their testimonies,
 * and the add button that plants a new prayer (AddPrayerDialog, addPrayer).
 */
@Composable
fun PrayerGardenScreen(viewModel: AppViewModel, appState: AppState, onBack: () -> Unit) {
    // This only chooses between prayer and intention wording in the empty state, the answered
    // header and the add dialog.
    val isPrayerList = viewModel.isBeliever()
    // Both filters test the same isAnswered, so each entry lands in exactly one of the two lists.
    // Both lists are rebuilt on every recomposition.
    val open = appState.prayerRequests.filter { !it.isAnswered }
    val answered = appState.prayerRequests.filter { it.isAnswered }
    // The flag is remembered, so it survives recomposition, and it alone decides whether the add
    // dialog is shown below.
    var adding by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.fillMaxWidth().padding(20.dp, 48.dp, 20.dp, 12.dp)) {
                    Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
                    Spacer(Modifier.height(10.dp))
                    Text("🌸 Prayer garden", color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
                    Text("Your prayers growing from seeds to blooms", color = AppColors.textMuted, fontSize = 14.sp)
                }
            }
            item {
                if (open.isEmpty()) {
                    Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("🌱", fontSize = 40.sp)
                        Spacer(Modifier.height(8.dp))
                        Text(if (isPrayerList) "Nothing here yet" else "No intentions yet", color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                        Text(if (isPrayerList) "Tap + to add your first prayer request." else "You’re starting fresh.", color = AppColors.textMuted, fontSize = 13.sp)
                    }
                } else {
                    // Only the id goes to togglePrayerPrayed. The plant's stage changes only once
                    // prayerRequests comes back with a new prayCount.
                    GardenPlot(open) { viewModel.togglePrayerPrayed(it.id) }
                }
            }
            if (answered.isNotEmpty()) {
                item {
                    Text(
                        if (isPrayerList) "🏆 Answered prayers" else "🏆 Achieved",
                        Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp), color = AppColors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp
                    )
                }
                // One formatter is built per composition and shared by every card. It takes month
                // names from the default locale.
                val fmt = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                // Keying by id keeps each card's item state with its entry when others are
                // deleted. Ids must be unique among answered entries, because LazyColumn rejects
                // duplicate keys.
                items(answered, key = { it.id }) { p ->
                    TestimonyCard(p, fmt, isPrayerList, AppColors.accentFill(appState.accentColor), null) { viewModel.deletePrayer(p.id) }
                }
            }
            // The trailing space lets the last card scroll clear of the floating add button.
            item { Spacer(Modifier.height(100.dp)) }
        }
        FloatingActionButton(onClick = { adding = true }, modifier = Modifier.align(Alignment.BottomEnd).padding(20.dp)) {
            Text("+", fontSize = 26.sp)
        }
    }
    if (adding) {
        // Saving adds the text and then closes the dialog; dismissing closes it without adding
        // anything.
        AddPrayerDialog(isPrayerList, { text -> viewModel.addPrayer(text); adding = false }, { adding = false })
    }
}

/** The garden bed: three plants to a row, each its stage's emoji over the prayer and the stage's name. */
@Composable
private fun GardenPlot(prayers: List<DailyLog>, onPray: (DailyLog) -> Unit) {
    BoxWithConstraints(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // The two 12dp gaps between three cells are subtracted first. For example, a 336dp width
        // gives (336 - 24) / 3 = 104dp per cell.
        val cell = (maxWidth - 24.dp) / 3
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (p in prayers) {
                val stage = p.gardenStage()
                // Clickable comes before padding, so the whole padded cell responds to a tap.
                Column(
                    Modifier.width(cell).background(AppColors.bgCard).clickable { onPray(p) }.padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stageEmojis[stage - 1], fontSize = 34.sp)
                    // The title is capped at two lines so cells in a row stay close in height.
                    Text(p.title, color = AppColors.textPrimary, fontSize = 13.sp, textAlign = TextAlign.Center, maxLines = 2)
                    Text(ButtonFactory.stageLabel(stage), color = AppColors.textMuted, fontSize = 11.sp)
                }
            }
        }
    }
}
