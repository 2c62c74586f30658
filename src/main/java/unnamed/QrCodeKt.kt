/*
 * Builds the invite-sharing and QR-scanning widgets: a code row, a QR display dialog, a camera
 * scanner dialog and a share button. On the showing side, a join link is turned into a ZXing QR
 * bitmap by createQrBitmap and drawn by QrCodeImage. On the sharing side, the same link and code
 * go into a plain-text message through buildInviteMessage. On the scanning side, CameraX sends
 * preview frames to a QrCodeAnalyzer and passes each reported value to the caller. Each button
 * keeps its own remembered boolean that decides whether its dialog is in the composition, and it
 * resets that flag on dismiss or close.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Shows the invite code with a button that opens a scannable QR dialog,
 * optionally followed by a share button.
 */
@Composable
fun InviteCodeRow(
    code: String,
    modifier: Modifier = Modifier,
    label: String = "Invite code",
    joinName: String? = null,
    showShare: Boolean = true,
) {
    // Dialog visibility is local to this row, so each InviteCodeRow instance opens and closes its
    // own QR dialog independently.
    var showQr by remember { mutableStateOf(false) }
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "$label: $code",
                modifier = Modifier.weight(1f),
                color = textMuted, fontSize = 12.sp,
            )
            TextButton(
                onClick = { showQr = true },
                modifier = Modifier.defaultMinSize(minHeight = 48.dp),
            ) {
                Text("Show QR", color = purpleText, fontSize = 13.sp)
            }
        }
        // With showShare false, the share button is left out both here and inside the dialog
        // below.
        if (showShare) ShareInviteButton(code, joinName)
        // The Dialog exists only while showQr is true, so dismissing it by tapping outside or
        // pressing Close removes it from the composition entirely.
        if (showQr) {
            Dialog(onDismissRequest = { showQr = false }) {
                Column(
                    Modifier.clip(RoundedCornerShape(16.dp))
                        .background(bgSurface).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("Scan to join", color = textPrimary,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "Any phone camera works: it opens AlvaLio, or shows how to get it.",
                        color = textMuted, fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(16.dp))
                    // The QR encodes the join link rather than the bare code.
                    QrCodeImage(JoinLinkParser.buildJoinUrl(code, joinName), size = 220.dp)
                    Spacer(Modifier.height(12.dp))
                    Text(code, color = textMuted, fontSize = 13.sp)
                    // The dialog repeats the share button under the same showShare condition as
                    // the row, so the two places always agree.
                    if (showShare) ShareInviteButton(code, joinName)
                    Spacer(Modifier.height(4.dp))
                    TextButton(onClick = { showQr = false }) { Text("Close") }
                }
            }
        }
    }
}

/** Render [code] as a scannable QR image: dark modules on a white, rounded background. */
@Composable
fun QrCodeImage(code: String, size: Dp = 180.dp, modifier: Modifier = Modifier) {
    // The bitmap is always rendered at 512 by 512 pixels whatever the display size, then scaled
    // down to the size in dp; 220.dp on a 3x screen is 660 px, so it is upscaled slightly there.
    val px = 512
    // Keyed on code, the bitmap is rebuilt only when the encoded text changes, since filling it
    // takes about 262,000 setPixel calls on the composition thread.
    val bitmap = remember(code) { createQrBitmap(px, code) }
    // A null bitmap, from blank text or an encoding failure, means nothing is drawn and the
    // caller's layout simply loses this slot.
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = localized("QR code for invite code $code"),
            modifier = modifier.size(size).clip(RoundedCornerShape(8.dp))
                .background(Color.White).padding(10.dp),
        )
    }
}

/**
 * In-app QR scanner dialog. Asks for the camera permission if needed and
 * shows the camera preview with an aiming reticle.
 */
