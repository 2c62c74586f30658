package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.BibleListeningService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads Bible chapters aloud verse by verse. The verse being read is kept in [state]
 * so the reader can mark it; when a chapter ends, listening moves on to the next
 * chapter or book unless the repeat mode or the sleep timer says otherwise.
 *
 * Without an unlock, listening is a preview limited per session and per day.
 */
object BibleListeningController {

    /** Plays chapters aloud verse by verse starting at verse [index], moving on chapter by chapter. */
    internal suspend fun playChapter(index: Int) {
        val ctx = appContext ?: return
        // Take audio focus before reading; it is given up again when listening stops.
        val am = ctx.getSystemService(AudioManager::class.java)
        // With no AudioManager, or when the focus request throws, playback goes ahead as if focus
        // were granted. Only an explicit refusal stops it.
        val focused = am == null || run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                runCatching {
                    @Suppress("DEPRECATION")
                    am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                }.getOrDefault(true)
            } else {
                val req = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
                    )
                    .setWillPauseWhenDucked(false)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()
                // Kept so abandonAudioFocus can release this same request.
                focusRequest = req
                runCatching { am.requestAudioFocus(req) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED }.getOrDefault(true)
            }
        }
        if (!focused) {
            // Don't play over another app's audio.
            mutableState.update { it.copy(playing = false, error = "Another app is using audio. Try again in a moment.") }
            return
        }
        var position = index
        while (true) {
            val now = mutableState.value
            val isAncient = now.translation == "ANCIENT"
            val books = try {
                // A null translation throws here and is reported through the catch below.
                if (isAncient) ApocryphaCatalog.loadBooks(ctx) else BibleStore.loadBible(ctx, now.translation!!)
            } catch (e: Exception) {
                mutableState.update { it.copy(playing = false, loading = false, error = e.message ?: "Couldn't open the Bible.") }
                return
            }
            val chapter = now.book!!
            val verses = books.chapter(now.chapter, chapter)
            if (verses.isEmpty()) { reset(); return }
            // For the Apocrypha the audio chapter is shifted by one less than the
            // book's cached chapter count.
            val offset = if (isAncient) (ApocryphaCatalog.cachedBooks?.firstOrNull { it.code == chapter }?.chapterCount ?: 1) - 1 else 0
            // The chapter's audio comes from a voice pack keyed by translation,
            // book and audio chapter; translations without audio get no key.
            val libTranslation = now.translation!!
            val libChapter = now.chapter + offset
            val libKey = if (libTranslation in BibleAudio.AUDIO_TRANSLATIONS || libTranslation == "RVES" || libTranslation == "ANCIENT") {
                // The slug lowercases the book code and turns each run of other characters into
                // one underscore. For example, "Song of Songs" in "KJV", chapter 3, gives the key
                // "bkjv_song_of_songs_3".
                val slug = Regex("[^a-z0-9]+").replace(chapter.lowercase(Locale.ROOT), "_").trim('_')
                "b${libTranslation.lowercase(Locale.ROOT)}_${slug}_$libChapter"
            } else null
            val voice = if (libTranslation == "RVES") "es_heart" else "af_heart"
            // Any failure preparing the voice leaves source null, which leads to the no-audio
            // message below.
            var source = libKey?.let { runCatching { VoiceManager.ensureVoiceDefaults(ctx, voice, it) }.getOrNull() }
            // Loading is done: show the book title, verse count and reader.
            mutableState.update { it.copy(loading = false, bookTitle = books.resolveAlias(chapter, true),
                chapterShift = offset, verseCount = verses.size, reader = "Grace") }
            if (source == null) {
                val noAudio = when {
                    libKey == null -> "No audio yet for this translation. The King James Version has audio."
                    libTranslation == "KJV" -> "Grace's recording couldn't be loaded. Check your connection and try again."
                    isAncient -> "Grace hasn't recorded this chapter yet, or it couldn't be loaded. Check your connection and try again."
                    else -> "No audio yet for this translation. The King James Version has audio."
                }
                mutableState.update { it.copy(playing = false, error = noAudio) }
                abandonAudioFocus(); return
            }
            // Positions are 1-based and run up to verses.size inclusive, hence verses[position -
            // 1].
            while (position <= verses.size) {
                val stop = mutableState.value
                // The sleep timer is checked before each verse. A sleepEndsAt of 0 means no timer.
                if (stop.sleepEndsAt > 0L && System.currentTimeMillis() >= stop.sleepEndsAt) { reset(); return }
                // A preview stops after two verses this session or when today's free plays are used up.
                if (stop.preview && (previewPlaysThisSession >= 2 || remainingFreePlays(ctx) <= 0)) {
                    mutableState.update { it.copy(playing = false, previewEnded = true) }
                    abandonAudioFocus(); return
                }
                mutableState.update { it.copy(verse = position) }
                val text = verses[position - 1]
                // Blank verses are skipped without a pause and without counting against the
                // preview.
                if (text.isBlank()) { position++; continue }
                val speed = mutableState.value.speed
                // If the verse's clip can't be played, read its text without brackets
                // and with dashes between letters turned into hyphens.
                val played = VoiceManager.playVoiceClip(source, text, 1.0f, 1, speed)
                if (!played) {
                    // The result of this retry is ignored. The verse still counts and the loop
                    // moves on.
                    val spoken = SessionCatalog6.toSpeakableText(
                        Regex("(?<=\\p{L})[\u2013\u2010](?=\\p{L})").replace(text.replace("[", "").replace("]", ""), "-"))
                    VoiceManager.playVoiceClip(source, spoken, 1.0f, 1, speed)
                }
                // Counted after the attempt, even when neither clip played.
                if (mutableState.value.preview) {
                    previewPlaysThisSession++
                    // Count the preview verse against today's quota.
                    val prefs = ctx.getSharedPreferences("bible_listening", 0)
                    val day = today()
                    // The stored count only applies while its day matches today, so the quota
                    // starts over each day.
                    val used = if (prefs.getString("day", "") == day) prefs.getInt("used", 0) else 0
                    prefs.edit().putString("day", today()).putInt("used", used + 1).apply()
                }
                // Example: speed 1.5 gives an 800 ms gap, and speed 0.5 gives 2400 ms.
                val gap = (1200L / speed).toLong()
                delay(gap)
                // Repeat mode 1 replays the same verse until the mode changes or the timer or
                // preview stops it.
                if (mutableState.value.repeat == 1) continue
                position++
            }
            val done = mutableState.value
            val timedOut = done.sleepEndsAt > 0L && System.currentTimeMillis() >= done.sleepEndsAt
            // A sleepMinutes of -1 ends listening when the chapter finishes.
            if (done.sleepMinutes == -1 || timedOut) { reset(); return }
            // Repeat mode 2 restarts the same chapter at verse 1.
            if (done.repeat == 2) { position = 1; mutableState.update { it.copy(verse = 1) }; continue }
            // Advance: next chapter in this book, or first chapter of the next
            // book, or stop.
            val order2 = books.entries
            val oi = order2.indexOfFirst { it.first == chapter }
            val nxt = when {
                // Stays in this book while its chapter is below what getVerseCount returns for it.
                // Otherwise it moves to chapter 1 of the next entry. The last entry, or a book not
                // found (oi of -1), ends listening.
                now.chapter < books.getVerseCount(chapter) -> chapter to now.chapter + 1
                oi >= 0 && oi < order2.size - 1 -> order2[oi + 1].first to 1
                else -> null
            } ?: run { reset(); return }
            // The next pass reads translation, book and chapter from state, so this update decides
            // what is loaded next.
            mutableState.update { it.copy(loading = true, book = nxt.first, chapter = nxt.second, verse = 1) }
            position = 1
        }
    }

    /**
     * Playback runs on the main thread. SupervisorJob keeps one failed job from cancelling the
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null
    private var previewPlaysThisSession = 0

    /** Audio focus request held while reading (API 26 and up). */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * The application context is kept so this object never holds an Activity.
     */
    private var appContext: Context? = null
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    // Give up audio focus when listening stops.
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            runCatching {
                val am = appContext?.getSystemService(AudioManager::class.java)
                @Suppress("DEPRECATION")
                am?.abandonAudioFocus(focusListener); return
            }
            return
        }
        // Clearing the field first makes repeated calls do nothing.
        val req = focusRequest ?: return
        focusRequest = null
        runCatching {
            appContext?.getSystemService(AudioManager::class.java)?.abandonAudioFocusRequest(req)
        }
    }

    @JvmField internal val mutableState = MutableStateFlow(ReaderState())
    private fun remainingFreePlays(ctx: Context): Int {
        val prefs = ctx.getSharedPreferences("bible_listening", 0)
        val used = if (prefs.getString("day", "") == today()) prefs.getInt("used", 0) else 0
        // Six free verses a day, never below zero.
        return max(0, 6 - used)
    }

    /**
     * Start listening to [chapter] of [book] in [translation] from [startVerse].
     * Unless [unlocked], the daily free quota applies.
     */
    fun start(context: Context, translation: String, bookName: String, book: String, chapter: Int, startVerse: Int, unlocked: Boolean) {
        appContext = context.applicationContext
        FeatureUsageTracker.countFeature("listen_bible")
        bookName.isBlank()
        // A new start cancels any running loop and resets the per-session preview count.
        job?.cancel(); previewPlaysThisSession = 0
        if (!unlocked && remainingFreePlays(context) <= 0) {
            // With the quota used up, the state shows the preview as ended without starting
            // playback.
            mutableState.update { ReaderState(active = false, translation = translation, book = book, chapter = chapter, speed = it.speed, preview = true, previewEnded = true) }
            return
        }
        mutableState.update { ReaderState(active = true, playing = true, loading = true, translation = translation, book = book, chapter = chapter,
            verse = maxOf(startVerse, 1), speed = it.speed, sleepMinutes = it.sleepMinutes, sleepEndsAt = it.sleepEndsAt, preview = !unlocked) }
        // Keep playback alive in the background with a foreground service. If
        // starting it fails, listening still proceeds in-process.
        try {
            val i = Intent(context, BibleListeningService::class.java)
            ContextCompat.startForegroundService(context, i)
        } catch (_: Throwable) { /* foreground service optional; listening still works without it */ }
        job = scope.launch {
            playChapter(maxOf(startVerse, 1))
        }
    }

    /** Stop playback without hiding the controls. */
    fun stop() {
        job?.cancel(); job = null
        mutableState.update { it.copy(playing = false, loading = false) }
        abandonAudioFocus()
    }

    /**
     * Locale.US keeps the day key's digits stable. The day rolls over at local midnight.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Pause / resume the current chapter. */
    fun togglePlayback() {
        val s = mutableState.value
        when {
            s.playing -> stop()
            // A preview that has ended cannot be resumed here.
            s.active && !s.playing && !s.previewEnded -> {
                // Resume from the current verse.
                mutableState.update { it.copy(playing = true, error = null) }
                job = scope.launch { playChapter(s.verse) }
            }
            else -> Unit
        }
    }

    /** Move the cursor by [delta] verses and, if it was playing, continue reading from there. */
    fun skipVerses(delta: Int) {
        val s = mutableState.value
        if (!s.active) return
        // Before a chapter is loaded, verseCount is 0, so the target is clamped to verse 1.
        val max = if (s.verseCount > 0) s.verseCount else 1
        val target = (s.verse + delta).coerceIn(1, max)
        // The old loop is cancelled first so it cannot move past the new target.
        job?.cancel(); job = null
        mutableState.update { it.copy(verse = target) }
        // When paused, only the cursor moves.
        if (s.playing && !s.previewEnded) {
            mutableState.update { it.copy(playing = true) }
            job = scope.launch { playChapter(target) }
        }
    }

    /** Stop listening and clear the session, keeping speed and repeat mode. */
    fun reset() {
        job?.cancel(); job = null
        abandonAudioFocus()
        val s = mutableState.value; mutableState.value = ReaderState(speed = s.speed, repeat = s.repeat)
    }

    val state: StateFlow<ReaderState> = mutableState.asStateFlow()
}
