// Names that the scene art, verse image, women's care, search and trainer media files call.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap

/** What the figure in a scene is doing (SceneArt's mood; the Vitality screen calls it FigurePose). NONE draws no posed figure. */
enum class ArtMood { NONE, WALKER, RUNNER, LIFTER, YOGA, SITTER, PRAISE, MEOW }

typealias FigurePose = ArtMood

/** How a scene figure looks: one of the figure tints (Tint's FIRST..FOURTH). */
typealias ArtSpec = Tint

/** The user's reduced-motion choice as SceneArt reads it (no provider: motion stays on). */
data class MotionPreference(val reduceMotion: Boolean)

object ReducedMotionKey {
    val LocalSoftPadLabel: ProvidableCompositionLocal<MotionPreference> = staticCompositionLocalOf { MotionPreference(false) }
}

/**
 * SceneArt's onDraw: the sky, the sun or moon, stars, drifting haze, the ground of the theme, and
 * the figures (the posed figure [spec] when a mood is set, else the small [figures] far off).
 */
class SceneCanvasDrawer(
    val palette: ScenePalette,
    val theme: SceneTheme,
    val particles: List<SceneParticle>,
    val time: Float,
    val sparkles: List<SceneParticle>,
    val seed: Int,
    val haze: List<SceneParticle>,
    val mood: ArtMood,
    val spec: ArtSpec,
    val figures: List<ArtSpec>,
    val intensity: Float?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(Brush.verticalGradient(palette.sky))
        if (theme == SceneTheme.NIGHT) drawTwinkles(particles, time, 1f, 0.6f)
        drawTwinkles(sparkles, time, 0.6f, 0.45f)
        drawGlow(Offset(size.width * 0.76f, size.height * 0.24f), size.minDimension * 0.07f, palette.accent)
        drawFoliage(haze, time, palette.glow, intensity ?: 0.35f, 0.3f, 0.5f)
        when (theme) {
            SceneTheme.FOREST -> drawTreeLine(palette.layers, seed)
            SceneTheme.MOUNTAIN -> {
                drawWaves(palette.layers, seed)
                drawRidge(size.height, size.width, 0.7f, 0.12f, 0.08f)
            }
            else -> drawWaves(palette.layers, seed)
        }
        if (mood != ArtMood.NONE) {
            drawSprite(size.height, this, theme, size.height, seed, poseFor(mood), spec, 0.5f, 0.34f, 0.5f, time)
        } else {
            figures.forEachIndexed { i, tint ->
                drawSprite(size.height, this, theme, size.height, seed, BodyPartRegistry.standPose, tint, (i + 1f) / (figures.size + 1f), 0.18f, 0.5f, time)
            }
        }
    }

    private fun poseFor(mood: ArtMood): FigureMotion = when (mood) {
        ArtMood.SITTER -> BodyPartRegistry.chairSit
        ArtMood.WALKER, ArtMood.RUNNER -> BodyPartRegistry.armSwing
        ArtMood.LIFTER -> BodyPartRegistry.boxLift
        ArtMood.YOGA, ArtMood.MEOW -> BodyPartRegistry.sideStretch
        ArtMood.PRAISE -> BodyPartRegistry.armReach
        ArtMood.NONE -> BodyPartRegistry.standPose
    }
}

/** The image formats of a share card (verse image, duel card): a 1080 px wide bitmap of [height] px. */
enum class DuelMode(val label: String, @JvmField val height: Int) {
    SQUARE("Square", 1080),
    STORY("Story", 1920);

    /** The height the 1080 px width is divided by for the preview's aspect. */
    val ratio: Int get() = height
    val ratioDivisor: Int get() = height
}

/** The sky behind a verse image; the colours are the scene skies' (SceneArt). */
enum class SkyTone(val label: String, val color: Long) {
    DAWN("Dawn", 0xFF6D28D9),
    DAY("Day", 0xFF0369A1),
    DUSK("Dusk", 0xFF831843),
    NIGHT("Night", 0xFF0F172A),
}

/** Rounded clip of [radius] dp (the same as clipRounded). */
fun androidx.compose.ui.Modifier.roundedClip(radius: Float): androidx.compose.ui.Modifier = clipRounded(radius)

/** One fact of the cycle facts card: an emoji, a title, the answer and where it comes from. */
data class CycleFact(val icon: String, val title: String, val body: String, val source: String)

