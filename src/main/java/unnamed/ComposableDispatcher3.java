/*
 * Routes a two-argument call to one of three BodyEnergyComposables methods, chosen by the $arity
 * code fixed at construction; only codes 18, 19 and 20 are handled, and any other code throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableDispatcher3 implements TwoArgSuspendFunction {
    public final int $arity;

    public ComposableDispatcher3(int arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The casts expect a Composer first and an Integer second; arguments of other types fail
        // with ClassCastException before any method runs.
        switch ($arity) {
            case 18:
                return BodyEnergyComposables.invokeDeleteTitle((Composer) arg0, (Integer) arg1);
            case 19:
                return BodyEnergyComposables.invokeDeleteMessage((Composer) arg0, (Integer) arg1);
            case 20:
                return BodyEnergyComposables.invokeNoteLabel((Composer) arg0, (Integer) arg1);
        }
        throw new IllegalStateException("ComposableDispatcher3 $arity " + $arity + " stands in ComposableDispatcher3Unreached.java");
    }
}
