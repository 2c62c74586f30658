/*
 * Holds reusable composable content: a back arrow drawn white inside a translucent black 36 dp
 * circle, an empty slot, and row-scoped text labels for done, trends and check-in actions. As
 * top-level vals, each call site receives the same lambda instance.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Clipping to CircleShape before background makes the 35% black fill circular rather than square,
 * and the Box centers the icon within it.
 */
private val backIconLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.35f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White,
        )
    }
}

/**
 * A no-op slot for parameters that take content but should draw nothing.
 */
internal val emptyLambda: @Composable () -> Unit = {}

/**
 * Uses TextPrimary at default weight, unlike the bold PremiumText labels below.
 */
internal val doneTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        "Done",
        color = TextPrimary,
    )
}

internal val seeTrendsLambda: @Composable RowScope.() -> Unit = {
    Text(
        "See my trends",
        color = PremiumText,
        fontWeight = FontWeight.Bold,
    )
}

internal val checkInLambda: @Composable RowScope.() -> Unit = {
    Text(
        "Check in",
        color = PremiumText,
        fontWeight = FontWeight.Bold,
    )
}

internal val checkInNowLambda: @Composable RowScope.() -> Unit = {
    Text(
        "Check in now",
        color = PremiumText,
        fontWeight = FontWeight.Bold,
    )
}
