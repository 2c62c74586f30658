package uniffi.livekit_datatrack;

import unnamed.EncryptedPayload;
import unnamed.LambdaBase;
import unnamed.OneArgFunction;
import unnamed.Unit2;

/**
 * Lowers the provider's result into the out-return buffer given to the encrypt callback. A result
 * that is not an EncryptedPayload fails the cast and becomes a code 2 status.
 */
public final class EncryptResultWriter extends LambdaBase implements OneArgFunction {
    public final RustBuffer resultBuffer;

    public EncryptResultWriter(RustBuffer rustBuffer) {
        super(1);
        this.resultBuffer = rustBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        EncryptedPayloadConverter encryptedPayloadConverter = EncryptedPayloadConverter.INSTANCE;
        RustBuffer.ByValue lowered = ConverterHelper.lower(encryptedPayloadConverter,
                (EncryptedPayload) obj);
        RustBuffer rustBuffer = resultBuffer;
        rustBuffer.setValue$livekit_ffi_android_release(lowered);
        return Unit2.INSTANCE;
    }
}
