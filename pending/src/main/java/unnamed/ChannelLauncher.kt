package unnamed

import java.util.Collections
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import io.livekit.android.room.participant.Participant.Identity as RequestPart
import androidx.work.WorkRequest as TaskRequest
import androidx.work.impl.WorkManagerImpl as TaskManager
import androidx.work.impl.WorkContinuationImpl as TaskChain

class ChannelLauncher(
    private val handler: (ChannelSink, RequestPart) -> Unit,
    options: StreamOptions,
    private val manager: StreamManager,
    private val source: io.livekit.ffi.ByteStreamReader,
    private val s: String,
) : Function0<Unit> {
    override fun invoke() {
        val readChunk = ReadNextChunkSuspend(source)
        // Unlimited capacity means sends never suspend the pump.
        val channel = Channel<ByteArray>(Channel.UNLIMITED)
        // Pump starts before the handler receives the sink, so reading begins immediately.
        manager.scope.launch { channelPump(manager, channel, source, readChunk) }
        handler(ChannelSink(channel), RequestPart(s))
    }
}

// Enqueues a single request as a named chain and runs it
class UniqueWorkLauncher(
    private val request: TaskRequest,
    private val manager: TaskManager,
    private val name: String,
    private val operation: TaskOperation,
) : Function0<Unit> {
    override fun invoke() {
        val requests = Collections.singletonList(request)
        val chain = TaskChain(manager, name, androidx.work.ExistingWorkPolicy.KEEP, requests, null)
        TaskChainRunner(chain, operation).run()
    }
}
