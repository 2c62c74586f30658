// Names the audio players (narration, music, Bible listening and their services) use for things that stand elsewhere.
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The narration player, which music playback ends before it starts. */
typealias PlaybackEvents = PlaybackController

/** The session playing; the Sanctuary notification opens "sanctuary/<id>". */
val PlayerState.selectedFoundationId get() = sessionId

/** The narration is over and only the ambience plays on, until the sleep timer ends it. */
val PlayerState.isAmbienceOnly get() = sleepActive

/** The ambience volume the player goes back to after ducking. */
val PlayerState.volume get() = ambienceVolume

/** The music player is still getting its track ready (preparing, then moving to the start), so its position means nothing yet. */
val PlayerState2.isSeeking get() = isLoading

/** The music player has a prepared track: it is active and no longer loading. */
val PlayerState2.isPrepared get() = isActive && !isLoading

/** The music sleep timer as a coroutine block: fades the track out at the end of [minutes], then stops. */
fun AlarmFadeOut(minutes: Int): suspend CoroutineScope.() -> Unit = { fadeOutAlarm(minutes) }

/** The position poller as a coroutine block; [arity] is the one the compiled block was made with (2). */
fun MediaPlaybackPoller(arity: Int): suspend CoroutineScope.() -> Unit = { with(MediaPlaybackPoller()) { poll() } }

/** Preparing [track] on a new MediaPlayer, as a coroutine block. */
fun MediaPlayerPreparer(context: Context, track: PlayableTrack): suspend CoroutineScope.() -> Unit =
    { this.MediaPlayerPreparer(context, track) }

/** Kotlin callers hand withContext a compiled block (a SuspendLambda of the scope). */
@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, block: TwoArgSuspendFunction): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

/** Bible listening stops on any loss of audio focus; the controls stay. */
fun BibleListeningController.pause() = stop()

/** Translations whose chapters Grace has recorded (the English versions the voice packs keep). */
object BibleAudio {
    val AUDIO_TRANSLATIONS = setOf("KJV", "ASV", "BBE", "DRC", "WBT", "YLT")
}

/** Books in order, each with its chapters. */
val BookIndex.entries get() = books

/** The number of chapters [book] has. */
fun BookIndex.getVerseCount(book: String) = chapterCount(book)

/** The book's display name ("Psalm" for Psalms when [singularPsalm]). */
fun BookIndex.resolveAlias(book: String, singularPsalm: Boolean) = resolveName(book, singularPsalm)

/** The reader state with the defaults of its masked constructor (nothing playing, speed 1). */
fun ReaderState(
    active: Boolean = false,
    playing: Boolean = false,
    loading: Boolean = false,
    translation: String = "",
    book: String = "",
    chapter: Int = 0,
    verse: Int = 0,
    speed: Float = 1.0f,
    sleepMinutes: Int = 0,
    sleepEndsAt: Long = 0L,
    repeat: Int = 0,
    preview: Boolean = false,
    previewEnded: Boolean = false,
) = ReaderState(active, playing, loading, translation, book, chapter, verse, speed, sleepMinutes, sleepEndsAt, repeat, preview, previewEnded, 0)

/** A copy of the reader state with the given fields changed. */
fun ReaderState.copy(
    playing: Boolean = this.playing,
    loading: Boolean = this.loading,
    book: String = this.book,
    bookTitle: String = this.bookTitle,
    chapter: Int = this.chapter,
    chapterShift: Int = this.chapterShift,
    verse: Int = this.verse,
    verseCount: Int = this.verseCount,
    speed: Float = this.speed,
    sleepMinutes: Int = this.sleepMinutes,
    sleepEndsAt: Long = this.sleepEndsAt,
    repeat: Int = this.repeat,
    reader: String = this.reader,
    previewEnded: Boolean = this.previewEnded,
    error: String? = this.error,
) = ReaderState(active, playing, loading, translation, book, bookTitle, chapter, chapterShift, verse, verseCount, speed,
    sleepMinutes, sleepEndsAt, repeat, reader, preview, previewEnded, error)

/** An ancient book's id, which Bible listening keys it by. */
val BookEntry.code get() = name

/** The number of the book's first chapter; its audio chapters count from there. */
val BookEntry.chapterCount get() = first

/** Text cleaned for speaking (divine names, dashes, ellipses, fractions, degrees). */
object SpeechText {
    fun normalize(text: String): String = SessionCatalog6.toSpeakableText(text)
}
