/*
 * Handles the remoteCapabilities method of RemoteParticipantRegistryDelegate when native code
 * calls it. The delegate comes from FfiStreamConverterBase.handleMap. FuncPtr3 runs the call with
 * the argument buffer, and CapabilitiesBufferWriter stores the result in the out-return
 * RustBuffer. An Exception from either step becomes status code 2 with a UTF-8 message in
 * error_buf.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ThrowableText;
import unnamed.InternalException;
import unnamed.RemoteParticipantRegistryDelegate;
import unnamed.ShapeModifiers;

public final class uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities implements UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 {
    public static final uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities INSTANCE = new uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities();

    private uniffiCallbackInterfaceRemoteParticipantRegistryDelegate$remoteCapabilities() {
    }

    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue uniffiArgs0, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) throws InternalException {
        // The handle must be in FfiStreamConverterBase.handleMap, and the cast assumes it holds a
        // RemoteParticipantRegistryDelegate.
        RemoteParticipantRegistryDelegate delegate = (RemoteParticipantRegistryDelegate) FfiStreamConverterBase.handleMap.get(uniffiHandle);
        FuncPtr3 funcPtr3 = new FuncPtr3(delegate, uniffiArgs0);
        CapabilitiesBufferWriter capabilitiesBufferWriter = new CapabilitiesBufferWriter(uniffiOutReturn);
        try {
            // The delegate call runs first and its result is then written out, so a failure in
            // either step leads to the same error path and the out buffer may be left unset.
            capabilitiesBufferWriter.invoke(funcPtr3.invoke());
        } catch (Exception e) {
            String errorMessage;
            try {
                errorMessage = ThrowableText.describe(e);
            } catch (Throwable formatError) {
                // If describing the exception throws, an empty message is reported instead.
                errorMessage = "";
            }
            uniffiCallStatus.code = 2;
            ByteBuffer encode = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, errorMessage);
            RustBufferCompanion rustBufferCompanion = RustBuffer.Companion;
            long limit = encode.limit();
            rustBufferCompanion.getClass();
            // The buffer is allocated at the encoded length, and the message is copied in.
            RustBuffer.ByValue allocBuffer = RustBufferCompanion.alloc(limit);
            allocBuffer.asByteBuffer().put(encode);
            uniffiCallStatus.error_buf = allocBuffer;
        }
    }
}
