/*
 * Supplies the fixed header and footer items for a lazy list of ancient books as composable
 * lambdas. The header stacks a light 26sp title over a smaller explanatory paragraph inside a 20dp
 * horizontal inset, and the footer is one small attribution line. Colors come from the shared
 * textPrimary, textSecondary and textSubtle values.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun LazyItemScope.headerContent() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Other ancient writings",
            color = textPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.Light,
        )
        // The 6dp top padding and 10dp bottom padding set the paragraph apart from the title and
        // from what follows, and the 19sp line height opens up the wrapped 13sp text.
        Text(
            "These books aren't among the 66 books of most Protestant Bibles. " +
                "Some churches read them as scripture, and many Christians " +
                "value them as ancient writings. Each one says who accepts it.",
            modifier = Modifier.padding(top = 6.dp, bottom = 10.dp),
            color = textSecondary,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
    }
}

@Composable
private fun LazyItemScope.footerContent() {
    Text(
        "1 Enoch: R.H. Charles, 1913. Apocrypha: King James Version " +
            "(1769 text). Both public domain.",
        modifier = Modifier.padding(20.dp),
        color = textSubtle,
        fontSize = 11.sp,
    )
}

/** The header and footer items of the ancient books list, as ActionLambda's case 1 adds them. */
object HistorySingletons {
    /**
     * Both are vals, so every read returns the same lambda, built once with the object.
     */
    val header: @Composable LazyItemScope.() -> Unit = { headerContent() }
    val footer: @Composable LazyItemScope.() -> Unit = { footerContent() }
}
