/*
 * Shows a dialog that previews a rendered duel card and lets the user share or save it. Whenever
 * the chosen DuelMode, the name toggle or the duel itself changes, a launched effect renders a new
 * bitmap through DuelShareImage.render. The preview, Share and Save all read that one bitmap
 * state. Share and Save stay disabled until a bitmap exists, and both report back through an
 * onText callback whose message appears under the controls. The preview box keeps a
 * width-to-height ratio of 1080 over the mode's ratioDivisor and is capped at 360dp tall.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DuelShareDialog(m: DuelShare, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The card starts in STORY mode. Since the state is remembered, the chosen mode survives
    // recomposition but not removal of the dialog.
    var mode by remember { mutableStateOf(DuelMode.STORY) }
    var showName by remember { mutableStateOf(true) }
    // Stays null only until the first render finishes. Later renders replace it without clearing
    // it, so the old preview stays visible while a new one is made.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Holds the latest status message handed back by shareImage or saveImage. It stays null, and
    // shows nothing, until one of them calls onText.
    var shareText by remember { mutableStateOf<String?>(null) }

    // Because mode, showName and m are the keys, changing any of them cancels a render still
    // running and starts a new one. A render that has been cancelled never assigns its result.
    LaunchedEffect(mode, showName, m) {
        bitmap = DuelShareImage.render(context, m, mode, showName)
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = solidSurface,
        title = {
            Text(
                if (m.tied) "Share the tie" else "Share my win",
                color = textPrimary,
            )
        },
        confirmButton = {
            TextButton(
                onClick = { shareImage(scope, bitmap, context, m, onText = { shareText = it }) },
                enabled = bitmap != null,
            ) { Text(ShareButtonStrings.share) }
        },
        dismissButton = {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The Save button exists only on API 29 and above. On older devices the dialog
                // offers only Share and Close.
                if (Build.VERSION.SDK_INT >= 29) {
                    TextButton(
                        onClick = { saveImage(scope, bitmap, context, onText = { shareText = it }) },
                        enabled = bitmap != null,
                    ) { Text(ShareButtonStrings.save) }
                }
                TextButton(onClick = onDismiss) { Text(ShareButtonStrings.close) }
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The rounded-rect preview, capped at 360dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 360.dp)
                        .aspectRatio(1080f / mode.ratioDivisor.toFloat(), matchHeightConstraintsFirst = true)
                        .align(Alignment.CenterHorizontally)
                        .clipRounded(12f)
                        .background(NeutralOverlay(0.06f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The bitmap is copied into a local val so the null check smart-casts. A
                    // delegated var cannot be smart-cast.
                    val preview = bitmap
                    if (preview == null) {
                        // This spinner appears only before the first bitmap arrives. It does not
                        // come back on later re-renders, because bitmap is never set back to null.
                        CircularProgressIndicator(color = cobalt)
                    } else {
                        Image(
                            bitmap = preview.asImageBitmap(),
                            contentDescription = StringResources.localized("Preview of your duel card"),
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Ratio picker.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    // Inside this loop m is the DuelMode being drawn, not the DuelShare parameter
                    // of the dialog. Tapping a chip sets mode, which triggers the LaunchedEffect
                    // to render again.
                    DuelMode.values().forEach { m ->
                        val selected = m == mode
                        Box(
                            modifier = Modifier
                                .clipRounded(12f)
                                .background(if (selected) accentFill(sapphire) else NeutralOverlay(0.06f))
                                .semantics { this.selected = selected }
                                .clickable(role = Role.RadioButton) { mode = m }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                m.label,
                                color = if (selected) Color.White else unselectedTextColor(),
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
                // The name switch is hidden when the name is blank. In that case showName keeps
                // its default of true and is still passed to render.
                if (!m.name.isBlank()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Show my name", color = textPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
                        // Toggling the switch changes a key of the LaunchedEffect, so the preview
                        // is rendered again with or without the name.
                        Switch(checked = showName, onCheckedChange = { showName = it })
                    }
                }
                // The message stays until a later share or save call replaces it. Nothing in this
                // dialog clears it.
                shareText?.let {
                    Text(it, color = textMuted, fontSize = 12.sp, modifier = Modifier.padding(top = 8.dp))
                }
            }
        },
    )
}