@Composable
fun QrScannerDialog(
    onCodeScanned: (String) -> Unit,
    onDismiss: () -> Unit,
    label: String = "Point your camera at the invite QR code",
    showDialog: Boolean = true,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The initial value reflects the permission already granted, so a user who allowed the camera
    // earlier goes straight to the preview without a prompt.
    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        )
    }
    // The permission result writes back into hasPermission, which recomposes the dialog and
    // switches between the preview and the explanation branch.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> hasPermission = granted }
    // Keyed on Unit, this runs once when the dialog enters the composition, so the system prompt
    // is not repeated on every recomposition; later requests come only from the Allow camera
    // button.
    LaunchedEffect(Unit) {
        if (!hasPermission) launcher.launch(Manifest.permission.CAMERA)
    }

    Dialog(onDismissRequest = onDismiss) {
        Box(
            Modifier.fillMaxWidth().height(420.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            // This branch, and therefore the camera binding, is only composed after permission is
            // granted, so CameraX is never started without it.
            if (hasPermission) {
                // The analyzer is remembered without keys, so one instance serves the dialog for
                // its whole life. With showDialog true (the default) the scanned value is trimmed
                // before it is handed on, and otherwise it is passed unchanged.
                val analyzer = remember {
                    QrCodeAnalyzer { value ->
                        onCodeScanned(if (showDialog) value.trim() else value)
                    }
                }
                // The analyzer is closed and the camera use cases are unbound when this branch
                // leaves the composition, for example when the dialog is dismissed or the scan
                // callback hides it.
                DisposableEffect(analyzer) {
                    onDispose {
                        analyzer.close()
                        val providerFuture = ProcessCameraProvider.getInstance(context)
                        providerFuture.addListener(
                            { providerFuture.get().unbindAll() },
                            ContextCompat.getMainExecutor(context),
                        )
                    }
                }
                // The factory runs once per AndroidView, so the camera provider is requested and
                // bound a single time rather than on each recomposition.
                AndroidView(
                    factory = { ctx ->
                        val previewView = PreviewView(ctx)
                        val providerFuture = ProcessCameraProvider.getInstance(ctx)
                        providerFuture.addListener({
                            // get() does not block here, because the listener only fires after the
                            // future has completed.
                            val provider = providerFuture.get()
                            val preview = Preview.Builder().build()
                                .also { it.setSurfaceProvider(previewView.surfaceProvider) }
                            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is
                            // still busy, so analysis always sees the newest image and no queue
                            // builds up.
                            val analysis = ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build()
                            // Frames are analysed on the main executor, so the scan callback can
                            // update Compose state directly.
                            analysis.setAnalyzer(ContextCompat.getMainExecutor(ctx), analyzer)
                            try {
                                // Unbinding first clears use cases left over from an earlier
                                // binding, so the new preview and analysis pair can claim the back
                                // camera.
                                provider.unbindAll()
                                // Binding to the composition's lifecycle owner lets CameraX stop
                                // and release the camera when that owner stops or is destroyed.
                                provider.bindToLifecycle(
                                    lifecycleOwner,
                                    CameraSelector.DEFAULT_BACK_CAMERA,
                                    preview,
                                    analysis,
                                )
                            } catch (_: Exception) {
                                // Camera unavailable; leave the dialog open.
                            }
                        }, ContextCompat.getMainExecutor(ctx))
                        previewView
                    },
                    modifier = Modifier.fillMaxSize(),
                )
                // Reticle so users know where to aim.
                Box(
                    Modifier.align(Alignment.Center)
                        .size(220.dp)
                        .border(2.dp, Color.White.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
                )
                Text(
                    label,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            } else {
                // Shown while permission is missing or was denied; the button below can ask again.
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        "Camera permission needed to scan a code.",
                        color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(12.dp))
                    Button(onClick = { launcher.launch(Manifest.permission.CAMERA) }) {
                        Text("Allow camera")
                    }
                }
            }
            // Declared last in the Box so it draws above the camera preview, which makes the close
            // control reachable in both permission states.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopStart).padding(4.dp)) {
                Text("✕", color = Color.White, fontSize = 18.sp)
            }
        }
    }
}

/** Text button that opens the in-app QR scanner and hands the scanned code to [onScan]. */
@Composable
fun ScanQrButton(onScan: (String) -> Unit, label: String = "Scan QR code instead") {
    var showScanner by remember { mutableStateOf(false) }

    TextButton(
        onClick = { showScanner = true },
        modifier = Modifier.defaultMinSize(minHeight = 48.dp),
    ) {
        Text(
            "📷 $label",
            color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
        )
    }

    if (showScanner) {
        // The scanner is hidden before onScan runs, so it leaves the composition after the first
        // reported code and the caller receives a value rather than a stream of repeats.
        QrScannerDialog(
            onCodeScanned = {
                showScanner = false
                onScan(it)
            },
            onDismiss = { showScanner = false },
        )
    }
}

