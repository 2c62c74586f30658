/*
 * Holds composable lambdas for the journal screen's top bar and new-entry button, kept in an
 * object so every use shares one instance.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object JournalScreenSingletons {
    /**
     * topBarBackLambda and backIconLambda draw the same back arrow in textMuted. The null content
     * description gives the icon no spoken label for accessibility services.
     */
    val topBarBackLambda: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, null, tint = textMuted)
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, null, tint = textMuted)
    }

    /**
     * A white plus icon and white semibold "New Entry" text sit in a row with 16 dp horizontal
     * padding, 8 dp apart and centered vertically.
     */
    val newEntryLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = Color.White
            )
            Text("New Entry", color = Color.White, fontWeight = FontWeight.SemiBold)
        }
    }
}
