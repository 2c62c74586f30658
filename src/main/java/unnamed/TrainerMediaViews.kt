/*
 * Composables that show trainer media: photos, looping clips cached on disk with poster fallbacks,
 * a tappable card and a full-screen dialog player. TrainerMotion turns a clip URL into an .mp4
 * name, looks it up in VideoFileCache and downloads it on the IO dispatcher on a miss. It then
 * hands the file to LoopingClip, which keys ClipSurface on the path so each file gets its own
 * VideoPlayerState. TrainerCard opens TrainerVideoDialog, whose view factory, timeout effect and
 * Retry button share the loading, failed and retry-key states. resolveVideoFiles warms the cache
 * for a list of URLs.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plays one file in a view that fills its box and crops the overflow. The poster bitmap sits
 * underneath until the player reports its first frame, and errors go to onError. The player is
 * built once for this composition, so the caller must key it on the file.
 */
@Composable
private fun ClipSurface(
    file: File, autoPlay: Boolean, modifier: Modifier,
    label: String?, bitmap: ImageBitmap?, onError: (Int) -> Unit,
) {
    // Starts at 16:9 until onReady reports real dimensions; a report with zero width or height
    // keeps the previous ratio.
    val aspect = remember { mutableFloatStateOf(16f / 9f) }
    val ready = remember { mutableStateOf(false) }

    // The player lambda is captured only once, so it reads this holder to always call the newest
    // onError the caller passed.
    val latestOnError = androidx.compose.runtime.rememberUpdatedState(onError)
    val player = remember {
        VideoPlayerState(
            path = file.path,
            onReady = { w, h -> if (h > 0 && w > 0) aspect.floatValue = w.toFloat() / h.toFloat() },
            onFirstFrame = { ready.value = true },
            onError = { code -> latestOnError.value(code) }
        )
    }

    // SideEffect runs after every successful recomposition, so a changed autoPlay reaches the
    // player without rebuilding it.
    SideEffect { player.updateAutoPlay(autoPlay) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    
    // The lifecycle is only a key here: if it changes, or the composable leaves, the player is
    // disposed.
    DisposableEffect(lifecycle, player) {
        onDispose { player.dispose() }
    }

    // prepare runs once per player; the watchdog below runs alongside it in its own effect.
    LaunchedEffect(player) {
        player.prepare()
    }
    // Keeps the clip playing: retries a player stuck unprepared and restarts a stalled one.
    LaunchedEffect(player) { runMediaPlayerWatchdog(player) }

    BoxWithConstraints(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.Center,
    ) {
        val maxWidth = this.maxWidth
        val maxHeight = this.maxHeight

        // Zero or unbounded constraints, for example inside a scrolling parent, would make the
        // ratio below divide by zero or infinity, so the view falls back to full width at the
        // video's aspect.
        val videoModifier = if (maxHeight <= 0.dp || maxWidth <= 0.dp || maxHeight == Dp.Infinity || maxWidth == Dp.Infinity) {
            Modifier.fillMaxWidth().aspectRatio(aspect.floatValue)
        } else {
            // For a 300×300 dp box and a 16:9 clip, 1.78 > 1.0, so the view is 533×300 dp and
            // clipToBounds trims about 117 dp off each side. A 400×200 box has ratio 2.0 > 1.78,
            // so the view is 400×225 dp.
            val containerAspect = maxWidth / maxHeight

            if (aspect.floatValue > containerAspect) {
                // The video is WIDER than the container. Constrain by height to CROP the sides.
                Modifier.requiredSize(width = maxHeight * aspect.floatValue, height = maxHeight)
            } else {
                // The video is TALLER than the container. Constrain by width to CROP the top/bottom.
                Modifier.requiredSize(width = maxWidth, height = maxWidth / aspect.floatValue)
            }
        }

        // Box stacks later children on top, so the video view drawn next covers this poster once
        // it has content. Once ready is set, the poster is dropped.
        if (!ready.value && bitmap != null) {
            Image(
                bitmap = bitmap, contentDescription = null,
                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
            )
        }

        // The factory runs only once per view, so the label passed at creation stays in place even
        // if the label changes later.
        AndroidView(
            factory = {
                val view = player.createVideoView(it, label)
                view
            },
            modifier = videoModifier
        )
    }
}

/**
 * Wraps ClipSurface so that a different file path throws away the old composition, including its
 * remembered player and effects.
 */
@Composable
private fun LoopingClip(
    file: File, autoPlay: Boolean, modifier: Modifier,
    label: String?, bitmap: ImageBitmap?, onError: (Int) -> Unit,
) {
    // Keyed on the path so another file gets a fresh player.
    key(file.absolutePath) {
        ClipSurface(file, autoPlay, modifier, label, bitmap, onError)
    }
}

/**
 * Shows a network image scaled by `scale`; until a bitmap exists, the same modifier draws a plain
 * bgSurface box so the layout does not jump.
 */
@Composable
fun RemoteImage(
    url: String, modifier: Modifier = Modifier,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    // The producer restarts whenever url changes.
    val bmp by produceState<ImageBitmap?>(null, url) {
        BitmapLoader(context, url)
    }
    val image = bmp
    if (image != null) {
        Image(
            bitmap = image, contentDescription = contentDescription,
            modifier = modifier, contentScale = scale,
        )
    } else {
        Box(modifier = modifier.background(bgSurface))
    }
}

/**
 * Shows a 16:9 photo tile with a caption. The tile is tappable only when videoUrl is non-empty,
 * and a tap opens the full-screen video dialog.
 */
@Composable
fun TrainerCard(clip: TrainerClip, modifier: Modifier = Modifier) {
    var showVideo by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clipRounded(14)
                .then(if (clip.videoUrl.isNotEmpty()) Modifier.clickable { showVideo = true } else Modifier),
        ) {
            if (clip.photoUrl.isNotEmpty()) {
                // trim drops the trailing space when trainer is empty, so the description becomes
                // "Trainer" rather than "Trainer ".
                RemoteImage(clip.photoUrl, Modifier.fillMaxSize(), contentDescription = "Trainer ${clip.trainer}".trim())
            } else {
                // A solid fill stands in when there is no photo, so the play button still has a
                // backdrop.
                Box(Modifier.fillMaxSize().background(Color(0xFF1F1147)))
            }
            if (clip.videoUrl.isNotEmpty()) {
                Box(
                    modifier = Modifier.align(Alignment.Center).size(56.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Default.PlayArrow, "Watch the trainer", modifier = Modifier.size(34.dp), tint = Color.White)
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // With an empty trainer and a video, the caption reads "Watch Your trainer
                // demonstrate this"; without a video it reads "With Your trainer".
                val trainerName = clip.trainer.ifEmpty { "Your trainer" }
                Text(
                    text = if (clip.videoUrl.isNotEmpty()) "Watch $trainerName demonstrate this" else "With $trainerName",
                    color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                )
                if (clip.credit.isNotEmpty()) Text(clip.credit, color = textMuted, fontSize = 10.sp)
            }
        }
    }

    // The dialog is composed outside the Column, and dismissing it clears showVideo so the card
    // can open it again.
    if (showVideo) {
        TrainerVideoDialog(clip, onDismiss = { showVideo = false })
    }
}

