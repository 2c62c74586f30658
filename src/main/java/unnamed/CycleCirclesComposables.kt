package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each label is stored in a top-level val, so every caller passes the same lambda instance. The
 * RowScope receiver matches the content slot of Material 3 buttons, so these can be handed
 * straight to a Button's content parameter.
 */
val joinLabel: @Composable RowScope.() -> Unit = { joinContent() }

val newPostLabel: @Composable RowScope.() -> Unit = { newPostContent() }

val joinWithCodeLabel: @Composable RowScope.() -> Unit = { joinWithCodeContent() }

val startCircleLabel: @Composable RowScope.() -> Unit = { startCircleContent() }

val leaveCircleLabel: @Composable RowScope.() -> Unit = { leaveCircleContent() }

/**
 * This one uses a LazyItemScope receiver rather than RowScope, so it belongs inside an item block
 * of a lazy list, not in a button.
 */
val emptyPostsText: @Composable LazyItemScope.() -> Unit = { emptyPostsContent() }

/**
 * With no receiver, this fits any slot typed as a plain composable lambda.
 */
val shareHintText: @Composable () -> Unit = { shareHintContent() }

val sendArrowIcon: @Composable () -> Unit = { sendArrowContent() }

val leaveButtonLabel: @Composable RowScope.() -> Unit = { leaveContent() }

val stayButtonLabel: @Composable RowScope.() -> Unit = { stayContent() }

val leaveCircleTitle: @Composable () -> Unit = { leaveCircleTitleContent() }

val leaveCircleMessage: @Composable () -> Unit = { leaveCircleMessageContent() }

val reportOrHideLabel: @Composable RowScope.() -> Unit = { reportOrHideContent() }

/**
 * Being private, only this file can reference the back icon lambda. The icon's content description
 * gives accessibility services a spoken label.
 */
private val backIconLambda: @Composable () -> Unit = { backIconContent() }

val reportLabel: @Composable RowScope.() -> Unit = { reportContent() }

val deleteLabel: @Composable RowScope.() -> Unit = { deleteContent() }

/**
 * The private content functions hold all text and styling, and the public vals only wrap them.
 * Changing a color or font size here changes every place that uses the matching val.
 */
@Composable
private fun RowScope.newPostContent() {
    TextComposables.Text("+ New", color = AppColors.goldText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
}

/**
 * Stay, Start a circle and Join with code pass no color or size, so they rely on the defaults of
 * TextComposables.Text.
 */
@Composable
private fun RowScope.stayContent() {
    TextComposables.Text("Stay")
}

@Composable
private fun RowScope.reportOrHideContent() {
    TextComposables.Text("Report or hide", color = AppColors.textMuted, fontSize = 11.sp)
}

@Composable
private fun RowScope.leaveCircleContent() {
    TextComposables.Text("Leave circle", color = AppColors.textMuted, fontSize = 12.sp)
}

/**
 * Leave and Delete use AppColors.warning, which sets destructive actions apart from the muted
 * Report and Leave circle labels.
 */
@Composable
private fun RowScope.leaveContent() {
    TextComposables.Text("Leave", color = AppColors.warning)
}

@Composable
private fun RowScope.startCircleContent() {
    TextComposables.Text("Start a circle")
}

@Composable
private fun RowScope.deleteContent() {
    TextComposables.Text("Delete", color = AppColors.warning, fontSize = 11.sp)
}

@Composable
private fun shareHintContent() {
    TextComposables.Text("Share something with the circle…", color = AppColors.textSubtle)
}

@Composable
private fun leaveCircleTitleContent() {
    TextComposables.Text("Leave this circle?")
}

@Composable
private fun backIconContent() {
    Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = AppColors.textMuted)
}

/**
 * Join and the send arrow share one color, taken from AppColors.readable applied to plumInk.
 */
@Composable
private fun RowScope.joinContent() {
    TextComposables.Text("Join", color = AppColors.readable(AppColors.plumInk), fontSize = 13.sp)
}

@Composable
private fun RowScope.joinWithCodeContent() {
    TextComposables.Text("Join with code")
}

@Composable
private fun leaveCircleMessageContent() {
    TextComposables.Text(
        "You'll stop seeing its posts. You can join again with the code."
    )
}

/**
 * The arrow is a text glyph rather than an Icon, so it is sized with fontSize (20.sp) and tinted
 * through the text color.
 */
@Composable
private fun sendArrowContent() {
    TextComposables.Text("➤", color = AppColors.readable(AppColors.plumInk), fontSize = 20.sp)
}

/**
 * The 24.dp vertical padding and centered alignment set the empty-list message apart from the
 * surrounding list content.
 */
@Composable
private fun LazyItemScope.emptyPostsContent() {
    TextComposables.Text(
        "No posts yet — be the first to share something.",
        modifier = Modifier.padding(vertical = 24.dp),
        color = AppColors.textSubtle,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun RowScope.reportContent() {
    TextComposables.Text("Report", color = AppColors.textMuted, fontSize = 11.sp)
}
