/*
 * A one-argument action that lowers a byte array into a common-module native buffer and stores it
 * in the out-return object supplied by native code. The decrypt callback feeds it the invoker's
 * result.
 */
package uniffi.livekit_datatrack;

import uniffi.livekit_common.FfiConverterBytes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DecryptResultWriter extends Lambda implements Function1 {
    public final uniffi.livekit_common.RustBuffer resultBuffer;

    public DecryptResultWriter(uniffi.livekit_common.RustBuffer rustBuffer) {
        super(1);
        this.resultBuffer = rustBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] data = (byte[]) obj;
        uniffi.livekit_common.RustBuffer.ByValue b = FfiConverterBytes.INSTANCE.lower(data);
        uniffi.livekit_common.RustBuffer rustBuffer = resultBuffer;
        // Writing into the out-return object is how the bytes reach the native caller. The
        // returned Unit carries nothing.
        rustBuffer.setValue$livekit_ffi_android_release(b);
        return Unit.INSTANCE;
    }
}
