/*
 * Draws the journeys screen for the current journey: it converts the step count to kilometres,
 * collects stops whose distance the walk has passed and that are not yet in the seen set, and
 * shows a dialog for the first of them above a scrolling header. Both dialog actions mark every
 * reached stop seen through the view model, so the dialog closes once the next state arrives
 * without them. Bible mode changes the header text and is the only mode that offers a link to read
 * the stop's chapter.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

// ═══════════════════════════════════════════════════════════════════════════════
//  Journeys screen
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun JourneysScreen(
    model: AppViewModel,
    state: AppState,
    onNavigate: (String) -> Unit = {},
) {
    val settings = state.settings
    val bibleMode = settings.journeyMode.isBible()
    val journey = journeyFor(state.journeyId)
    // Average stride of 0.762 m, expressed in kilometres.
    val walkedKm = state.journeyStepsDone * 0.000762
    val speaker = rememberStorySpeaker()

    // Stops reached by the walked distance that have not been seen yet, keyed "journeyId:index".
    val reached = journey.stops
        .mapIndexed { index, stop -> "${journey.id}:$index" to stop }
        .filter { (key, stop) ->
            stop.distanceKm > 0.0 && walkedKm >= stop.distanceKm && !state.seenStops.contains(key)
        }

    // With 10,000 steps the walk is 7.62 km, so an unseen stop at 7.5 km counts as reached while
    // one at 8 km does not; stops at 0 km or less never appear. Only the first reached stop gets a
    // dialog, but both actions mark all reached stops seen, so passing several at once shows just
    // one.
    val pending = reached.firstOrNull()
    if (pending != null) {
        val stop = pending.second
        // The reference is split into a book name and a chapter of one to three digits, with any
        // ":verse" tail ignored: "John 3:16" gives book "John" and chapter "3", and "Psalm 23" is
        // changed to book "Psalms". A reference that does not fit this pattern leaves the route
        // null.
        val match = Regex("^(.+?) (\\d{1,3})(?::.*)?\$").find(stop.reference.trim())
        val route = match?.let {
            val book = it.groupValues[1]
            "bible?book=" + Uri.encode(if (book == "Psalm") "Psalms" else book) + "&ch=" + it.groupValues[2]
        }
        // Outside Bible mode, or when the reference did not parse, onRead is null.
        val readRoute = if (bibleMode) route else null
        val onRead: (() -> Unit)? = readRoute?.let { target ->
            {
                // Stops are marked seen before navigating, so the dialog is not shown again when
                // the user returns.
                model.markStopsSeen(reached.map { it.first })
                onNavigate(target)
            }
        }
        // The last argument is the dismiss action, which marks the same stops seen without
        // navigating.
        StopReachedDialog(stop, speaker, onRead, { model.markStopsSeen(reached.map { it.first }) })
    }

    // The 100 dp bottom padding keeps room below the last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(BgDark),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(headerBrush(Brush.verticalGradient(listOf(Deep(0xFF064E3B), BgDark))))
                    .padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 20.dp)
            ) {
                Column {
                    Text(
                        if (bibleMode) "\ud83d\udee4\ufe0f Bible Journeys" else "\ud83d\uddfa\ufe0f Walking Journeys",
                        color = GreenText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(6.dp))
                    // The title, like the label above and the line below, changes with the journey
                    // mode.
                    Text(
                        if (bibleMode) "Walk where they walked" else "Walk the world, one step at a time",
                        color = TextPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Text(
                        if (bibleMode) "Your real steps carry you along real biblical routes. Every stop unlocks its story."
                        else "Your real steps carry you along famous walking routes. Every stop unlocks a story.",
                        color = TextMuted,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                }
            }
        }
    }
}
