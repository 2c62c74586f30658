/*
 * Two-argument composable block that, by its kind, draws one of several cards or rows from the
 * captured AppState, click callback and modifier. Each call casts the first argument to a
 * Composer, derives a fresh changed mask through Compose's updateChangedFlags, and passes it with
 * defaultFlags where the chosen function takes them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenContentLambda5 implements TwoArgSuspendFunction {
    public final Function1 onClick;
    public final AppState cardData;
    public final Modifier modifier;
    public final int defaultFlags;
    public final int changed;
    public final int kind;

    /**
     * Parameters arrive as cardData, onClick, modifier, changed, defaultFlags and kind, which is
     * not the order the fields are declared in; kind stays fixed per instance.
     */
    public ScreenContentLambda5(AppState cardData, Function1 onClick, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.cardData = cardData;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws AboutYouCard, 1 HeadacheEntryCard, 2 ProgramsEntryCard, and 3, 4 or any
        // other value RhythmsNowRow.
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed but unused; the cast still throws if it is not
                // an Integer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing with 1 sets the lowest bit of the stored mask before updateChangedFlags
                // adjusts it, so a stored changed of 4 is passed in as 5.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AboutYouScreenKtKt.AboutYouCard(this.cardData, this.onClick, this.modifier, composer, a, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // HeadacheEntryCard takes neither the modifier nor defaultFlags, so those fields
                // are ignored for kind 1.
                HeadacheScreensKt.HeadacheEntryCard(this.cardData, this.onClick, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProgramScreensKt.ProgramsEntryCard(this.cardData, this.onClick, this.modifier, composer3, a3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RhythmsScreenKtKt.RhythmsNowRow(this.cardData, this.onClick, this.modifier, composer4, a4, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RhythmsScreenKtKt.RhythmsNowRow(this.cardData, this.onClick, this.modifier, composer5, a5, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RhythmsScreenKtKt.RhythmsNowRow(this.cardData, this.onClick, this.modifier, composer6, a6, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
