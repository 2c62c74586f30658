/*
 * Wraps one of two composable calls as a lambda taking a Composer and an int. Both branches read
 * and discard the int, rebuild the changed flags from the stored value and call the chosen
 * composable with the two stored objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.compose.DialogHostKt;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Composable lambda; variant 0 populates the visible list, any other provides saveable state. */
public final class ComposableWrapper2 extends Lambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int updates;

    public ComposableWrapper2(Object obj, Object obj2, int i, int i2) {
        super(2);
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.updates = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags converts
                // them, so the flags passed on never come from the invoke argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.updates | 1);
                // first and second must be a List and a Collection here, and a SaveableStateHolder
                // and a Function2 in the other branch, or the casts fail.
                DialogHostKt.PopulateVisibleList((List) this.first, (Collection) this.second, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.updates | 1);
                NavSaveableStateProviderKt.SaveableStateProvider((SaveableStateHolder) this.first, (Function2) this.second, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
