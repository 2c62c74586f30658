/*
 * Holds reusable composable lambdas for a challenges screen: fixed labels, a back icon, a list
 * spacer, a section header and an empty-state block. Each is a top-level val, so one lambda
 * instance can be handed to any matching content slot. The receiver type sets where each can go:
 * LazyItemScope for lazy list items, RowScope for row-based content such as button bodies,
 * ColumnScope for column content, and no receiver for plain slots. Colors come from shared
 * top-level values such as textPrimary and textMuted.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * With contentDescription set to null, accessibility services treat the icon as decorative, so
 * whatever control hosts it has to supply its own label.
 */
val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        tint = textMuted
    )
}

/**
 * Full-width list item with 40 dp padding on every side, centering an emoji, a title and a hint,
 * with a 12 dp and then a 6 dp gap between them.
 */
val emptyStateLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The emoji is drawn as text, so its 48 sp size scales with the user's font settings.
        Text(text = "🎯", fontSize = 48.sp)
        Spacer(Modifier.height(12.dp))
        Text(
            text = "No challenges yet",
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(6.dp))
        // The column centers only the Text's bounds; TextAlign.Center is what centers each line
        // once this hint wraps.
        Text(
            text = "Pledge an amount, pick a goal, and hold yourself to it.",
            color = textMuted,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Adds only 10 dp of vertical space, for use as a gap between list items.
 */
val lazyItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
}

val historyHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(title = "History")
}

val progressStopsText: @Composable () -> Unit = {
    Text(
        text = "Your progress on it stops here. You can start a new one any time.",
        color = textSecondary,
        fontSize = 14.sp
    )
}

/**
 * The RowScope receiver lets this label be passed straight to slots whose content runs inside a
 * Row.
 */
val notNowText: @Composable RowScope.() -> Unit = {
    Text("Not now")
}

val backPledgeText: @Composable () -> Unit = {
    Text(
        text = "Back your pledge with your card",
        color = textPrimary
    )
}

val cancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = textMuted)
}

val closeIconText: @Composable RowScope.() -> Unit = {
    Text("✕", color = textSubtle)
}

val newChallengeText: @Composable () -> Unit = {
    Text(
        text = "New challenge",
        color = textPrimary
    )
}

val keepGoingText: @Composable RowScope.() -> Unit = {
    Text("Keep going", color = textPrimary)
}

val startChallengeRow: @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the "+" does not use, which pins the "+" to the
        // row's right edge.
        Text(
            text = "🎯 Start a Challenge",
            modifier = Modifier.weight(1f),
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "+",
            color = harmonyAccent,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

val saveCardText: @Composable RowScope.() -> Unit = {
    Text("Save card on Stripe")
}

val fitnessPlanButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Get the Fitness plan",
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

val endItText: @Composable RowScope.() -> Unit = {
    Text("End it", color = warning)
}

val startPledgeText: @Composable RowScope.() -> Unit = {
    Text(
        "Start pledge",
        color = goldText,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Takes no receiver, so it fits title-style slots that expect a plain composable lambda.
 */
val endChallengeTitle: @Composable () -> Unit = {
    Text("End this challenge?", color = textPrimary)
}
