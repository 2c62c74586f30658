/*
 * Shows a dialog that previews a verse rendered as a bitmap and lets the user pick a background
 * tone and an image format before acting on that bitmap. VerseImageDialog owns all the state
 * (chosen SkyTone, chosen DuelMode, current bitmap, optional message) and passes the same
 * MutableState holders to contentBody, confirmButton and buttonRow. Chip clicks in contentBody
 * write tone or format, which restarts the load effect. While bitmap is null the preview shows a
 * spinner and the action buttons stay disabled. Each action button wraps a BitmapActionHandler
 * built from the shared scope, context, content, bitmap and message.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * onDismiss serves both as the dialog's outside-dismiss request and as the click action of the
 * plain button in buttonRow.
 */
@Composable
fun VerseImageDialog(
    content: ShareContent,
    onDismiss: () -> Unit,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // State starts at DAWN tone, SQUARE format, no bitmap and no message; remember keeps these
    // across recompositions but resets them if the dialog leaves composition.
    val tone = remember { mutableStateOf(SkyTone.DAWN) }
    val duel = remember { mutableStateOf(DuelMode.SQUARE) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val message = remember { mutableStateOf<String?>(null) }

    // Rebuilt only when content changes. It receives the tone and format state holders themselves
    // rather than their current values, so changing a selection does not create a new task.
    val loadTask = remember(content) {
        BitmapLoadTask(bitmap, content, tone, duel)
    }

    // A change to tone, format or content cancels the running effect coroutine and calls loadTask
    // again, so only the load for the latest selection keeps running.
    LaunchedEffect(tone.value, duel.value, content) { loadTask() }

    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        title = { },
        text = { contentBody(duel, content, bitmap, tone, message) },
        confirmButton = { confirmButton(scope, ctx, content, bitmap, message) },
        dismissButton = { buttonRow(scope, ctx, content, onDismiss, bitmap, message) },
        containerColor = AppColors.solidSurface,
    )
}

@Composable
private fun confirmButton(
    scope: CoroutineScope,
    ctx: Context,
    content: ShareContent,
    bitmap: MutableState<Bitmap?>,
    message: MutableState<String?>,
) {
    // Keyed on scope, context and content; bitmap and message are remembered holders that stay the
    // same objects, so they need no key.
    val handler =
        remember(scope, ctx, content) { BitmapActionHandler(scope, bitmap, ctx, content, message, 1) }
    // Disabled until a bitmap exists, so the handler cannot be clicked while the preview is still
    // loading.
    TextButton(
        onClick = handler,
        enabled = bitmap.value != null,
    ) { }
}

@Composable
private fun buttonRow(
    scope: CoroutineScope,
    ctx: Context,
    content: ShareContent,
    onDismiss: () -> Unit,
    bitmap: MutableState<Bitmap?>,
    message: MutableState<String?>,
) {
    androidx.compose.foundation.layout.Row(
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This action button, built with a different last argument, exists only on API 29 and
        // above; below that the row holds just the dismiss button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val handler = remember(scope, ctx, content) { BitmapActionHandler(scope, bitmap, ctx, content, message, 0) }
            TextButton(
                onClick = handler,
                enabled = bitmap.value != null,
            ) { }
        }
        // Always enabled, so the dialog can be closed even while a load is pending.
        TextButton(onClick = onDismiss) { }
    }
}

@Composable
private fun contentBody(
    duel: MutableState<DuelMode>,
    content: ShareContent,
    bitmap: MutableState<Bitmap?>,
    tone: MutableState<SkyTone>,
    message: MutableState<String?>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Preview keeps the aspect of a 1080-pixel-wide image of the chosen format
        val previewModifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 340.dp)
            .aspectRatio((1080f / duel.value.ratio), matchHeightConstraintsFirst = true)
            .align(Alignment.CenterHorizontally)
            .clipRounded(12f)
            .background(AppColors.NeutralOverlay(0.06f))
        // Because matchHeightConstraintsFirst is set, the 340 dp cap is applied before the full
        // width. For example, if duel.value.ratio were 1920, the aspect is 1080/1920 = 0.5625, so
        // on a wide dialog the box is 340 dp tall and about 191 dp wide.
        Box(
            modifier = previewModifier,
            contentAlignment = Alignment.Center,
        ) {
            val bmp = bitmap.value
            // Null until a bitmap has been stored. The spinner sits in a box already sized to the
            // final aspect, so the layout keeps its size when the image arrives.
            if (bmp == null) {
                CircularProgressIndicator(color = AppColors.cobalt)
            } else {
                // ContentScale.Fit keeps the whole bitmap visible and letterboxes it if its aspect
                // differs from the box.
                Image(
                    bitmap = bmp.asImageBitmap(),
                    contentDescription = Localizer.localize(
                        "Preview: " +
                            "${content.title} on a ${tone.value.label.lowercase()} background",
                    ),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        Spacer(Modifier.height(10.dp))

        // The tone row scrolls sideways, so every SkyTone entry stays reachable even when the
        // chips are wider than the dialog.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (t in SkyTone.entries) {
                val selected = t == tone.value
                // The selected tone gets a 2 dp white border, a bold label and the selected
                // semantics flag. Together with the RadioButton role, the flag lets accessibility
                // services report which chip is chosen.
                Box(
                    modifier = Modifier
                        .roundedClip(12f)
                        .background(Color(t.color))
                        .borderWithRadius(
                            width = if (selected) 2.dp else 0.dp,
                            radius = 12f,
                            color = Color.White,
                        )
                        .semantics { this.selected = selected }
                        .clickable(role = Role.RadioButton) { tone.value = t }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = t.label,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        androidx.compose.foundation.layout.Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (d in DuelMode.entries) {
                val selected = d == duel.value
                // The selected format uses the sapphire accent fill with white text. The others
                // use the faint neutral overlay with the theme text color.
                val bg = if (selected) AppColors.accentFill(AppColors.sapphire) else AppColors.NeutralOverlay(0.06f)
                val fg = if (selected) Color.White else ColorResolver.textColor()
                // A click writes duel.value, which resizes the preview box through its aspect
                // ratio and also restarts the load effect.
                Box(
                    modifier = Modifier
                        .roundedClip(12f)
                        .background(bg)
                        .semantics { this.selected = selected }
                        .clickable(role = Role.RadioButton) { duel.value = d }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(text = d.label, color = fg, fontSize = 12.sp)
                }
            }
        }

        // The same message holder is passed to both BitmapActionHandler instances; when it is
        // non-null it appears under the chips.
        val msg = message.value
        if (msg != null) {
            Text(
                text = msg,
                color = AppColors.textMuted,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}
