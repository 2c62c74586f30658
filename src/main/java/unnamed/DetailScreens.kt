/*
 * Compose detail screens that each place one card under a shared scrolling layout made of a back
 * link, an accent-coloured category label, a heading title and an optional description. Each
 * screen passes its own label, title, text and accent to DetailScreen and supplies its card as the
 * trailing content lambda. The tradition screen builds its text from the user's denomination and
 * shows no card when that is non-denominational.
 */
@file:JvmName("DetailScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

@Composable
fun AdaptiveCoachScreen(
    model: AppViewModel,
    state: AppState,
    onBack: () -> Unit,
) = DetailScreen(
    kind = "🧠 FITNESS",
    title = "Adaptive Coach",
    detail = "Tell the coach how you slept and what's weighing on you; it shapes today's plan.",
    accent = deepTeal,
    onBack = onBack,
) { AdaptiveCoachCard(model, state) }

@Composable
fun HeadachesScreen(
    model: AppViewModel,
    state: AppState,
    onBack: () -> Unit,
) = DetailScreen(
    kind = "🌸 CYCLE",
    title = "Headaches & your cycle",
    detail = "Log headaches to see if they line up with your period.",
    accent = plumInk,
    onBack = onBack,
) {
    // remember(model) keeps the same function-reference objects across recompositions while the
    // model stays the same, so the card gets stable callbacks; a different model produces new
    // references.
    MenstrualMigraineCard(
        state,
        onCyclePhaseChange = remember(model) { model::setCyclePhase },
        onMigrainePhaseChange = remember(model) { model::setMigrainePhase },
    )
}

@Composable
fun WalkTrackingScreen(
    model: AppViewModel,
    state: AppState,
    onBack: () -> Unit,
) = DetailScreen(
    kind = "⚙️ FITNESS",
    title = "Auto tracking",
    detail = "How AlvaLio notices your walks on its own.",
    accent = deepTeal,
    onBack = onBack,
) { AutoTrackCard(model, state) }

@Composable
fun FastingScreen(
    model: AppViewModel,
    state: AppState,
    onBack: () -> Unit,
) = DetailScreen(
    kind = "🕊️ FAITH",
    title = "Fasting",
    detail = "Set a fast, track it, and pray through it.",
    accent = sapphire,
    onBack = onBack,
) { FastingCard(model, state) }

@Composable
fun TraditionPracticeScreen(
    state: AppState,
    onBack: () -> Unit,
) {
    // The denomination is read once and drives the label, the title, the description and whether
    // any card is shown.
    val d = state.user.denomination
    DetailScreen(
        kind = "${d.shortName} FAITH",
        title = "Your ${d.displayName} practice",
        detail = if (d == Denomination.NON_DENOMINATIONAL)
            "Pick a tradition in Profile to get its daily prayers here."
        else "Today's prayers from your tradition.",
        accent = sapphire,
        onBack = onBack,
    ) { if (d != Denomination.NON_DENOMINATIONAL) TraditionPracticeCard(state) }
}

/**
 * Shared layout for every detail screen: a header block followed by the caller's content, inside
 * one full-screen column that scrolls vertically.
 */
@Composable
@JvmName("DetailScreen_uDo3WH8")
fun DetailScreen(
    kind: String,
    title: String,
    detail: String?,
    accent: Color,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // imePadding comes before verticalScroll so the scrolling area shrinks above the keyboard, and
    // the bottom padding after it adds 60dp at the end of the scrolled content rather than outside
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp),
    ) {
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 16.dp)) {
            Text(
                "← Back",
                color = textMuted,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClickLabel = "Go back", onClick = onBack).padding(vertical = 6.dp),
            )
            Spacer(Modifier.height(6.dp))
            Text(kind, color = accent.readable(), fontSize = 12.sp, fontWeight = FontWeight.Bold)
            // Marking the title as a heading lets screen readers jump to it.
            Text(title, color = textPrimary, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold,
                modifier = Modifier.semantics { heading() })
            // A null detail skips the 4dp spacer as well, so no gap is left under the title.
            if (detail != null) {
                Spacer(Modifier.height(4.dp))
                Text(detail, color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
        // The content runs in the outer column's scope, below the header and inside the same
        // scroll.
        content()
    }
}
