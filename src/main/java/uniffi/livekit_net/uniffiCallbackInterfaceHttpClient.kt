/*
 * Serves Rust's HTTP client callback interface. For each `request` call it looks up the Kotlin
 * object behind the handle, bundles it with the arguments into an `HttpRequestCall` and a pair of
 * handlers, and launches an `HttpRequestTask` on `GlobalScope`. The launched `Job` is parked in
 * `UniffiRustCalls.jobHandles`, and its handle is returned through `uniffiOutReturn`.
 * `uniffiClone` and `uniffiFree` work on the same handle map that `request` reads.
 */
package uniffi.livekit_net

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public object uniffiCallbackInterfaceHttpClient {
    public object request: UniffiCallbackInterfaceHttpClientMethod0 {
        override fun callback(`uniffiHandle`: Long,`method`: RustBuffer.ByValue,`url`: RustBuffer.ByValue,`headersJson`: RustBuffer.ByValue,`bodyHandle`: RustBuffer.ByValue,`uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,`uniffiCallbackData`: Long,`uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,) {
            val uniffiObj = SessionHandleConverter.handleMap.get(uniffiHandle)
            val makeCall = HttpRequestCall(uniffiObj,`method`,`url`,`headersJson`,`bodyHandle`, null)
            // Both handlers wrap the same `uniffiFutureCallback` and `uniffiCallbackData`, so
            // success and error report to the one waiting Rust future.
            val handleSuccess = HttpRequestSuccessHandler(uniffiFutureCallback, uniffiCallbackData)
            val handleError = HttpRequestErrorHandler(uniffiFutureCallback, uniffiCallbackData)
            // The job handle lets Rust cancel the call when it drops the future
            val job = GlobalScope.launch(block = HttpRequestTask(makeCall, handleError, handleSuccess, null))
            // This is set before `callback` returns, while the job may still be running, so Rust
            // holds a drop hook from the start.
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    UniffiRustCalls.jobHandles.insert(job),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    public object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(`handle`: Long): Long = SessionHandleConverter.handleMap.clone(handle)
    }

    public object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            SessionHandleConverter.handleMap.remove(handle)
        }
    }
}