/** The cycle facts card's list: the typical ranges the cycle insights use (CycleCalculator.buildInsights). */
object Sources {
    val items: List<CycleFact> = listOf(
        CycleFact("🗓️", "Cycle length", "21–35 days is the typical range. Outside it is worth mentioning to a doctor, especially if it's new.", "ACOG, NIH"),
        CycleFact("🩸", "Period length", "2–7 days is typical. Periods longer than 7 days are worth checking with a doctor.", "ACOG, NIH"),
        CycleFact("📈", "How much it varies", "Up to 7–9 days between your shortest and longest cycle is regular. Stress, sleep and health conditions such as PCOS can cause more; a doctor can help.", "ACOG, NIH"),
    )
}

/**
 * The period products card's view of PeriodReminders ("women_care" preferences), typed for Kotlin,
 * with the writes the card makes.
 */
object PeriodCareReminders {
    @Suppress("UNCHECKED_CAST")
    val refreshFlow: kotlinx.coroutines.flow.StateFlow<Int> get() = PeriodReminders.refreshFlow as kotlinx.coroutines.flow.StateFlow<Int>

    private fun prefs(ctx: android.content.Context) = ctx.applicationContext.getSharedPreferences("women_care", 0)

    fun getProducts(ctx: android.content.Context): Set<String> = PeriodReminders.getProducts(ctx).filterIsInstance<String>().toSet()

    fun getTodayLogs(ctx: android.content.Context): List<ProductLog> = PeriodReminders.getTodayLogs(ctx).filterIsInstance<ProductLog>()

    /** The last 48 hours of logs. */
    fun getLogs(ctx: android.content.Context): List<ProductLog> = PeriodReminders.getRecentLogs(ctx).filterIsInstance<ProductLog>()

    fun getLatestLog(ctx: android.content.Context, product: String): ProductLog? = PeriodReminders.getLatestLog(ctx, product)

    fun getIntervalMinutes(ctx: android.content.Context, product: String): Int = PeriodReminders.getIntervalMinutes(ctx, product)

    fun isFlaggedToday(ctx: android.content.Context, key: String): Boolean = PeriodReminders.isFlaggedToday(ctx, key)

    fun isReminderEnabled(ctx: android.content.Context): Boolean = PeriodReminders.isReminderEnabled(ctx)

    fun setFlaggedToday(ctx: android.content.Context, key: String, on: Boolean) = PeriodReminders.setFlag(ctx, key, on)

    /** Logs a change of [product] now, with the fullness picked ("" for none). */
    fun logChange(ctx: android.content.Context, product: String, volume: String = "") = PeriodReminders.recordEntry(ctx, product, volume)

    fun setProducts(ctx: android.content.Context, products: Set<String>) {
        prefs(ctx).edit().putStringSet("products", products).apply()
        PeriodReminders.bump()
    }

    /** Stores the "min_<product>" interval and re-arms the product's reminder from its latest log. */
    fun setIntervalMinutes(ctx: android.content.Context, product: String, minutes: Int) {
        prefs(ctx).edit().putInt("min_$product", minutes).apply()
        val latest = PeriodReminders.getLatestLog(ctx, product)
        if (latest != null && PeriodReminders.isReminderEnabled(ctx)) PeriodReminders.scheduleAlarm(ctx, latest.atMillis, product)
        PeriodReminders.bump()
    }

    /** Drops the newest log entry and rewrites the encrypted log as recordEntry writes it. */
    fun undoLast(ctx: android.content.Context) {
        val logs = getLogs(ctx)
        val newest = logs.maxByOrNull { it.atMillis } ?: return
        val kept = logs - newest
        prefs(ctx).edit().putString(
            "log",
            KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(kept.joinToString(";") { "${it.product},${it.atMillis},${it.volume}" }),
        ).apply()
        PeriodReminders.bump()
    }
}

/** The heavy-bleeding signs of the period products card, as phrases for its warning. */
object PeriodProductMerger {
    /**
     * The ticked flags, changes an hour or less apart at least three times in a row within the
     * logs (soaking through every hour for several hours), and a period past day 7.
     */
    fun flaggedPhrases(logs: List<ProductLog>, clots: Boolean, doubling: Boolean, overnight: Boolean, periodDay: Int): List<String> {
        val phrases = ArrayList<String>()
        if (clots) phrases.add("clots the size of a quarter or larger")
        if (doubling) phrases.add("needing two products at once")
        if (overnight) phrases.add("changing during the night")
        val times = logs.map { it.atMillis }.sorted()
        val hourly = times.zipWithNext().map { (a, b) -> b - a <= 3_600_000L }
        if (hourly.windowed(3).any { w -> w.all { it } }) phrases.add("soaking through every hour for several hours")
        if (periodDay > 7) phrases.add("bleeding for more than 7 days")
        return phrases
    }
}

