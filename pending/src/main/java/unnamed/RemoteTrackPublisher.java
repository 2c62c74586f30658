package unnamed;

import io.livekit.ffi.K;
import io.livekit.ffi.P;
import io.livekit.ffi.RustBuffer;
import io.livekit.ffi.U;
import io.livekit.ffi.UniffiLib;
import io.livekit.ffi.UniffiRustCallStatus;
import io.livekit.ffi.Z;

import java.util.concurrent.atomic.AtomicLong;

public final class RemoteTrackPublisher {
    public final String sid;
    public final String identity;
    public final P ffiHandle;

    public RemoteTrackPublisher(P ffi) {
        this.ffiHandle = ffi;
        CleanableFFI c = ffi.b;

        while (true) {
            AtomicLong counter = ffi.d;
            long syncBlock = counter.get();
            if (syncBlock == 0L) {
                throw new IllegalStateException(P.class.getSimpleName().concat(" object has already been destroyed"));
            }

            if (syncBlock == Long.MAX_VALUE) {
                break;
            }

            if (counter.compareAndSet(syncBlock, syncBlock + 1L)) {
                RustBuffer.ByValue buffer;
                try {
                    long handle = ffi.m();
                    Z errorHandler = Z.a;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    buffer = UniffiLib.a.uniffi_livekit_ffi_fn_method_remotedatatrack_publisher_identity(handle, status);
                    K.a(errorHandler, status);
                } finally {
                    if (counter.decrementAndGet() == 0L && c != null) {
                        c.clean();
                    }
                }

                String id;
                try {
                    byte[] bytes = new byte[(int) buffer.len];
                    buffer.asByteBuffer().get(bytes);
                    id = new String(bytes, TextCharsets.UTF_8);
                } finally {
                    U.b(buffer);
                }

                identity = id;
                sid = this.ffiHandle.c().b;
                return;
            }
        }

        throw new IllegalStateException(P.class.getSimpleName().concat(" call counter would overflow"));
    }
}
