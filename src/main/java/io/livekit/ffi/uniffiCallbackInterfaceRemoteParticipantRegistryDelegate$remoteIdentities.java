/*
 * Handles the remoteIdentities method of RemoteParticipantRegistryDelegate, which takes no
 * argument buffer. The delegate is fetched from FfiStreamConverterBase.handleMap and called
 * directly. ListBufferWriter then lowers the returned List into the out-return RustBuffer. Any
 * Exception becomes status code 2 with a UTF-8 message in error_buf.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.RemoteParticipantRegistryDelegate;
import unnamed.ShapeModifiers;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities implements UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteIdentities() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        RemoteParticipantRegistryDelegate delegate = (RemoteParticipantRegistryDelegate) FfiStreamConverterBase.handleMap.get(uniffiHandle);
        ListBufferWriter listBufferWriter = new ListBufferWriter(uniffiOutReturn);
        try {
            // A failure while lowering the list takes the same error path as a failure inside the
            // delegate.
            listBufferWriter.invoke(delegate.remoteIdentities());
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // If the exception cannot be described, the status carries an empty message.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The buffer is allocated at the encoded length, and the message is copied into it.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
