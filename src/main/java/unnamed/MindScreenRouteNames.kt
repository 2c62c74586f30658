// Names the Mind screen (MindScreenKt.kt, the faith route with faith content off) calls, pointed at what the app has.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

/** Today's reflection card's source line: the motivation tip's title. */
val MotivationTip.source: String get() = title
val MotivationTip.text: String get() = message
val MotivationTip.reflection: String get() = explanation

/** A daily practice's one-line instruction. */
val Ritual.description: String get() = hint

/** A daily practice marked done: the practices share the prayer log's four slots (state.prayerDone), as on the faith screen. */
fun AppViewModel.applyChoice(index: Int) = markPrayerDone(index)

/**
 * The Mind screen's tool rows: each opens its route, named as the faith screen's same rows
 * (ScreenInvoker) and the feature catalog name them; the intentions are the prayer list's.
 */
class ClickHandler2(private val onNavigate: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> onNavigate("sleep")
            23 -> onNavigate("men_mood")
            24 -> onNavigate("calm_check")
            25 -> onNavigate("breath_pace")
            26 -> onNavigate("mind_tracks")
            27 -> onNavigate("freedom")
            28 -> onNavigate("prayer_list")
            29 -> onNavigate("mindful_walk")
        }
    }
}

/** The Mind screen's Together row (kind 0, the only one any file makes): the habit circles. */
class BackClickCallback(private val onNavigate: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) onNavigate("habit_circles")
    }
}

/** "Turn faith content on" (kind 21, the only one any file makes): the content mode is stored as faith, as onboarding stores it. */
class IAlreadyDidClick(private val kind: Int, private val model: AppViewModel) : () -> Unit {
    override fun invoke() {
        if (kind == 21) {
            model.viewModelScope.launch { model.dataStore.edit { it[PrefKeys.CONTENT_MODE] = JourneyMode.FAITH.name } }
        }
    }
}

/** The Mind header's drawing (kind 24, the only one any file makes): the screen's heart shape (heartPath) in its glass tone. */
class DrawLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (kind == 24) {
            val w = scope.size.width
            scope.drawPath(heartPath(0f, w, w, 0f, scope.size.height), Color.White.copy(alpha = 0.14f))
        }
    }
}