/** Full-width pill button that shares the invite message through the system share sheet. */
@Composable
fun ShareInviteButton(code: String, joinName: String? = null) {
    val context = LocalContext.current
    // Each tap builds a fresh ACTION_SEND intent and wraps it in a chooser with no title, so the
    // user picks the target app every time.
    Button(
        onClick = {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, buildInviteMessage(code, joinName))
            }
            context.startActivity(Intent.createChooser(send, null))
        },
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp)
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = sapphire),
    ) { Text("Share invite") }
}

/** Text button that opens a dialog with the invite QR code, the code itself and a share button. */
@Composable
fun ShowQrButton(code: String, label: String = "Show QR", joinName: String? = null) {
    // Works like the dialog in InviteCodeRow, except that the share button inside it is always
    // shown.
    var showQr by remember { mutableStateOf(false) }
    TextButton(
        onClick = { showQr = true },
        modifier = Modifier.defaultMinSize(minHeight = 48.dp),
    ) {
        Text("▦ $label", color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
    if (showQr) {
        Dialog(onDismissRequest = { showQr = false }) {
            Column(
                Modifier.clip(RoundedCornerShape(16.dp)).background(bgSurface).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Scan to join", color = textPrimary,
                    fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Any phone camera works: it opens AlvaLio, or shows how to get it.",
                    color = textMuted, fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
                // As in InviteCodeRow, the QR carries the join URL built from code and joinName,
                // while the plain code is printed underneath for manual entry.
                QrCodeImage(JoinLinkParser.buildJoinUrl(code, joinName), size = 220.dp)
                Spacer(Modifier.height(12.dp))
                Text(code, color = textMuted, fontSize = 13.sp)
                ShareInviteButton(code, joinName)
                Spacer(Modifier.height(4.dp))
                TextButton(onClick = { showQr = false }) { Text("Close") }
            }
        }
    }
}

/** Encode [code] as a [size] x [size] QR bitmap (black on white); null when blank or on failure. */
fun createQrBitmap(size: Int, code: String): Bitmap? {
    // Blank or whitespace-only text returns null before ZXing is called, which is what makes
    // QrCodeImage draw nothing for an empty code.
    if (code.isBlank()) return null
    return try {
        // ZXing scales the module grid to fit the requested size. Error correction level M lets a
        // code with about 15% damage still decode, and MARGIN 1 keeps the quiet zone to one
        // module, which keeps the modules large.
        val matrix = QRCodeWriter().encode(
            code, BarcodeFormat.QR_CODE, size, size,
            mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                  EncodeHintType.MARGIN to 1),
        )
        // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
        // black and white: about 512 KB at 512 by 512.
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                // BitMatrix is indexed as column then row, the same order as setPixel. A set
                // module becomes opaque black and an unset one opaque white.
                bmp.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        bmp
    } catch (_: Exception) {
        // Encoding fails, for example when the text is too long for a QR code of this level, and
        // that is reported as null instead of crashing the composable.
        null
    }
}

/** The invite message we share: join link, manual code entry steps and a download link. */
fun buildInviteMessage(code: String, joinName: String?): String {
    // Each user-visible sentence is passed through localized on its own, while the URL and the
    // code are inserted unchanged.
    val heading = localized("Join me on AlvaLio! Tap to join:")
    val joinUrl = JoinLinkParser.buildJoinUrl(code, joinName)
    val manualSteps = localized("Or open AlvaLio, go to Profile, then Scan or enter an invite, and type this code:")
    val download = localized("Don't have AlvaLio yet? Get it here:")
    // The message has three blocks separated by blank lines: heading and join URL, the manual
    // steps followed by a space and the code (for code ABC123 that line ends in "code: ABC123"),
    // and the download prompt followed by the store link.
    return "$heading\n$joinUrl\n\n$manualSteps $code\n\n$download" +
        " https://play.google.com/store/apps/details?id=com.alvalio.app"
}
