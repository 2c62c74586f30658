package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/** Trades 150 reward points for three free AI questions (RewardRedemption; fewer points trade nothing). */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.tradePointsForQuestions() {
    viewModelScope.launch { dataStore.edit(RewardRedemption(2, null) as suspend (MutablePreferences) -> Unit) }
}

/**
 * The rewards screen (rewards): the points header (the points to spend, the level that the lifetime
 * points reach in the user's mode and the way to the next one), then what points buy: a streak
 * shield for 250 (tradePointsForShield) and three free AI questions for 150 (tradePointsForQuestions),
 * each with what the user holds of it.
 */
@Composable
fun RewardsScreen(viewModel: AppViewModel, state: AppState, onBack: (() -> Unit)?) {
    Column(Modifier.fillMaxSize().background(AppColors.bgDark).verticalScroll(rememberScrollState()).padding(20.dp, 48.dp, 20.dp, 20.dp)) {
        if (onBack != null) Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
        Text("Rewards", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text("Points, levels and achievements", color = AppColors.textMuted, fontSize = 14.sp)
        Spacer(Modifier.height(16.dp))
        PointsHeader(state)
        Spacer(Modifier.height(16.dp))
        RedeemCard("⭐ Trade 250 points", "You have " + state.streakShieldBalance + " shield" + (if (state.streakShieldBalance == 1) "" else "s"), state.user.points >= 250) {
            viewModel.tradePointsForShield()
        }
        RedeemCard("⭐ Trade 150 points", "You have " + state.freeAiQueriesLeft + " free AI questions", state.user.points >= 150) {
            viewModel.tradePointsForQuestions()
        }
    }
}

/** The points to spend, the level reached and the points to the next level. */
@Composable
fun ColumnScope.PointsHeader(state: AppState) {
    val mode = state.user.contentMode
    val level = DateUtil.levelFor(state.user.lifetimePoints.coerceAtLeast(0), mode)
    val next = DateUtil.nextLevelAbove(state.user.lifetimePoints, mode)
    Column(Modifier.fillMaxWidth().background(AppColors.bgCard).padding(16.dp)) {
        Text("${state.user.points} points", color = AppColors.textPrimary, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold)
        Text("${level.emoji} Level ${level.level} · ${level.name}", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        if (next != null) {
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(
                progress = { ((state.user.lifetimePoints - level.minPoints).toFloat() / (next.minPoints - level.minPoints).coerceAtLeast(1)).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth()
            )
            Text("${next.minPoints - state.user.lifetimePoints} points to ${next.emoji} ${next.name}", color = AppColors.textMuted, fontSize = 13.sp)
        }
    }
}

/** One thing points buy: its price and what the user holds of it; a tap trades when there are points enough. */
@Composable
private fun RedeemCard(title: String, held: String, enough: Boolean, onTrade: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).background(AppColors.bgCard)
            .clickable(enabled = enough, onClick = onTrade).padding(16.dp)
    ) {
        Text(title, color = if (enough) AppColors.textPrimary else AppColors.textMuted, fontWeight = FontWeight.SemiBold)
        Text(held, color = AppColors.textMuted, fontSize = 13.sp)
    }
}
