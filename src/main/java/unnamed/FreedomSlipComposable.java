/*
 * Recompose callback for FreedomSlipContent. It captures the content's arguments and, when invoked
 * with a Composer and an Integer, calls FreedomSlipContent again with them and returns Unit. Every
 * variant value leads to the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FreedomSlipComposable implements TwoArgSuspendFunction {
    public final int variant;
    public final AppUiState $modifier;
    public final Function1 $onDraftChange;
    public final Function0 $onBack;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters map to fields by position: z is $enabled, i is $$changed, i2 is $$default, and
     * variant comes last.
     */
    public FreedomSlipComposable(AppUiState modifier, Function1 function1, Function0 function0, boolean z, Function0 function02, int i, int i2, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$onDraftChange = function1;
        this.$onBack = function0;
        this.$enabled = z;
        this.$onAction = function02;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 in the captured changed flags before updateChangedFlags; Compose
                // reads that bit as a forced recomposition. $$default is passed through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FreedomScreensKt.FreedomSlipContent(this.$modifier, this.$onDraftChange, this.$onBack, this.$enabled, this.$onAction, composer, updateChangedFlags, this.$$default);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FreedomScreensKt.FreedomSlipContent(this.$modifier, this.$onDraftChange, this.$onBack, this.$enabled, this.$onAction, composer, updateChangedFlags, this.$$default);
                return UnitValue.INSTANCE;
            }
        }
    }
}
