/*
 * Serves Rust's callbacks on an open WebSocket connection: `send`, `recv` and `closeConnection`,
 * plus the handle clone and free hooks. All five resolve handles through
 * `PointerHandleConverter.handleMap`. Each async method builds its own call object and success and
 * error handlers, then launches a task on `GlobalScope` without waiting for it. Each launch gets
 * its own entry in `UniffiRustCalls.jobHandles`. Because of that, a `send` and a `recv` running at
 * the same time on one connection are cancelled separately, and dropping one future leaves the
 * other job running.
 */
package uniffi.livekit_net

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.WebSocketCloser
import unnamed.WsReceiveTask

public object uniffiCallbackInterfaceWsConnection {
    public object send: UniffiCallbackInterfaceWsConnectionMethod0 {
        /**
         * `send` completes through `UniffiForeignFutureCompleteVoid`, so only success or failure
         * reaches Rust; the payload is passed in but nothing is returned.
         */
        override fun callback(`uniffiHandle`: Long,`payload`: RustBuffer.ByValue,`uniffiFutureCallback`: UniffiForeignFutureCompleteVoid,`uniffiCallbackData`: Long,`uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,) {
            val uniffiObj = PointerHandleConverter.handleMap.get(uniffiHandle)
            val makeCall = WsSendCall(uniffiObj,`payload`, null)
            val handleSuccess = WsSendSuccessHandler(uniffiFutureCallback, uniffiCallbackData)
            val handleError = WsSendErrorHandler(uniffiFutureCallback, uniffiCallbackData)
            // The job handle lets Rust cancel the call when it drops the future
            val job = GlobalScope.launch(block = WsSendTask(makeCall, handleError, handleSuccess, null))
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    UniffiRustCalls.jobHandles.insert(job),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    public object recv: UniffiCallbackInterfaceWsConnectionMethod1 {
        /**
         * Unlike `send`, `recv` completes through `UniffiForeignFutureCompleteRustBuffer`, which
         * lets the received data go back to Rust as a buffer.
         */
        override fun callback(`uniffiHandle`: Long,`uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,`uniffiCallbackData`: Long,`uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,) {
            val uniffiObj = PointerHandleConverter.handleMap.get(uniffiHandle)
            // `WsReceiveTask` serves as the call object here and takes no argument besides the
            // connection; it is then run inside `WsRecvTask`.
            val makeCall = WsReceiveTask(uniffiObj, null)
            val handleSuccess = WsRecvSuccessHandler(uniffiFutureCallback, uniffiCallbackData)
            val handleError = WsRecvErrorHandler(uniffiFutureCallback, uniffiCallbackData)
            // The job handle lets Rust cancel the call when it drops the future
            val job = GlobalScope.launch(block = WsRecvTask(makeCall, handleError, handleSuccess, null))
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    UniffiRustCalls.jobHandles.insert(job),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    public object closeConnection: UniffiCallbackInterfaceWsConnectionMethod2 {
        override fun callback(`uniffiHandle`: Long,`uniffiFutureCallback`: UniffiForeignFutureCompleteVoid,`uniffiCallbackData`: Long,`uniffiOutReturn`: UniffiForeignFutureDroppedCallbackStruct,) {
            val uniffiObj = PointerHandleConverter.handleMap.get(uniffiHandle)
            // Closing takes only the resolved connection, and Rust is told just success or failure
            // through the void completion callback.
            val makeCall = WebSocketCloser(uniffiObj, null)
            val handleSuccess = WsCloseSuccessHandler(uniffiFutureCallback, uniffiCallbackData)
            val handleError = WsCloseErrorHandler(uniffiFutureCallback, uniffiCallbackData)
            // The job handle lets Rust cancel the call when it drops the future
            val job = GlobalScope.launch(block = WsCloseTask(makeCall, handleError, handleSuccess, null))
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    UniffiRustCalls.jobHandles.insert(job),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    public object uniffiClone: UniffiCallbackInterfaceClone {
        /**
         * A handle cloned here names the same object and must be released separately through
         * `uniffiFree`.
         */
        override fun callback(`handle`: Long): Long = PointerHandleConverter.handleMap.clone(handle)
    }

    public object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            PointerHandleConverter.handleMap.remove(handle)
        }
    }
}
