/*
 * A deferred task that decodes its RustBuffer into a List with ListConverter each time it is
 * invoked.
 */
package io.livekit.ffi;

import java.util.List;

import unnamed.LocalDataTrackManagerDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ListLiftThunk extends Lambda implements Function0 {
    public final RustBuffer.ByValue buffer;

    /**
     * The first argument is neither stored nor used; only the buffer is kept.
     */
    public ListLiftThunk(LocalDataTrackManagerDelegate listLiftScope, RustBuffer.ByValue byValue) {
        super(0);
        this.buffer = byValue;
    }

    @Override
    public final Object invoke() {
        List list = (List) LiftHelper.lift(ListConverter.INSTANCE, this.buffer);
        return list;
    }
}
