// Names the verse practice dialog (VersePracticeDialog.kt) calls: its button labels under the holder it reads them from, and its share link.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The practice dialog's button labels (the vals of SignatureScreenLambdas.kt). */
object SignatureScreenLambdas {
    val nextRoundLambda: @Composable RowScope.() -> Unit = unnamed.nextRoundLambda
    val knowItLambda: @Composable RowScope.() -> Unit = unnamed.knowItLambda
    val closeLambda: @Composable RowScope.() -> Unit = unnamed.closeLambda
    val revealLambda: @Composable RowScope.() -> Unit = unnamed.revealLambda
}

/** The verse's share link in a dialog column; ShareQuoteLink is already the compact form (a small "Share ↗" text). */
@Composable
fun ColumnScope.ShareQuoteLink(text: String, reference: String, compact: Boolean) = ShareQuoteLink(text, reference)
