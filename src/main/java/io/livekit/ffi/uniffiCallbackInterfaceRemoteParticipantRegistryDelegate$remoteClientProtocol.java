/*
 * Handles the remoteClientProtocol method of RemoteParticipantRegistryDelegate, whose result is an
 * int returned through an IntByReference rather than a buffer. BufferStringTask runs the delegate
 * call with the argument buffer, and IntReferenceSetter writes its value into the out reference.
 * Any Exception is reported as status code 2 with a UTF-8 message in error_buf.
 */
package io.livekit.ffi;

import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.RemoteParticipantRegistryDelegate;
import unnamed.ShapeModifiers;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol implements UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteClientProtocol() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, IntByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The delegate is resolved from FfiStreamConverterBase.handleMap, the map shared by all
        // handlers in the registry vtable.
        RemoteParticipantRegistryDelegate delegate = (RemoteParticipantRegistryDelegate) FfiStreamConverterBase.handleMap.get(uniffiHandle);
        BufferStringTask remoteClientProtocolCall = new BufferStringTask(delegate, uniffiArgs0);
        IntReferenceSetter intReferenceSetter = new IntReferenceSetter(uniffiOutReturn);
        try {
            // The out reference is written only after the delegate call returns; if the call
            // throws, it keeps whatever value it had before.
            intReferenceSetter.invoke(remoteClientProtocolCall.invoke());
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // An empty message is used if describing the exception throws.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The allocation uses the encoded message length before the bytes are copied in.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