/** InsightBubble as the care cards call it, with the accent colour by that name. */
@androidx.compose.runtime.Composable
fun InsightBubble(text: String, accent: androidx.compose.ui.graphics.Color) = InsightBubble(text, color = accent)

/** The green of a done mark (the birth-control card's "Taken today"). */
val AccentGreen: androidx.compose.ui.graphics.Color get() = Emerald

// ---- Baby art (BabyArtView, BabyArtCache, loadToneSettingsJob) ----

/** A skin tone of the baby art, keyed as the art files name it (light, medium, dark). */
typealias Tone = Shade

typealias ToneOption = Shade

/** One art file of the index: the angle it shows, its size, file name and SHA-256. */
data class ArtEntry(val angle: Int, val bytes: Long, val fileName: String, val sha256: String)

/** The parsed art index: for each tone, the art entries of each week (4..40). */
class ToneIndex(val tones: Map<Tone, Map<Int, List<ArtEntry>>>) {
    val artByTone: Map<Tone, Map<Int, List<ArtEntry>>> get() = tones

    /** The tones the index has art for, in Shade order. */
    fun availableTones(): ArrayList<Shade> = ArrayList(Shade.values().filter { it in tones })

    /** An index with any art in it (a malformed or empty one is not). */
    fun isLoaded(): Boolean = tones.isNotEmpty()

    companion object {
        val EMPTY = ToneIndex(emptyMap())
    }
}

/** The week BabyArtCache.findBestMatch settled on and its art entries on disk. */
data class LoadResult(val week: Int, val entries: List<ArtEntry>)

/** BabyArtView's tone settings: the tones with art, the chosen one, whether to show the view and whether art is still loading. */
class ToneSettings(val tones: List<Shade>, val selectedTone: Shade?, val ready: Boolean, val loading: Boolean)

/** Reads the tone settings as loadToneSettingsJob works them out. */
suspend fun loadToneSettings(context: android.content.Context): ToneSettings {
    val tones = androidx.compose.runtime.mutableStateOf(ArrayList<Shade>())
    val selected = androidx.compose.runtime.mutableStateOf<Shade?>(null)
    val muted = androidx.compose.runtime.mutableStateOf(true)
    val show = androidx.compose.runtime.mutableStateOf(true)
    loadToneSettingsJob(context, tones, selected, muted, show)
    return ToneSettings(tones.value, selected.value, show.value, muted.value)
}

/** The pictures of one week (all angles) and the week they belong to. */
class BabyArtImages(val bitmaps: List<androidx.compose.ui.graphics.ImageBitmap>, val week: Int)

/**
 * The baby art for [week] in [tone]: the nearest week with art, its missing files downloaded,
 * decoded in angle order. Null without a tone, without art, or when nothing decodes.
 */
suspend fun loadBabyArt(context: android.content.Context, week: Int, tone: Shade?): BabyArtImages? {
    if (tone == null) return null
    val match = BabyArtCache.findBestMatch(context, tone, week) ?: return null
    BabyArtCache.downloadForTone(context, tone, match.week)
    val found = BabyArtCache.findBestMatch(context, tone, week) ?: return null
    val dir = BabyArtCache.getCacheDir(context)
    val bitmaps = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        found.entries.mapNotNull { android.graphics.BitmapFactory.decodeFile(java.io.File(dir, it.fileName).path)?.asImageBitmap() }
    }
    return if (bitmaps.isEmpty()) null else BabyArtImages(bitmaps, found.week)
}

/** Stores the chosen tone where loadToneSettingsJob reads it. */
fun saveToneSetting(context: android.content.Context, tone: Shade) {
    context.getSharedPreferences("baby_art", 0).edit().putString("tone", tone.key).apply()
}

/** The fruit or thing the baby is about as big as. */
val WeekInfo.fruit: String get() = size

/**
 * Pregnancy facts as the baby art view reads them: the week's info (CycleCalculator) and the
 * baby's typical length in cm from week 8, head to bottom until week 19 and head to heel from 20.
 */
