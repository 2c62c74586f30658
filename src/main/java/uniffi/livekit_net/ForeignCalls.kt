package uniffi.livekit_net

import java.nio.charset.CodingErrorAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.HandleRecord
import unnamed.HttpResponse
import unnamed.InterfaceHandle
import unnamed.ObjectHandle
import unnamed.ShapeModifiers

// How the entry points in uniffiCallbackInterfaceHttpClient, uniffiCallbackInterfaceWsClient and
// uniffiCallbackInterfaceWsConnection complete the future Rust waits on: the success handler
// lowers the result, the error handler passes the call status on.
typealias HttpRequestSuccessHandler = ForeignFutureLowerRustBuffer
typealias HttpRequestErrorHandler = ForeignFutureErrorRustBuffer
typealias WsConnectSuccessHandler = ForeignFutureLowerObjectRustBuffer
typealias WsConnectErrorHandler = ForeignFutureEmptyRustBuffer
typealias WsSendSuccessHandler = ForeignFutureVoidEmpty
typealias WsSendErrorHandler = ForeignFutureVoidError
typealias WsRecvSuccessHandler = ForeignFutureLowerBytesRustBuffer
typealias WsRecvErrorHandler = ForeignFutureEmptyRustBufferCopy
typealias WsCloseSuccessHandler = ForeignFutureCompletion
typealias WsCloseErrorHandler = ForeignFutureVoidError

// Each entry point runs its call in the same kind of task.
typealias HttpRequestTask<T> = ForeignCallTask<T>
typealias WsConnectTask<T> = ForeignCallTask<T>
typealias WsSendTask<T> = ForeignCallTask<T>
typealias WsRecvTask<T> = ForeignCallTask<T>
typealias WsCloseTask<T> = ForeignCallTask<T>

/**
 * The coroutine behind one async call Rust makes into Kotlin: it runs the call and hands the result
 * to handleSuccess. Any exception goes to handleError as an unexpected-error status (code 2) with
 * the exception's text. The entry points create these fresh and pass null as the completion.
 */
class ForeignCallTask<T>(
    private val makeCall: suspend () -> T,
    private val handleError: (UniffiRustCallStatus.ByValue) -> Any?,
    private val handleSuccess: (T) -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            handleSuccess(makeCall())
        } catch (e: Exception) {
            handleError(CallStatusFactory.create(2, lowerString(e.toString())))
        }
    }
}

/**
 * HttpClient.request with its arguments lifted from the buffers Rust passed.
 */
class HttpRequestCall(
    private val client: Any,
    private val method: RustBuffer.ByValue,
    private val url: RustBuffer.ByValue,
    private val headersJson: RustBuffer.ByValue,
    private val body: RustBuffer.ByValue,
    completion: Continuation<*>?,
) : suspend () -> HttpResponse {
    override suspend fun invoke(): HttpResponse = (client as InterfaceHandle).request(
        liftString(method),
        liftString(url),
        liftString(headersJson),
        RustBufferLifting.lift(OptionalByteArrayConverter.INSTANCE, body) as ByteArray?,
    )
}

/**
 * WsClient.connect with its arguments lifted from the buffers Rust passed.
 */
class WsConnectCall(
    private val client: Any,
    private val url: RustBuffer.ByValue,
    private val headersJson: RustBuffer.ByValue,
    private val connectTimeoutMs: Long,
    completion: Continuation<*>?,
) : suspend () -> HandleRecord {
    override suspend fun invoke(): HandleRecord = (client as ObjectHandle).connect(
        liftString(url),
        liftString(headersJson),
        connectTimeoutMs,
    )
}

/**
 * Sends one binary frame on the connection. Like WsReceiveTask and WebSocketCloser, it runs the
 * send of FfiObject, the connection Rust implements, holding a call reference so the native object
 * stays alive meanwhile.
 */
class WsSendCall(
    private val connection: Any,
    private val payload: RustBuffer.ByValue,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ws = connection as FfiObject
        val bytes = RustBufferLifting.lift(ByteArrayConverter.INSTANCE, payload) as ByteArray
        val callCounter = ws.refCount
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(FfiObject::class.java.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(FfiObject::class.java.simpleName + " call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future = try {
            UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_send(
                ws.cloneHandle(),
                LowerHelper.lowerIntoRustBuffer(ByteArrayConverter.INSTANCE, bytes),
            )
        } finally {
            // The last holder frees the native object if it was destroyed during the call.
            if (callCounter.decrementAndGet() == 0L) {
                ws.cleanable?.clean()
            }
        }
        UniffiRustCalls.rustCallAsync(
            future,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_poll_void,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_complete_void,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_free_void,
            { it },
            ErrorLifter(),
        )
    }
}

// A string argument arrives as its UTF-8 bytes, without a length prefix; the buffer is freed
// after reading.
private fun liftString(buffer: RustBuffer.ByValue): String {
    try {
        val bytes = ByteArray(buffer.len.toInt())
        buffer.asByteBuffer()!!.get(bytes)
        return String(bytes, Charsets.UTF_8)
    } finally {
        RustBufferHelper.free(buffer)
    }
}

// The reverse of liftString, for the error text sent back to Rust.
private fun lowerString(text: String): RustBuffer.ByValue {
    val encoded = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, text)
    val buffer = RustBufferHelper.allocate(encoded.limit().toLong())
    buffer.asByteBuffer()!!.put(encoded)
    return buffer
}

// The name the entry points use for copying the drop callback into the struct Rust passed.
internal fun UniffiForeignFutureDroppedCallbackStruct.uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) =
    `uniffiSetValue$livekit_ffi_android_release`(other)
