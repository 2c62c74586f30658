// The home route's screen: the home cards (HomeParityCards.kt, the Bible walk card, the season walk and year review
// cards, the learned rhythms' For you cards and shortcuts) in one scrolling column.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A home card's action, handed on: a track or sermon plays in the Sanctuary ("sanctuary/<id>", as
 * the sermon notification opens it); the keys no route holds open the screen of what they name
 * (steps and fitness the walk, prayer the faith screen, calm the audio sanctuary, intentions the
 * prayer list, circles the habit circles as the vitality screen's Circles shortcut does, week the
 * weekly report); any other key is its route.
 */
internal fun homeAction(onNavigate: (String) -> Any?, action: Any) {
    when (action) {
        is Session -> onNavigate("sanctuary/" + action.id)
        "steps", "fitness" -> onNavigate("walk")
        "prayer" -> onNavigate("faith")
        "calm" -> onNavigate("audio")
        "intentions" -> onNavigate("prayer_list")
        "circles" -> onNavigate("habit_circles")
        "week" -> onNavigate("weekly_report")
        is String -> onNavigate(action)
    }
}

/**
 * The home screen. The sermon card stores its own answers and saves, so only its Hear it again
 * plays; its other outcomes name no screen.
 */
@Composable
fun HomeScreen(appState: AppState, onNavigate: (String) -> Any?) {
    val isMale = appState.user.gender == Gender.MALE
    val faithOn = appState.user.faithMode.isEnabled()
    val onAction: (Any) -> Unit = { homeAction(onNavigate, it) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SwitchToPlayCard(onAction)
        HomeHarmonyRings(appState, isMale, onAction)
        HomeForYou(appState, { onNavigate(it) }, { onNavigate(AppRoutes.RHYTHMS) })
        RhythmSessionCard(appState, onAction)
        SermonReflectionCard(appState, {}, onAction)
        BibleWalkReadyCard(appState, onNavigate)
        FeelingCard(appState, onAction)
        HomeShortcuts(appState) { onNavigate(it) }
        HomeTiles(isMale, onAction)
        SeasonHomeCard(appState, { onNavigate("season/$it") })
        HomeWeekStrip(faithOn, onAction)
        YearReviewHomeCard(appState) { onNavigate("year_review") }
        HomeQuickAccess(appState, faithOn, onAction)
        HomeHelpFooter(onAction)
    }
}
