/*
 * Native code calls this to duplicate a handle; it returns whatever the shared
 * FfiConverterBase.handleMap's clone gives for that handle.
 */
package io.livekit.ffi;

import unnamed.InternalException;

/**
 * A singleton with no state; every call goes straight to the shared handleMap.
 */
public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {

        return FfiConverterBase.handleMap.clone(handle);
    }

}