object PregnancyWeekFacts {
    fun pregnancyWeekInfo(week: Int): WeekInfo = CycleCalculator.pregnancyWeekInfo(week)

    val babyLengthsCm: Map<Int, Double> = mapOf(
        8 to 1.6, 9 to 2.3, 10 to 3.1, 11 to 4.1, 12 to 5.4, 13 to 7.4, 14 to 8.7, 15 to 10.1,
        16 to 11.6, 17 to 13.0, 18 to 14.2, 19 to 15.3, 20 to 25.6, 21 to 26.7, 22 to 27.8,
        23 to 28.9, 24 to 30.0, 25 to 34.6, 26 to 35.6, 27 to 36.6, 28 to 37.6, 29 to 38.6,
        30 to 39.9, 31 to 41.1, 32 to 42.4, 33 to 43.7, 34 to 45.0, 35 to 46.2, 36 to 47.4,
        37 to 48.6, 38 to 49.8, 39 to 50.7, 40 to 51.2,
    )
}

// ---- Search (SearchScreen) ----

/**
 * The feature catalog as the search screen calls it, typed for Kotlin. listTiles' first flag is
 * the faith flag of FeatureCatalog2.listTiles.
 */
object SearchCatalog {
    fun listTiles(faith: Boolean, isFemale: Boolean): List<MenuItem2> =
        FeatureCatalog2.listTiles(faith, isFemale).filterIsInstance<MenuItem2>()

    fun normalizeForSearch(text: String): String = FeatureCatalog2.normalizeForSearch(text)
}

/**
 * The search screen's "isPremium" flag is the faith mode: it picks the faith tiles of the catalog
 * and the faith titles (Bible, prayer list, devotional) of the popular list.
 */
val UserProfile.subscription: JourneyMode get() = contentMode

fun JourneyMode.isPremium(): Boolean = isFaith

/** Today's body-energy plan (a flare or empty day is a rest day), as the cycle screen's step line asks it. */
fun bodyEnergyRest(u: AppState): PlanState = u.bodyEnergyPlan()

// ---- Trainer media (TrainerMediaViews, FileCacheLoader) ----

/** The media URL checks and the auth header of the trainer feed. */
typealias VideoNameUtils = RoutineFeedParser

/**
 * The trainer clips cached on disk, one file per sanitized URL, in cacheDir/trainer-video (as the
 * trainer photos lie in cacheDir/trainer-img). FileCacheLoader does the downloads.
 */
object VideoFileCache {
    /** When a download of a key last failed, for FileCacheLoader's retry wait. */
    val lastAttempt: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** One lock per key, so a URL downloads once at a time. */
    val locks: MutableMap<String, kotlinx.coroutines.sync.Mutex> = java.util.concurrent.ConcurrentHashMap()

    fun cacheDir(context: android.content.Context): java.io.File =
        java.io.File(context.cacheDir, "trainer-video").apply { mkdirs() }

    fun fileNameFor(cacheKey: String): String = Integer.toHexString(cacheKey.hashCode()) + ".mp4"

    /** The cached file of a sanitized URL, or null when it is not on disk. */
    fun findFile(context: android.content.Context, cacheKey: String): java.io.File? =
        java.io.File(cacheDir(context), fileNameFor(cacheKey)).takeIf { it.isFile }

    fun getCachedFile(context: android.content.Context, cacheKey: String): java.io.File? = findFile(context, cacheKey)

    /** The clip of [url] from the cache, downloading it first when missing; null when it can't be had. */
    suspend fun cache(context: android.content.Context, url: String): java.io.File? = FileCacheLoader(url, context).load()
}

/** A muted looping clip player for [path], reporting the video size, the first frame and a failure. */
fun VideoPlayerState(path: String, onReady: (Int, Int) -> Unit, onFirstFrame: () -> Unit, onError: (Int) -> Unit): VideoPlayerState =
    VideoPlayerState(path, onReady, onFirstFrame, { result: Boolean -> onError(if (result) 1 else 0) })

/** Turns play on or off for the clip on screen (applied once the player is ready). */
fun VideoPlayerState.updateAutoPlay(on: Boolean) {
    autoPlay = on
    applyPlayState()
}

/** The trainer photo at [url]: downloaded and cached by loadFileBitmap; null for a URL that isn't an https image. */
suspend fun PhotoBitmapProducer(context: android.content.Context, url: String): androidx.compose.ui.graphics.ImageBitmap? {
    val safe = RoutineFeedParser.sanitizeMediaUrl(url, false)
    if (safe.isEmpty()) return null
    return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { loadFileBitmap(context, safe) }?.asImageBitmap()
}

