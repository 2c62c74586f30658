/*
 * Two-argument function that reruns a lifecycle effect composable with the captured key, owner,
 * block and flags. Variant 0 calls LifecycleResumeEffect, and any other variant calls
 * LifecycleStartEffect. The first argument must be the Composer and the second a Number whose
 * value is not passed on. Each call returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LifecycleEffectLambda extends Lambda<Object> implements TwoArgSuspendFunction {
    public final int variant;
    public final Object key;
    public final LifecycleOwner owner;
    public final Function1 block;
    /**
     * On each call, changedFlags gets its lowest bit set and goes through updateChangedFlags,
     * while flags is passed on unchanged as the last argument.
     */
    public final int changedFlags;
    public final int flags;

    public LifecycleEffectLambda(Object key, LifecycleOwner owner, Function1 block, int changedFlags, int flags, int classId) {
        // Declares an arity of 2 to the Lambda base class, matching invoke(Object, Object).
        super(2);
        this.variant = classId;
        this.key = key;
        this.owner = owner;
        this.block = block;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LifecycleEffectKt.LifecycleResumeEffect(this.key, this.owner, this.block, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LifecycleEffectKt.LifecycleStartEffect(this.key, this.owner, this.block, composer2, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
