/*
 * Packs the arguments of one of two composable calls so the call can be replayed later, either
 * BodyBasicsScreensKt.LabeledTextField or DuelsScreenKt.DuelRoundRow. Each constructor fixes mode
 * and fills the same seven fields, giving them different meanings. invoke reads mode, casts the
 * fields back and forwards them together with the supplied Composer. It ignores its second
 * argument and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Recomposition lambda for a labeled text field (mode 0) or a duel round row (mode 1)
public final class ComposableWrapper implements TwoArgSuspendFunction {
    /**
     * Holds the current text value in mode 0 and the DuelDoc in mode 1, so invoke must cast it to
     * the type its mode expects.
     */
    public final Object primary;

    public final Object secondary;

    /**
     * Holds the keyboard type in mode 0 and the lambda flags in mode 1. Both are passed after the
     * Composer and before the changed mask.
     */
    public final int flags;

    public final boolean enabled;

    public final String label;

    /**
     * Declared as Object because it holds a Modifier in mode 0 but the Function3 action in mode 1.
     */
    public final Object modifier;

    public final int changedFlags;

    /**
     * Set only by the constructors. 0 selects the text field, and any other value takes the
     * duel-row branch.
     */
    public final int mode;

    public ComposableWrapper(DuelDoc duel, DuelRoundDoc scoreData, int lambdaFlags, boolean isEditable,
                             String rpcCall, Function3 onAction, int changed) {
        mode = 1;
        this.primary = duel;
        this.secondary = scoreData;
        this.flags = lambdaFlags;
        this.enabled = isEditable;
        this.label = rpcCall;
        this.modifier = onAction;
        this.changedFlags = changed;
    }

    public ComposableWrapper(String field, String currentValue,
                                  Function1 onChange, Modifier modifier,
                                  boolean enabled, int keyboardType, int flags) {
        mode = 0;
        this.label = field;
        this.primary = currentValue;
        this.secondary = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = keyboardType;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
        case 0: {
            Composer composer = (Composer) composerArg;
            int keyboardType = this.flags;
            int changed = this.changedFlags;
            String field = this.label;
            String currentValue = (String) this.primary;
            Function1 onChange = (Function1) this.secondary;
            Modifier fieldModifier = (Modifier) this.modifier;
            boolean isEnabled = this.enabled;
            // changedFlags is passed on exactly as stored, without the low bit that ScreenLambda
            // ORs in.
            BodyBasicsScreensKt.LabeledTextField(field, currentValue, onChange, fieldModifier, isEnabled, composer, keyboardType, changed);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) composerArg;
            DuelDoc duel = (DuelDoc) this.primary;
            DuelRoundDoc scoreData = (DuelRoundDoc) this.secondary;
            int lambdaFlags = this.flags;
            boolean isEditable = this.enabled;
            Function3 onAction = (Function3) this.modifier;
            int changed = this.changedFlags;
            String rpcCall = this.label;
            // label carries rpcCall here, so the mode 1 constructor and this branch must keep the
            // same field mapping.
            DuelsScreenKt.DuelRoundRow(duel, scoreData, lambdaFlags, isEditable, rpcCall, onAction, composer, changed);
            return Unit.INSTANCE;
        }
        }
    }
}
