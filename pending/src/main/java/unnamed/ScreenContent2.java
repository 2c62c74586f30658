/*
 * A two-argument composable callback that captures a room state, a config, a scale, an action
 * handler and a group of Compose state holders, then forwards all of them to
 * BabyScreenKt.entryDialogContent. The Composer and the change flags arrive as the two arguments
 * when the callback runs. The captured values are fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ScreenContent2 implements TwoArgSuspendFunction {
    public final EventType roomState;
    public final Baby config;
    public final double scale;
    public final Function1 onAction;
    public final MutableLongState elapsedMillis;
    public final MutableIntState counter;
    public final MutableState selectedState;
    public final MutableState textState;
    public final MutableIntState stateT;
    public final MutableIntState stateU;
    public final MutableIntState stateV;
    public final MutableState stateW;
    public final MutableIntState stateX;

    /**
     * Stores the references it is given, so entryDialogContent receives the same state objects on
     * every call, and its writes to them are visible to any other code holding those objects.
     */
    public ScreenContent2(
        EventType roomState,
        Baby config,
        double scale,
        Function1 onAction,
        MutableLongState elapsedMillis,
        MutableIntState counter,
        MutableState selectedState,
        MutableState textState,
        MutableIntState stateT,
        MutableIntState stateU,
        MutableIntState stateV,
        MutableState stateW,
        MutableIntState stateX
    ) {
        this.roomState = roomState;
        this.config = config;
        this.scale = scale;
        this.onAction = onAction;
        this.elapsedMillis = elapsedMillis;
        this.counter = counter;
        this.selectedState = selectedState;
        this.textState = textState;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
    }

    /**
     * The first argument must be a Composer and the second an Integer. Any other type throws
     * ClassCastException, and a null second argument throws NullPointerException when it is
     * unboxed.
     */
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = ((Integer) p1).intValue();
        // The arguments are passed by position, so this order must match the callee's parameter
        // list exactly.
        return BabyScreenKt.entryDialogContent(
            roomState, config, scale, onAction, elapsedMillis, counter, selectedState, textState, stateT, stateU, stateV, stateW, stateX, composer, flags
        );
    }
}
