/*
 * Holds composable content lambdas as fields of one object, so each screen that passes them gets
 * the same instances rather than new ones on every recomposition. Two of them are button labels
 * for a row. The third is a column header whose title line is marked as a heading for
 * accessibility services.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object TrueStoriesSingletons {
    val findHelpline: @Composable RowScope.() -> Unit = {
        Text("Find a helpline", color = textPrimary)
    }

    /**
     * Stacks a small accent label, the title, an italic accent line and a muted description, with
     * fixed spacers between them.
     */
    val trueStoriesHeader: @Composable ColumnScope.() -> Unit = {
        Text("TRUE STORIES", color = harmonyAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
        Spacer(Modifier.height(4.dp))
        Text(
            "Someone came through this",
            color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Light,
            modifier = Modifier.semantics { heading() },
        )
        HarmonyItalicAccent("and so will you", fontSize = 18)
        Spacer(Modifier.height(8.dp))
        Text(
            "Real, true-to-life stories of people who went through the hard thing you're carrying, and how, in time, it worked out. Settle in and listen.",
            color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
        )
    }

    val text988: @Composable RowScope.() -> Unit = {
        Text("Text 988", color = textPrimary)
    }
}