/** A poster for a trainer clip: its first frame, read from the clip's URL; null without a usable URL. */
suspend fun PosterBitmapLoader(context: android.content.Context, videoUrl: String?): androidx.compose.ui.graphics.ImageBitmap? {
    val safe = RoutineFeedParser.sanitizeMediaUrl(videoUrl, true)
    if (safe.isEmpty()) return null
    return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(safe, HashMap())
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }?.asImageBitmap()
}

/** The trainer video dialog's safety timeout: a video still loading after 30 s counts as failed (DelayedFlagSetter). */
suspend fun failAfterTimeout(loading: androidx.compose.runtime.MutableState<Boolean>, failed: androidx.compose.runtime.MutableState<Boolean>) =
    DelayedFlagSetter(loading, failed).run()

/** Opens [url] in the browser; nothing happens when no app can open it. */
fun openInBrowser(context: android.content.Context, url: String) {
    try {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
    }
}

/**
 * The clip's view: a TextureView whose surface the player draws on. Playing is asked for while
 * the surface exists; the player prepares once it is there and lets go of it when it goes.
 */
fun VideoPlayerState.createVideoView(context: android.content.Context, label: String?): android.view.TextureView {
    val state = this
    return android.view.TextureView(context).apply {
        contentDescription = label
        surfaceTextureListener = object : android.view.TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: android.graphics.SurfaceTexture, width: Int, height: Int) {
                state.surface = android.view.Surface(texture)
                state.playRequested = true
                state.prepare()
            }

            override fun onSurfaceTextureSizeChanged(texture: android.graphics.SurfaceTexture, width: Int, height: Int) = Unit

            override fun onSurfaceTextureDestroyed(texture: android.graphics.SurfaceTexture): Boolean {
                state.playRequested = false
                state.release()
                state.surface?.release()
                state.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: android.graphics.SurfaceTexture) = Unit
        }
    }
}

/**
 * The weekly rest day reads as the Sabbath when it is kept as one (faith mode), as on the walk
 * screen (UserProfile.sabbath.isActive); the cycle screen asks it when today has no step goal.
 */
fun JourneyMode.isObservedToday(): Boolean = isActive

/**
 * The verse image (BitmapLoadTask): a 1080 px wide card of the chosen format, filled with the
 * chosen sky colour, with the verse centred in white and its reference, translation and
 * attribution under it. Null until a tone and a format are chosen.
 */
fun decodeBitmap(content: ShareContent, tone: androidx.compose.runtime.MutableState<Any?>, format: androidx.compose.runtime.MutableState<Any?>): android.graphics.Bitmap? {
    val sky = tone.value as? SkyTone ?: return null
    val mode = format.value as? DuelMode ?: return null
    val width = 1080
    val margin = 96
    val bitmap = android.graphics.Bitmap.createBitmap(width, mode.height, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.drawColor(sky.color.toInt())
    fun layout(text: String, size: Float, face: android.graphics.Typeface, alpha: Int): android.text.StaticLayout {
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.argb(alpha, 255, 255, 255)
            textSize = size
            typeface = face
        }
        return android.text.StaticLayout.Builder.obtain(text, 0, text.length, paint, width - 2 * margin)
            .setAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
            .build()
    }
    val verse = layout(content.text, if (mode == DuelMode.STORY) 60f else 52f, android.graphics.Typeface.SERIF, 255)
    val reference = listOf(content.title, content.translation).filter { it.isNotBlank() }.joinToString(" · ")
    val under = layout(reference, 36f, android.graphics.Typeface.DEFAULT_BOLD, 220)
    val total = verse.height + 48 + under.height
    var top = ((mode.height - total) / 2f).coerceAtLeast(margin.toFloat())
    for (part in listOf(verse, under)) {
        canvas.save()
        canvas.translate(margin.toFloat(), top)
        part.draw(canvas)
        canvas.restore()
        top += part.height + 48
    }
    if (content.attribution.isNotBlank()) {
        val note = layout(content.attribution, 24f, android.graphics.Typeface.DEFAULT, 170)
        canvas.save()
        canvas.translate(margin.toFloat(), mode.height - margin - note.height.toFloat())
        note.draw(canvas)
        canvas.restore()
    }
    return bitmap
}
