/*
 * A one-argument action that lowers an EncryptedPayload through the payload converter and stores
 * the resulting buffer in the out-return object supplied by native code.
 */
package uniffi.livekit_datatrack;

import unnamed.EncryptedPayload;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EncryptResultWriter extends Lambda implements Function1 {
    public final RustBuffer resultBuffer;

    public EncryptResultWriter(RustBuffer rustBuffer) {
        super(1);
        this.resultBuffer = rustBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        EncryptedPayloadConverter encryptedPayloadConverter = EncryptedPayloadConverter.INSTANCE;
        // Any other argument type fails this cast with ClassCastException, which the encrypt
        // callback catches and reports with code 2.
        RustBuffer.ByValue lowered = ConverterHelper.lower(encryptedPayloadConverter,
                (EncryptedPayload) obj);
        RustBuffer rustBuffer = resultBuffer;
        rustBuffer.setValue$livekit_ffi_android_release(lowered);
        return Unit.INSTANCE;
    }
}