/**
 * Shows a cached looping clip when one can be found or downloaded. Otherwise it falls back to the
 * poster, then an offline message, then the caller's placeholder.
 */
@Composable
fun TrainerMotion(
    videoUrl: String?, autoPlay: Boolean, modifier: Modifier = Modifier, label: String? = null,
    showPlaceholderFallback: Boolean = true,
    placeholder: @Composable (Modifier) -> Unit,
) {
    val context = LocalContext.current
    // Any extension is replaced with .mp4: "clips/squat.webm" becomes "clips/squat.mp4", and a
    // name with no dot just gets ".mp4" appended.
    val mp4Name = videoUrl?.let { it.substringBeforeLast('.') + ".mp4" }
    // The synchronous cache lookup runs once per mp4Name. A sanitized URL that comes back empty
    // means no lookup, and cachedFile stays null.
    val cachedFile = remember(mp4Name) { mp4Name?.let { RoutineFeedParser.sanitizeMediaUrl(it, true).takeIf(String::isNotEmpty)?.let { VideoFileCache.getCachedFile(context, it) } } }
    // Seeded with the cache hit, so a cached clip plays on the first frame without waiting for the
    // effect.
    val resolvedFile = remember(mp4Name) { androidx.compose.runtime.mutableStateOf(cachedFile) }
    // True once the lookup is settled: there was a cache hit, there is no URL, or a download
    // failed. While false, only the poster may show.
    val noClip = remember(mp4Name) { mutableStateOf(cachedFile != null || mp4Name == null) }

    // Runs only on a cache miss. A downloaded file replaces resolvedFile and starts playback; a
    // null result ends the lookup so the fallbacks take over.
    LaunchedEffect(mp4Name) {
        if (mp4Name != null && cachedFile == null) {
            withContext(Dispatchers.IO) {
                val file = VideoFileCache.cache(context, mp4Name)
                if (file != null) resolvedFile.value = file else noClip.value = true
            }
        }
    }

    // The poster is keyed on the original videoUrl, not the .mp4 name, so it reloads only when the
    // URL itself changes.
    val posterBitmap by produceState<ImageBitmap?>(null, videoUrl) {
        value = PosterBitmapLoader(context, videoUrl)
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val file = resolvedFile.value
        // Set when a cached clip can't be played, so the poster shows instead.
        // Keyed on `file` so a newly downloaded clip gets a fresh flag.
        val clipFailed = remember(file) { mutableStateOf(false) }
        if (file != null && !clipFailed.value) {
            LoopingClip(
                file, autoPlay,
                Modifier.fillMaxSize().clipRounded(16),
                label,
                posterBitmap,
                onError = { clipFailed.value = true }
            )
            // Ends the Box content so none of the fallbacks below are composed while the clip is
            // shown.
            return@Box
        }

        // The fallback order is: while a download is pending, show the poster or nothing. After
        // that, show the poster, else the offline message if a URL exists, else the placeholder.
        val fallbackBitmap = posterBitmap

        // Until the clip lookup is done only the poster shows; afterwards fall back further
        if (!noClip.value) {
            // Nothing but the poster while the clip may still be downloading
            if (fallbackBitmap != null) {
                Image(
                    bitmap = fallbackBitmap,
                    contentDescription = label,
                    modifier = Modifier
                        .fillMaxSize()
                        .clipRounded(16),
                    contentScale = ContentScale.Crop
                )
            }
        } else if (fallbackBitmap != null) {
            Image(
                bitmap = fallbackBitmap,
                contentDescription = label,
                modifier = Modifier
                    .fillMaxSize()
                    .clipRounded(16),
                contentScale = ContentScale.Crop
            )
        } else {
            // A URL with no clip and no poster most likely means the download failed, so an
            // offline hint is shown instead of the generic placeholder.
            if (videoUrl != null) {
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = label ?: "Your trainer", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(6.dp))
                    Text(text = "Your trainer's video shows when you're back online.", color = textMuted, fontSize = 12.sp, textAlign = TextAlign.Center)
                }
            } else {
                placeholder(Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Shows the photo from url with Fit scaling, and the caller's placeholder until a bitmap has been
 * produced.
 */
@Composable
fun TrainerPhotoOr(
    url: String, modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val bmp by produceState<ImageBitmap?>(null, url) {
        value = PhotoBitmapProducer(context, url)
    }
    val image = bmp
    if (image != null) {
        Image(
            bitmap = image, contentDescription = contentDescription,
            modifier = modifier, contentScale = ContentScale.Fit, // show the whole frame, not a crop
        )
    } else {
        placeholder()
    }
}

/**
 * Full-screen black dialog that streams the clip from its sanitized URL, with a spinner, an error
 * panel offering Retry and Open in browser, and a header with the routine id, trainer and close
 * button.
 */
@Composable
fun TrainerVideoDialog(clip: TrainerClip, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val url = remember(clip.videoUrl) { RoutineFeedParser.sanitizeMediaUrl(clip.videoUrl, true) }

    val loading = remember { mutableStateOf(true) }
    // An empty sanitized URL starts in the failed state. The error panel then shows with neither
    // button, since both need a non-empty url.
    val failed = remember { mutableStateOf(url.isEmpty()) }
    // The holder is handed to the view factory and cleared when the dialog leaves composition.
    val player = remember { mutableStateOf<Any?>(null) }
    val playerRetryKey = remember { mutableIntStateOf(0) }

    androidx.compose.runtime.DisposableEffect(Unit) {
        onDispose {
            player.value = null
        }
    }

    // Safety timeout: if the video is still loading after a while, show the error
    androidx.compose.runtime.LaunchedEffect(loading.value, failed.value, playerRetryKey.intValue) {
        // The effect is keyed on loading, failed and the retry key, so each change cancels the
        // running timeout and starts it again, and each retry gets a full wait.
        failAfterTimeout(loading, failed)
    }

    // With the platform width off and decorFitsSystemWindows set to false, the dialog can cover
    // the whole screen. That is why the header row adds status bar padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart) {
            if (!failed.value) {
                // A new retry key builds a fresh player view.
                key(playerRetryKey.intValue) {
                    // The factory gets the loading and failed states so the view itself can clear
                    // the spinner or switch to the error panel.
                    AndroidView(
                        factory = { ctx ->
                            createDialogVideoView(ctx, url, player, loading, failed)
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                if (loading.value) {
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(36.dp),
                        color = Color.White,
                        strokeWidth = 3.dp,
                    )
                }
            } else {
                Column(
                    modifier = Modifier.align(Alignment.Center).padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("This video could not be played here.", color = Color.White, fontSize = 15.sp)
                    Text("Check your connection, or open it in your browser.",
                        color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp,
                        modifier = Modifier.padding(top = 4.dp))
                    if (url.isNotEmpty()) {
                        // Retry resets both flags and raises the key, for example from 0 to 1. The
                        // key block then builds a new view, and the timeout effect restarts.
                        androidx.compose.material3.TextButton(onClick = {
                            failed.value = false
                            loading.value = true
                            playerRetryKey.intValue++
                        }) { Text("Retry", color = androidx.compose.ui.graphics.Color.White) }
                    }
                    if (url.isNotEmpty()) {
                        androidx.compose.material3.TextButton(onClick = { openInBrowser(context, url) }
                        ) { Text("Open in browser", color = androidx.compose.ui.graphics.Color.White) }
                    }
                }
            }
            // Composed after the video or error content, so the header and close button stay on
            // top of them.
            Row(
                modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    if (clip.routineId.isNotEmpty()) Text(clip.routineId, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    if (clip.trainer.isNotEmpty()) Text(clip.trainer, color = Color.White.copy(alpha = 0.75f), fontSize = 12.sp)
                }
                // The close button calls onDismiss directly, the same as a back press or outside
                // tap through onDismissRequest.
                Box(
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)).clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("✕", color = Color.White, fontSize = 18.sp)
                }
            }
        }
    }
}

/**
 * Caches each URL's .mp4 form one after another on the caller's coroutine context. distinct skips
 * duplicates, and any Throwable from one entry is dropped so the rest still run.
 */
suspend fun resolveVideoFiles(context: Context, list: ArrayList<String>) {
    list.distinct().forEach { url ->
        try {
            VideoFileCache.cache(context, url.substringBeforeLast('.') + ".mp4")
        } catch (ignored: Throwable) {
        }
    }
}
