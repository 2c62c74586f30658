package io.livekit.ffi;

import com.sun.jna.ptr.IntByReference;

import unnamed.LambdaBase;
import unnamed.Function1;
import unnamed.Unit2;

/**
 * Stores a numeric argument into a JNA IntByReference. A long outside int range is narrowed by
 * intValue().
 */
public final class IntReferenceSetter extends LambdaBase implements Function1 {

    public final IntByReference target;

    public IntReferenceSetter(IntByReference target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int handle = ((Number) value).intValue();
        target.setValue(handle);
        return Unit2.INSTANCE;
    }
}
