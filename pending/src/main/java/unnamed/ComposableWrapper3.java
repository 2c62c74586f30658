/*
 * Adapts a content lambda and a handler lambda into a two-argument callable that takes a Composer
 * and an Integer. It forwards both lambdas and a stored changed-flags value to one of three
 * composable functions, chosen by methodToInvoke. The first constructor fixes the selector at 0,
 * and the second takes it as its fourth argument. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableWrapper3 implements TwoArgSuspendFunction {
    public final int methodToInvoke;
    public final Function0 $content;
    public final Function3 $handler;
    public final int $$changed;

    public ComposableWrapper3(Function0 function0, Function3 function3, int i) {
        this.methodToInvoke = 0;
        this.$content = function0;
        this.$handler = function3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 reaches FreedomGate, 1 reaches showAddKidDialog, and any other value falls to
        // showComposeTestimonyDialog.
        switch (this.methodToInvoke) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch ORs 1 into the flags and passes them through
                // updateChangedFlags; the other two pass $$changed unchanged. The Integer argument
                // is unboxed, but its value is not used.
                AppConfig.FreedomGate(this.$content, this.$handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                KidsScreens.showAddKidDialog(this.$content, this.$handler, composer2, this.$$changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                TestimonyWallScreenHost.showComposeTestimonyDialog(this.$content, this.$handler, composer3, this.$$changed);
                return Unit.INSTANCE;
        }
    }

    public ComposableWrapper3(Function3 function3, Function0 function0, int i, int i2) {
        this.methodToInvoke = i2;
        this.$handler = function3;
        this.$content = function0;
        this.$$changed = i;
    }
}
