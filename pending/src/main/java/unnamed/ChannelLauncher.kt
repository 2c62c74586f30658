/*
 * Two launchers meant to be run once each through invoke. One starts a coroutine on the manager's
 * scope that pumps chunks from the byte-stream reader into a fresh channel, then hands the handler
 * a sink over that channel with an identity built from s. The other places one work request in a
 * named chain under the KEEP policy and runs it.
 */
package unnamed

import java.util.Collections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import io.livekit.android.room.participant.Participant.Identity
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkContinuationImpl

class ChannelLauncher(
    private val handler: (ChannelSink, Identity) -> Unit,
    options: StreamOptions,
    private val manager: StreamManager,
    private val source: io.livekit.ffi.ByteStreamReader,
    private val s: String,
) : Function0<Unit> {
    override fun invoke() {
        val readChunk = ReadNextChunkSuspend(source)
        // Unlimited capacity means sends into this channel never suspend, so unread chunks pile up
        // in memory.
        val channel = Channel<ByteArray>(Channel.UNLIMITED)
        // launch returns at once, so the handler below runs while the pump is still reading.
        manager.scope.launch { channelPump(manager, channel, source, readChunk) }
        handler(ChannelSink(channel), Identity(s))
    }
}

// Enqueues a single request as a named chain and runs it
class UniqueWorkLauncher(
    private val request: WorkRequest,
    private val manager: WorkManagerImpl,
    private val name: String,
    private val operation: TaskOperation,
) : Function0<Unit> {
    override fun invoke() {
        val requests = Collections.singletonList(request)
        // KEEP makes WorkManager ignore this request while unfinished work of the same name
        // exists.
        val chain = WorkContinuationImpl(manager, name, androidx.work.ExistingWorkPolicy.KEEP, requests, null)
        TaskChainRunner(chain, operation).run()
    }
}
