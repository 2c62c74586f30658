/*
 * Entry point through which native code asks Java to encrypt. It looks up the provider registered
 * under the handle, runs an EncryptInvoker on the incoming common-module buffer, and stores the
 * result through an EncryptResultWriter. An unknown handle throws InternalException. Every other
 * Exception is reported in the call status instead: an EncryptionError is lowered with its
 * converter, and anything else is sent as UTF-8 text in a newly allocated native buffer.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;
import unnamed.EncryptInvoker;
import unnamed.EncryptionError;
import unnamed.InternalException;
import unnamed.ShapeModifiers;
import unnamed.ThrowableText;

public final class uniffiCallbackInterfaceEncryptionProvider$encrypt
        implements UniffiCallbackInterfaceEncryptionProviderMethod0 {
    public static final uniffiCallbackInterfaceEncryptionProvider$encrypt INSTANCE =
            new uniffiCallbackInterfaceEncryptionProvider$encrypt();

    private uniffiCallbackInterfaceEncryptionProvider$encrypt() {}

    @Override
    public void callback(long handle, uniffi.livekit_common.RustBuffer.ByValue value,
            RustBuffer rustBuffer, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // This is the map held by EncryptionProviderHandles, which the clone and free callbacks
        // also change.
        Object obj = EncryptionProviderHandles.handleMap.get(handle);

        if (obj != null) {
            // A registered object that is not an EncryptionProvider fails this cast before the try
            // block, so the ClassCastException propagates instead of being written to the status.
            EncryptionProvider eEKeyProviderAdapter = (EncryptionProvider) obj;
            EncryptInvoker encryptInvoker =
                    new EncryptInvoker(eEKeyProviderAdapter, value);
            EncryptResultWriter encryptResultWriter = new EncryptResultWriter(rustBuffer);
            try {
                // The invoker's result must be an EncryptedPayload for the writer's cast.
                // Otherwise the ClassCastException is caught here and reported with code 2.
                encryptResultWriter.invoke(encryptInvoker.invoke());
            } catch (Exception error) {
                // Code 1 carries a declared error, code 2 the text of any other one.
                if (error instanceof EncryptionError) {
                    uniffiCallStatus.code = 1;
                    EncryptionError error2 = (EncryptionError) error;
                    EncryptionErrorConverter ffiConverterTypeEncryptionError =
                            EncryptionErrorConverter.INSTANCE;
                    uniffiCallStatus.error_buf = ConverterHelper.lower(
                            ffiConverterTypeEncryptionError, error2);
                } else {
                    // If describing the error itself throws, the empty string is sent, which
                    // yields a zero-length error buffer.
                    String len = "";
                    try {
                        len = ThrowableText.describe(error);
                    } catch (Throwable unused) {
                    }
                    uniffiCallStatus.code = 2;
                    ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(),
                            CodingErrorAction.REPORT, len);
                    // The buffer is sized from the encoded limit, so a 9-byte UTF-8 message gets
                    // exactly 9 bytes and the put fills it.
                    RustBuffer.ByValue errorBuffer = RustBufferHelper.allocRustBuffer(encode.limit());
                    errorBuffer.asByteBuffer().put(encode);
                    uniffiCallStatus.error_buf = errorBuffer;
                }
            }
        } else {
            // An unknown handle is the only failure thrown to the caller rather than reported in
            // the status.
            throw new InternalException("UniffiHandleMap.get: Invalid handle", 5);
        }
    }
}
