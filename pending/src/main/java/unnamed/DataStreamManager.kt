/*
 * Owns the native LiveKit handles used for data streams and opens text and byte stream writers on
 * top of them. Two handles are loaded lazily through the native loader and cached. The one from
 * loadFfiHandle is passed to each header's open call, while runOnStreamHandle loads or reuses the
 * other. Both caches and the closed flag are read and written only under lock. close destroys both
 * handles and marks the manager closed so later loads refuse to run. Writer creation runs on the
 * IO dispatcher, where failures other than cancellation become AppException through
 * toStreamException.
 */
package unnamed

import timber.log.Timber
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.UniffiRustCallStatus
import java.io.Closeable
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class DataStreamManager(
    private val room: io.livekit.android.room.RTCEngine,
    registrar: ManagerRegistrar,
    private val nativeLoader: NativeLoader,
) : Closeable {

    private val textStreams: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())

    private val byteStreams: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Handle served by runOnStreamHandle; it is created lazily there and destroyed and cleared by
     * close.
     */
    private var ffiHandleFallback: io.livekit.ffi.IncomingDataStreamManager? = null

    private val lock = Any()

    var writeRetryPolicy: StreamCallback = DefaultSuppliers.emptyListSupplier
    var sendRetryPolicy: StreamCallback = DefaultResults.zeroResult
    var closeRetryPolicy: StreamCallback = DefaultResults.emptyCollection
    var errorRetryPolicy: StreamCallback = DefaultSuppliers.nullSupplier

    private val ioDispatcher = Dispatchers.IO

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    init {
        registrar.register(this)
    }

    /**
     * Set only by close and never reset, so a closed manager never loads a handle again.
     */
    private var closed = false

    override fun close() {
        // The scope is cancelled before the handles are destroyed, and a cancelled scope cannot
        // start new coroutines.
        scope.cancel()

        // Drop the handles so native resources are released without spinning up
        // anything new. Set `closed` first so subsequent loads fail fast.
        synchronized(lock) {
            closed = true
            ffiHandleFallback?.destroy()
            ffiHandleFallback = null
            ffiHandle?.destroy()
            ffiHandle = null
        }
    }

    /**
     * Runs the block on the IO dispatcher. Cancellation passes through unchanged so coroutine
     * cancellation keeps working, and every other exception is rethrown as the AppException that
     * toStreamException chooses.
     */
    suspend fun <T> runWithErrorMapping(block: suspend () -> T): T =
        try {
            withContext(ioDispatcher) { block() }
        } catch (
            original: Exception,
        ) {
            CancellationChecks.rethrowIfCancellation(original)
            throw toStreamException(original)
        }

    /**
     * Handle served by loadFfiHandle to open writers; it stays null until the first successful
     * load and is set back to null by close.
     */
    private var ffiHandle: io.livekit.ffi.OutgoingDataStreamManager? = null

    /**
     * Runs block against the fallback handle under lock and returns true when a handle existed,
     * false otherwise. With allowFallback the handle is loaded on first use unless closed; without
     * it only an already loaded handle is used, so nothing native is loaded. Because block runs
     * while lock is held, it must not wait on another thread that needs lock.
     */
    fun runOnStreamHandle(
        operation: String,
        allowFallback: Boolean,
        block: (io.livekit.ffi.IncomingDataStreamManager) -> Unit,
    ): Boolean {
        synchronized(lock) {
            val handle =
                if (allowFallback) {
                    // Loads the incoming handle on first use unless the manager is closed.
                    synchronized(lock) {
                        if (closed) {
                            null
                        } else {
                            ffiHandleFallback
                                ?: nativeLoader.load("Data streams") { io.livekit.ffi.IncomingDataStreamManager() }
                                    ?.also { ffiHandleFallback = it }
                        }
                    }
                } else {
                    ffiHandleFallback
                }
            if (handle != null) {
                try {
                    block(handle)
                } catch (cause: Exception) {
                    // Failures from block other than cancellation are only logged with the
                    // operation name, and the method still returns true.
                    CancellationChecks.rethrowIfCancellation(cause)
                    if (LogLevels.compare(4, 7) >= 0) {
                        Timber.w(cause, "Failed to $operation.")
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Opens a writer for header with the shared handle, then fetches its info over FFI before
     * wrapping the writer in a TextStreamSender. Throws AppException when the manager is closed or
     * the native library failed to load.
     */
    suspend fun createTextStreamWriter(header: TextStreamHeader): TextStreamSender {
        val writer: io.livekit.ffi.TextStreamWriter =
            runWithErrorMapping {
                header.open(loadFfiHandle(this))
            }
        // Reads the writer's info over FFI while holding a call on the native handle.
        val cleanable = writer.cleanable
        // The loop repeats only when compareAndSet loses a race with another thread changing the
        // counter. A count of 0 means the writer was already destroyed, so the loop exits to the
        // throw below; Long.MAX_VALUE is refused because adding one would wrap negative.
        while (true) {
            val callCounter = writer.refCount
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(io.livekit.ffi.TextStreamWriter::class.java.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val buffer =
                    try {
                        val pointer = writer.uniffiCloneHandle()
                        val status = UniffiRustCallStatus()
                        val result = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamwriter_info(pointer, status)
                        io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status)
                        result
                    } finally {
                        // The decrement that brings the counter to zero runs the cleanable, so
                        // native cleanup never happens while this call is still using the writer.
                        if (callCounter.decrementAndGet() == 0L) {
                            cleanable?.clean()
                        }
                    }
                val info = io.livekit.ffi.LiftHelper.lift<Any>(io.livekit.ffi.ParticipantConverter.INSTANCE, buffer) as TextStreamInfo
                StreamInfoMapper.toStreamInfo(info, ConversionMode.NONE)
                return TextStreamSender { writer }
            }
        }
        throw IllegalStateException(io.livekit.ffi.TextStreamWriter::class.java.simpleName + " object has already been destroyed")
    }

    /**
     * Works like createTextStreamWriter, but the info is cast to ByteStreamInfo and the writer is
     * wrapped in a ByteStreamSender.
     */
    suspend fun createByteStreamWriter(header: ByteStreamHeader): ByteStreamSender {
        val writer: io.livekit.ffi.ByteStreamWriter =
            runWithErrorMapping {
                header.open(loadFfiHandle(this))
            }
        // Reads the writer's info over FFI while holding a call on the native handle.
        val cleanable = writer.cleanable
        // Same call-counter loop as for text writers: 0 means destroyed, Long.MAX_VALUE would
        // overflow, and a lost compareAndSet retries.
        while (true) {
            val callCounter = writer.refCount
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(io.livekit.ffi.ByteStreamWriter::class.java.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val buffer =
                    try {
                        val pointer = writer.uniffiCloneHandle()
                        val status = UniffiRustCallStatus()
                        val result = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamwriter_info(pointer, status)
                        io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status)
                        result
                    } finally {
                        if (callCounter.decrementAndGet() == 0L) {
                            cleanable?.clean()
                        }
                    }
                io.livekit.ffi.LiftHelper.lift<Any>(io.livekit.ffi.ByteStreamInfoConverter.INSTANCE, buffer) as ByteStreamInfo
                return ByteStreamSender { writer }
            }
        }
        throw IllegalStateException(io.livekit.ffi.ByteStreamWriter::class.java.simpleName + " object has already been destroyed")
    }

    companion object {

        /**
         * Returns the cached writer-opening handle or loads it. Holding manager.lock makes
         * concurrent first callers wait, so only one load runs, and the closed check under the
         * same lock keeps anything from loading after close. A null from the loader leaves the
         * cache empty and throws, so the next call tries the load again.
         */
        fun loadFfiHandle(manager: DataStreamManager): io.livekit.ffi.OutgoingDataStreamManager =
            synchronized(manager.lock) {
                if (manager.closed) {
                    throw AppException("Data streams have been closed.")
                }
                manager.ffiHandle
                    ?: manager.nativeLoader.load("Data streams") {
                        io.livekit.ffi.OutgoingDataStreamManager()
                    }?.also { manager.ffiHandle = it } ?: throw AppException(
                        "Data streams are unavailable: the LiveKit native library failed to load.",
                    )
            }

        // Maps an exception raised by a stream call to an AppException.
        fun toStreamException(original: Exception): AppException =
            when (original) {
                is AppException -> original
                is FfiException ->
                    when (original) {
                        is MessageFfiException ->
                            AppException(
                                original.details,
                            )

                        is ReasonFfiException ->
                            AppException(
                                original.details,
                            )

                        is DecompressionFfiException -> AppException("Decompression failed")

                        is HeaderFfiException ->
                            AppException(
                                "",
                            )

                        is ClosedFfiException -> TerminatedStreamException("")

                        is AbortedFfiException -> TerminatedStreamException("")

                        is EmptyFfiException ->
                            AppException(
                                null,
                            )

                        is WrappedFfiException ->
                                AppException(
                                    original.message,
                                )

                        is ChunkFfiException,
                        is LengthFfiException,
                        is IncompleteFfiException,
                        is ParticipantFfiException,
                        is SendFfiException,
                        is EncryptionFfiException,
                        -> AppException("")

                        is IoFfiException ->
                            AppException(
                                original.details,
                            )
                    }

                else ->
                    AppException("Data stream call failed: $original").apply {
                        // Only exceptions that are neither AppException nor FfiException reach
                        // here, and the original is kept as the cause. An AppException is returned
                        // as it is, while ClosedFfiException and AbortedFfiException become
                        // TerminatedStreamException.
                        initCause(original)
                    }
            }
    }
}
