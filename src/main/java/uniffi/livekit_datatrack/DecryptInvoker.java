/*
 * A zero-argument action that lifts an encrypted payload from one native buffer, decodes a second
 * buffer as UTF-8 text, and passes both to the key loader. It returns whatever the loader returns.
 * The decrypt callback builds one per call and hands its result to a DecryptResultWriter.
 */
package uniffi.livekit_datatrack;

import kotlin.text.Charsets;
import unnamed.EncryptedPayload;
import unnamed.KeyLoader;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DecryptInvoker extends Lambda implements Function0 {
    public final KeyLoader provider;
    public final RustBuffer.ByValue requestBuffer;
    public final RustBuffer.ByValue dataBuffer;

    public DecryptInvoker(KeyLoader keyLoader, RustBuffer.ByValue rustBuffer,
            RustBuffer.ByValue rustBuffer2) {
        super(0);
        this.provider = keyLoader;
        this.requestBuffer = rustBuffer;
        this.dataBuffer = rustBuffer2;
    }

    @Override
    public final Object invoke() {
        EncryptedPayloadConverter encryptedPayloadConverter = EncryptedPayloadConverter.INSTANCE;

        RustBuffer.ByValue requestBuffer = this.requestBuffer;
        Object obj = ConverterHelper.lift(encryptedPayloadConverter, requestBuffer);

        RustBuffer.ByValue dataBuffer = this.dataBuffer;
        String obj2;
        try {
            // The length is cast to int and the whole buffer is copied into an array before
            // decoding. The finally block frees the data buffer whether or not decoding succeeds.
            byte[] bytes = new byte[(int) dataBuffer.len];
            dataBuffer.asByteBuffer().get(bytes);
            obj2 = new String(bytes, Charsets.UTF_8);
        } finally {
            RustBufferHelper.freeRustBuffer(dataBuffer);
        }
        // The cast assumes the converter lifted an EncryptedPayload. The loader's result is passed
        // on unchanged as the Function0 result.
        Object load = this.provider.load((EncryptedPayload) obj, obj2);
        return load;
    }
}
