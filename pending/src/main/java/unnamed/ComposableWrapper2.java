package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import java.util.Collection;
import java.util.List;

/** Composable lambda; variant 0 populates the visible list, any other provides saveable state. */
public final class ComposableWrapper2 extends Mt0 implements Sf0 {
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
                int i = RecomposeScopeImplKt.updateChangedFlags(this.updates | 1);
                lY.PopulateVisibleList((List) this.first, (Collection) this.second, composer, i);
                return rA1.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.updates | 1);
                EL0.a((SaveableStateHolder) this.first, (Sf0) this.second, composer2, i2);
                return rA1.a;
        }
    }
}
