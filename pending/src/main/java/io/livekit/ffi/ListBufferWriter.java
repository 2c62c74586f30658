package io.livekit.ffi;

import java.util.List;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.Unit2;

/**
 * Lowers a list of identities and stores it in the out-buffer the native caller supplied.
 */
public final class ListBufferWriter extends LambdaBase implements UnaryFunction {
    public final RustBuffer outBuf;

    public ListBufferWriter(RustBuffer rustBuffer) {
        super(1);
        this.outBuf = rustBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        RustBuffer.ByValue value = LiftHelper.lowerList(ParticipantIdentityConverter.INSTANCE, list);
        // The result is stored in the caller's buffer rather than returned, so the invoke itself
        // returns only Unit.
        this.outBuf.setValue$livekit_ffi_android_release(value);
        return Unit2.INSTANCE;
    }
}
