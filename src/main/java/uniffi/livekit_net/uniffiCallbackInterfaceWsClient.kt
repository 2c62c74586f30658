/*
 * Serves Rust's WebSocket client callback interface. `connect` resolves the handle through
 * `TrackHandleConverter.handleMap`, packs the object, URL, headers and timeout into a
 * `WsConnectCall`, and runs it in a `GlobalScope` coroutine. The coroutine's `Job` is then
 * returned to Rust as a cancellable drop handle. `uniffiClone` and `uniffiFree` manage handles in
 * that same map.
 */
package uniffi.livekit_net

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public object uniffiCallbackInterfaceWsClient {
    public object connect: UniffiCallbackInterfaceWsClientMethod0 {
        override fun callback(`uniffiHandle`: Long,`url`: RustBuffer.ByValue,`headersJson`: RustBuffer.ByValue,`connectTimeoutMs`: Long,`uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,`uniffiCallbackData`: Long,`uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,) {
            val uniffiObj = TrackHandleConverter.handleMap.get(uniffiHandle)
            // `connectTimeoutMs` is forwarded unchanged as the `Long` Rust supplied; no unit
            // conversion happens here.
            val makeCall = WsConnectCall(uniffiObj,`url`,`headersJson`,`connectTimeoutMs`, null)
            val handleSuccess = WsConnectSuccessHandler(uniffiFutureCallback, uniffiCallbackData)
            val handleError = WsConnectErrorHandler(uniffiFutureCallback, uniffiCallbackData)
            // The job handle lets Rust cancel the call when it drops the future
            val job = GlobalScope.launch(block = WsConnectTask(makeCall, handleError, handleSuccess, null))
            // The `jobHandles` key is stored with `uniffiForeignFutureDroppedCallbackImpl`, which
            // later takes that key back to find this job.
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    UniffiRustCalls.jobHandles.insert(job),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    public object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(`handle`: Long): Long = TrackHandleConverter.handleMap.clone(handle)
    }

    public object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            TrackHandleConverter.handleMap.remove(handle)
        }
    }
}
