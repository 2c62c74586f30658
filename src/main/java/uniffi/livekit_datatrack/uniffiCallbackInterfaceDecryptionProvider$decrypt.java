/*
 * Entry point through which native code asks Java to decrypt. It looks up the key loader
 * registered under the handle, runs a DecryptInvoker, and stores the result through a
 * DecryptResultWriter. Failures are reported in the call status rather than thrown. The exception
 * is an unknown handle, which throws InternalException. A DecryptionError is lowered with its
 * converter, while any other Exception is described as text, UTF-8 encoded and copied into a newly
 * allocated native buffer.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;
import unnamed.DecryptionError;
import unnamed.InternalException;
import unnamed.KeyLoader;
import unnamed.ShapeModifiers;
import unnamed.ThrowableText;

public final class uniffiCallbackInterfaceDecryptionProvider$decrypt
        implements UniffiCallbackInterfaceDecryptionProviderMethod0 {
    public static final uniffiCallbackInterfaceDecryptionProvider$decrypt INSTANCE =
            new uniffiCallbackInterfaceDecryptionProvider$decrypt();

    private uniffiCallbackInterfaceDecryptionProvider$decrypt() {}

    @Override
    public void callback(long handle, RustBuffer.ByValue requestBuffer, RustBuffer.ByValue dataBuffer,
            uniffi.livekit_common.RustBuffer uniffi_out_return, UniffiRustCallStatus uniffiCallStatus)
            throws InternalException {
        // This is the map kept by DecryptionProviderConverter, which the clone and free callbacks
        // also change.
        Object obj = DecryptionProviderConverter.handleMap.get(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.get: Invalid handle", 5);
        }
        // A registered object that is not a KeyLoader fails this cast before the try block. The
        // ClassCastException therefore propagates instead of being written to the status.
        KeyLoader keyLoader = (KeyLoader) obj;
        DecryptInvoker decryptInvoker = new DecryptInvoker(keyLoader, requestBuffer, dataBuffer);
        DecryptResultWriter decryptResultWriter = new DecryptResultWriter(uniffi_out_return);
        // Only Exception is caught, so an Error from the loader or the writer goes straight to the
        // native caller.
        try {
            decryptResultWriter.invoke(decryptInvoker.invoke());
        } catch (Exception error) {
            // Code 1 carries a declared error, code 2 the text of any other one.
            if (error instanceof DecryptionError) {
                uniffiCallStatus.code = 1;
                DecryptionError error2 = (DecryptionError) error;
                DecryptionErrorConverter ffiConverterTypeDecryptionError =
                        DecryptionErrorConverter.INSTANCE;
                uniffiCallStatus.error_buf = ConverterHelper.lower(
                        ffiConverterTypeDecryptionError, error2);
            } else {
                // If describing the error itself throws, the empty string is sent, which yields a
                // zero-length error buffer.
                String len = "";
                try {
                    len = ThrowableText.describe(error);
                } catch (Throwable unused) {
                }
                uniffiCallStatus.code = 2;
                ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, len);
                // The buffer is sized from the encoded limit, so a 12-byte UTF-8 message gets
                // exactly 12 bytes and the put fills it.
                RustBuffer.ByValue errorBuffer = RustBufferHelper.allocRustBuffer(encode.limit());
                errorBuffer.asByteBuffer().put(encode);
                uniffiCallStatus.error_buf = errorBuffer;
            }
        }
    }
}
