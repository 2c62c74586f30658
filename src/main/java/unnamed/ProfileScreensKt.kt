/*
 * Composable text pieces for a books list header, a read marker, and the prompt, message and
 * buttons for restarting a walk through the Bible at Genesis 1. Each function emits a single Text
 * with fixed English wording, styled from shared colours such as textPrimary, deepTeal and
 * premiumTextDark. The scope parameters are never read.
 */
@file:JvmName("ProfileScreensKt")
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BooksHeader(scope: LazyItemScope) {
    val primaryColor = textPrimary
    val bold = FontWeight.Bold
    val fontSize = 16.sp
    val modifier = Modifier.padding(start = 20.dp, top = 12.dp, bottom = 4.dp)
    // remember keeps one SemanticsMapper(18) across recompositions, so the semantics modifier gets
    // the same block each time; the cast to a SemanticsPropertyReceiver block throws if
    // SemanticsMapper is not a function of that type.
    val semanticsMapper = remember { SemanticsMapper(18) }
    Text(
        text = "The books",
        modifier = modifier.semantics(properties = semanticsMapper as SemanticsPropertyReceiver.() -> Unit),
        color = primaryColor,
        fontSize = fontSize,
        fontWeight = bold
    )
}
@Composable
fun ReadItLabel(scope: RowScope) {
    Text(
        text = "\u2713 I read it",
        color = readable(deepTeal)
    )
}
@Composable
fun StartAgainPrompt() {
    Text(text = "Start again at Genesis 1?")
}
@Composable
fun StartOverMessage() {
    Text(
        text = "Your walk through the Bible starts over from today. Chapters you opened and read so far are cleared."
    )
}
@Composable
fun StartAgainButton(scope: RowScope) {
    Text(text = "Start again")
}
@Composable
fun StartTodayButton(scope: RowScope) {
    val color = premiumTextDark
    val bold = FontWeight.Bold
    Text(
        text = "Start at Genesis 1 today",
        color = color,
        fontSize = 16.sp,
        fontWeight = bold
    )
}
@Composable
fun NotNowButton(scope: RowScope) {
    Text(text = "Not now")
}
/**
 * Sets SemiBold weight and premiumTextDark colour but keeps the default font size, unlike
 * StartTodayButton's 16 sp Bold.
 */
@Composable
fun StartWalkButton(scope: RowScope) {
    Text(
        text = "Start a walk",
        color = premiumTextDark,
        fontWeight = FontWeight.SemiBold
    )
}
