// The duel card's image, its share and save actions and the dialog's button labels (DuelShareDialog).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dialog's button labels. */
object ShareButtonStrings {
    val share: String get() = StringResources.localized("Share")
    val save: String get() = StringResources.localized("Save")
    val close: String get() = StringResources.localized("Close")
}

/** Text colour of an unselected item. */
@Composable
fun unselectedTextColor(): Color = SpacerHelper.unselectedTextColor()

/** The duel's result as words to share with the card. */
private fun DuelShare.shareContent() = ShareContent(
    StringResources.localized(if (tied) "We tied a Scripture Duel" else "I won a Scripture Duel") + " \u2014 $myScore\u2013$theirScore",
    StringResources.localized("Scripture Duel"),
)

/** Draws the duel card: 1080 px wide, as tall as [DuelMode] says. */
object DuelShareImage {
    suspend fun render(context: Context, m: DuelShare, mode: DuelMode, showName: Boolean): Bitmap? = withContext(Dispatchers.Default) {
        val bitmap = Bitmap.createBitmap(1080, mode.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(-16050896)
        fun paint(size: Float, color: Int, bold: Boolean) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size; this.color = color; textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.SANS_SERIF, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
        val lines = listOfNotNull(
            StringResources.localized("Scripture Duel").uppercase() to paint(34f, -2179454, true),
            StringResources.localized(if (m.tied) "We tied a Scripture Duel" else "I won a Scripture Duel") to paint(60f, -1, true),
            "${m.myScore}\u2013${m.theirScore}" to paint(150f, -1, true),
            StringResources.localized("final score") to paint(32f, -725795, false),
            (if (showName && m.name.isNotBlank()) "${m.name} \u00B7 " else "") + StringResources.localized("Duel rating ${m.rating}") to paint(36f, -1, false),
            "Study to shew thyself approved unto God" to paint(34f, -725795, false),
            "2 Timothy 2:15  \u00B7  KJV" to paint(28f, -725795, false),
            StringResources.localized("Think you know the Bible better?") to paint(36f, -1, true),
            StringResources.localized("Free on Google Play") to paint(28f, -2179454, false),
        )
        // Each line takes 1.8 times its text size, and the lines stand in the middle of the card.
        var y = (mode.height - lines.sumOf { it.second.textSize * 1.8 }.toFloat()) / 2
        for ((text, p) in lines) {
            canvas.drawText(text, 540f, y + p.textSize * 1.3f, p)
            y += p.textSize * 1.8f
        }
        bitmap
    }
}

/** Shares the card with the result's words; [onText] gets what went wrong, or null once sharing opened. */
fun shareImage(scope: CoroutineScope, bitmap: Bitmap?, context: Context, m: DuelShare, onText: (String?) -> Unit) {
    bitmap ?: return
    scope.launch {
        val status = mutableStateOf<String?>(null)
        shareImageAction(context, m.shareContent(), bitmap, status)
        onText(status.value)
    }
}

/** Saves the card to Photos; [onText] gets where it went or what went wrong. */
fun saveImage(scope: CoroutineScope, bitmap: Bitmap?, context: Context, onText: (String?) -> Unit) {
    bitmap ?: return
    scope.launch {
        val saved = withContext(Dispatchers.IO) { ContentSaver(context, bitmap, ShareContent("", StringResources.localized("Scripture Duel"))) }
        onText(if (saved) "Saved to Photos (Pictures \u203A AlvaLio)." else "Couldn't save the image.")
    }
}
