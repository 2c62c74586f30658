/*
 * Adapts two different confirm-button composables to one two-argument callable, choosing between
 * them by an integer kind. The fields hold untyped captured values that invoke casts back to the
 * types the chosen composable needs. The constructor arguments must therefore match the kind: kind
 * 0 expects a DatePickerState, a SimpleDateFormat and a Function1, and any other kind expects an
 * AppViewModel, a String and a Function0.
 */
package unnamed;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvalio.app.data.AppViewModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogContentLambda implements TwoArgSuspendFunction {
    public final int kind;
    public final Object state;
    public final Serializable formatter;
    public final Function onAction;
    public final MutableState stateHolder;

    public DialogContentLambda(Object state, Serializable serializable, Function composableFunction3, MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = state;
        this.formatter = serializable;
        this.onAction = composableFunction3;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument arrives boxed and is unboxed as the changed flags. A capture of the
        // wrong type fails here with a ClassCastException.
        switch (this.kind) {
            case 0:
                return WomenNeedsCards.datePickerConfirmButton((DatePickerState) this.state, (SimpleDateFormat) this.formatter, (Function1) this.onAction, this.stateHolder, (Composer) composer, ((Integer) changed).intValue());
            default:
                return WalkSummaryScreens.walkSummaryConfirmButton((AppViewModel) this.state, (String) this.formatter, (Function0) this.onAction, this.stateHolder, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
