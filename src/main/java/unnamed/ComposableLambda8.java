/*
 * Holds a list, a Function0 and the caller's changed flags. When invoked with a Composer, it calls
 * one of two composables chosen by kind: 0 calls SeverityScreen and any other value calls
 * PeriStageCard. Both receive the same list and function, and the call always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Recompose callback: re-invokes the screen with updated changed flags.
public final class ComposableLambda8 implements TwoArgSuspendFunction {

    public final int kind;

    public final List items;

    public final Function0 builder;

    /**
     * Flags captured from the original composition. invoke reuses them on every call and ignores
     * the integer it is handed.
     */
    public final int changedFlags;

    public ComposableLambda8(
        final List items,
        final Function0 builder,
        final int changedFlags,
        final int kind) {
        this.kind = kind;
        this.items = items;
        this.builder = builder;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // The lowest bit is set before updateChangedFlags, so captured flags of 6 go in as
                // 7.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                final List items = this.items;
                final Function0 builder = this.builder;
                SeverityScreenKtKt.SeverityScreen(items, builder, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                final List items = this.items;
                final Function0 builder = this.builder;
                WomenNeedsCardsKt.PeriStageCard(items, builder, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
