/*
 * One-argument function that narrows its numeric argument to an int, stores it in the held
 * IntByReference, and returns Unit.
 */
package io.livekit.ffi;

import com.sun.jna.ptr.IntByReference;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IntReferenceSetter extends Lambda implements Function1 {

    public final IntByReference target;

    public IntReferenceSetter(IntByReference target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Number argument throws ClassCastException.
        int handle = ((Number) value).intValue();
        target.setValue(handle);
        return Unit.INSTANCE;
    }
}
