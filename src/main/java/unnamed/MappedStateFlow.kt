package unnamed

import com.alvalio.app.audio.BibleListeningService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The reader's fields that the listening notification shows. */
data class ReaderNotice(
    val active: Boolean,
    val playing: Boolean,
    val loading: Boolean,
    val book: String,
    val bookTitle: String,
    val chapter: Int,
    val verse: Int,
    val verseCount: Int,
    val error: String?,
) {
    companion object {
        fun of(state: ReaderState) = ReaderNotice(
            state.active, state.playing, state.loading, state.book ?: "", state.bookTitle ?: "",
            state.chapter, state.verse, state.verseCount, state.error,
        )
    }
}

/**
 * [source] seen through one projection, picked by [kind]; 0 is the listening notification's
 * fields. Each value of [source] is projected as it arrives.
 */
class MappedStateFlow(private val source: StateFlow<ReaderState>, private val kind: Int) : Flow<ReaderNotice> {
    override suspend fun collect(collector: FlowCollector<ReaderNotice>) {
        source.collect { state ->
            collector.emit(
                when (kind) {
                    0 -> ReaderNotice.of(state)
                    else -> throw IllegalArgumentException("No projection $kind")
                }
            )
        }
    }
}

/**
 * Hands each projected reader state to [service]. Once listening is no longer active the service
 * ends, and [scope], the coroutine doing the collecting, is cancelled with it.
 */
class PlaybackStateCollector(
    private val kind: Int,
    private val service: BibleListeningService,
    private val scope: CoroutineScope,
) : FlowCollector<ReaderNotice> {
    override suspend fun emit(value: ReaderNotice) {
        when (kind) {
            // 2: the listening notification.
            2 -> {
                service.showReading(value)
                if (!value.active) scope.cancel()
            }
            else -> throw IllegalArgumentException("No target $kind")
        }
    }
}
