package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the plaintext from its native buffer, then has the provider encrypt it.
 */
public final class EncryptInvoker extends Lambda implements Function0 {
    public final uniffi.livekit_datatrack.EncryptionProvider provider;
    public final uniffi.livekit_common.RustBuffer.ByValue payloadBuffer;

    public EncryptInvoker(uniffi.livekit_datatrack.EncryptionProvider provider, uniffi.livekit_common.RustBuffer.ByValue payloadBuffer) {
        super(0);
        this.provider = provider;
        this.payloadBuffer = payloadBuffer;
    }

    @Override
    public final Object invoke() {
        // Lifting frees the buffer; any exception here or from the provider reaches the callback's
        // error handling.
        byte[] payload = (byte[]) uniffi.livekit_common.FfiConverterBytes.INSTANCE.lift(this.payloadBuffer);
        return this.provider.encrypt(payload);
    }
}
