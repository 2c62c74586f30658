/*
 * Shows a small clickable Share label for a quote. Tapping it runs an ActionRunner in sharing mode
 * 6, which either shares the text at once or, in magic mode, stores a ShareContent in remembered
 * state. While that state holds a value, a verse image dialog is shown, and dismissing it clears
 * the state so the dialog goes away.
 */
@file:JvmName("ShareQuoteKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A small "Share ↗" tap target that shares the quote as text or, in magic mode, as a verse image. */
@Composable
@JvmName("ShareQuoteLink_uDo3WH8")
fun ShareQuoteLink(
    reference: String,
    quoteText: String = "",
    modifier: Modifier = Modifier,
    tint: Color = goldText,
    magic: Boolean = false,
) {
    val ctx = LocalContext.current
    // remember keeps the pending card across recompositions, so the dialog stays open until it is
    // dismissed.
    val pending = remember { mutableStateOf<ShareContent?>(null) }
    pending.value?.let { card ->
        VerseImageDialogs.VerseImageDialog(card) { pending.value = null }
    }
    Text(
        text = "Share ↗",
        modifier = modifier
            .clickable { ActionRunner(magic, reference, quoteText, ctx, pending, 6).invoke() }
            .padding(vertical = 6.dp),
        color = tint,
        fontSize = 12.sp,
    )
}
