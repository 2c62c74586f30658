/*
 * Defers a call to LifecycleResumeEffect (kind 0) or LifecycleStartEffect (any other kind) until
 * invoke receives the Composer. The stored keys, lifecycle owner, effect block and flags are
 * passed through, and the changed mask is rebuilt with bit 0 set through updateChangedFlags on
 * every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LifecycleEffectWrapper extends Lambda<Object> implements TwoArgSuspendFunction {
    public final int kind;
    public final Object[] values;
    public final LifecycleOwner content;
    public final Function1 block;
    public final int changed;
    public final int flags;

    public LifecycleEffectWrapper(Object[] values, LifecycleOwner lifecycleProvider, Function1 function1, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.values = values;
        this.content = lifecycleProvider;
        this.block = function1;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Object[] objArr = this.values;
                // Each call hands the effect a new copy of the key array, so the callee never gets
                // the values array itself.
                obj = Arrays.copyOf(objArr, objArr.length);
                LifecycleEffectKt.LifecycleResumeEffect((Object[]) obj, this.content, this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Object[] values = this.values;
                // Same copying as in the resume branch, so both effects receive equal but separate
                // key arrays.
                obj = Arrays.copyOf(values, values.length);
                LifecycleEffectKt.LifecycleStartEffect((Object[]) obj, this.content, this.block, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
