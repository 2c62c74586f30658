// The leagues screen's names (LeaguesScreen.kt): the weekly step league's state on the view model (LeagueRefresher fills it), its rows, the premium check and the screen's colours.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.WeakHashMap

/** A member's row in the weekly league: this week's steps and active days (workouts); isMe marks the user. */
data class LeagueEntry(val id: String, val displayName: String, val steps: Long, val activeDays: Int, val isMe: Boolean)

/**
 * The weekly league as LeagueRefresher keeps it: its id, tier (1 highest to 6), week (its Monday),
 * the promotion or relegation note that shows as a banner until dismissed, whether the league is
 * still loading, and its members in ranking order (the league kind of AppStateCollector writes
 * them as allTimeLeaderboard).
 */
data class LeagueState(
    val leagueId: String = "",
    val leagueTier: Int = 5,
    val leagueWeek: String = "",
    val promotedTierName: String = "",
    val isLocalUpdate: Boolean = true,
    val allTimeLeaderboard: List<LeagueEntry> = emptyList(),
)

// The league state under the screen's names.
val LeagueState.tier: Int get() = leagueTier
val LeagueState.leagueName: String get() = promotedTierName
val LeagueState.isLoading: Boolean get() = isLocalUpdate
val LeagueState.entries: List<LeagueEntry> get() = allTimeLeaderboard

private val leagueFlows = WeakHashMap<AppViewModel, MutableStateFlow<LeagueState>>()

/** The league state of one view model, starting at the stored tier. */
val AppViewModel.leagueFlow: MutableStateFlow<LeagueState>
    get() = synchronized(leagueFlows) { leagueFlows.getOrPut(this) { MutableStateFlow(LeagueState(leagueTier = uiState.value.leagueTier)) } }

/** The league state under the name LeagueRefresher updates it by. */
val AppViewModel.messageState3: MutableStateFlow<LeagueState> get() = leagueFlow

/** Hides the promotion or relegation banner. */
fun AppViewModel.dismissLeagueBanner() = leagueFlow.update { it.copy(promotedTierName = "") }

/** The user's paid access as the leagues screen asks for it: any plan level or active category (PlanAccess). */
val UserProfile.entitlements: UserProfile get() = this
fun UserProfile.isPremium(): Boolean = PlanAccess.hasPremiumAccess(this)

/** The plain card surface, behind the tiers and rows that are not highlighted. */
val glassSurface: Color @Composable get() = bgSurface

/** The green of the promotion places' scores. */
val greenTextGroup: Color @Composable get() = greenText
