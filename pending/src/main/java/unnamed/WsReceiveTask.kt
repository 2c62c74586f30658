package unnamed

import uniffi.livekit_net.UniffiLib

private class WsReceiveTask(private val connection: WsConnectionHolder) {
    suspend fun run(): Any? {
        val wsConnection = connection as uniffi.livekit_net.C
        val callCounter = wsConnection.d
        val cleanable = wsConnection.b
        // Count this call so the native object is not freed while it runs.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(uniffi.livekit_net.C::class.java.simpleName + " object has already been destroyed")
            }
            // Refuse rather than wrap past Long.MAX_VALUE.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(uniffi.livekit_net.C::class.java.simpleName + " call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future = try {
            UniffiLib.a.uniffi_livekit_net_fn_method_wsconnection_recv(wsConnection.c())
        } finally {
            // Decrement even if the call throws; if this leaves zero holders, the cleanup runs
            // here.
            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                cleanable.b()
            }
        }
        return uniffi.livekit_net.r.b(
            future,
            RustFuturePolls.rustBuffer,
            uniffi.livekit_net.A.a,
            ViewConverter.freeRustBuffer,
            uniffi.livekit_net.B.a_2,
            WsErrorHandler
        )
    }
}
