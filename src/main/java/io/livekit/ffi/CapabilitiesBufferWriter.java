package io.livekit.ffi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lowers the capabilities the registry returned and stores them in the out-buffer the native
 * caller supplied.
 */
public final class CapabilitiesBufferWriter extends Lambda implements Function1 {
    public final RustBuffer outBuf;

    public CapabilitiesBufferWriter(RustBuffer outBuf) {
        super(1);
        this.outBuf = outBuf;
    }

    @Override
    public final Object invoke(Object capabilities) {
        this.outBuf.setValue$livekit_ffi_android_release(LiftHelper.lower(ListConverter.INSTANCE, (List) capabilities));
        return Unit.INSTANCE;
    }
}
