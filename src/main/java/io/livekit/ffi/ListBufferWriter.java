/*
 * Function object that lowers a List with ListConverter into a by-value RustBuffer and stores it
 * in the RustBuffer given at construction, returning Unit; the remoteIdentities callback uses it
 * to pass its result back.
 */
package io.livekit.ffi;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListBufferWriter extends Lambda implements Function1 {
    public final RustBuffer outBuf;

    public ListBufferWriter(RustBuffer rustBuffer) {
        super(1);
        this.outBuf = rustBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        RustBuffer.ByValue value = LiftHelper.lower(ListConverter.INSTANCE, list);
        this.outBuf.setValue$livekit_ffi_android_release(value);
        return Unit.INSTANCE;
    }
}
