/*
 * Packs the arguments of one of four composable screen calls into one object whose
 * invoke(composer, changed) replays that call and returns Unit. Each constructor sets a kind from
 * 0 to 3 and spreads its arguments over the shared fields first, second, third, tag, index, flags
 * and changedFlags. invoke switches on kind and casts each field back to the type that constructor
 * stored. A field's role differs by kind, so a constructor and its branch in invoke must be
 * changed together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposableLambdaWrapper3 implements TwoArgSuspendFunction {
    /**
     * Chooses the branch invoke takes; any value other than 0, 1 or 2 falls to the drawRedeemCard
     * branch, which is what kind 3 relies on.
     */
    public final int kind;
    public final Object first;
    public final String tag;
    public final int index;
    public final int flags;
    /**
     * Holds a Function0, Function1 or String depending on kind, as does third; read them only
     * through the matching invoke branch.
     */
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public ComposableLambdaWrapper3(BookIndex bookIndex, String str, int i, int i2, Function1 function1, Function0 function0, int i3) {
        this.kind = 0;
        this.first = bookIndex;
        this.tag = str;
        this.index = i;
        this.flags = i2;
        // Kind 0 keeps the Function1 in third and the Function0 in second; invoke passes third
        // before second, which restores the constructor's argument order.
        this.third = function1;
        this.second = function0;
        this.changedFlags = i3;
    }

    public ComposableLambdaWrapper3(DuelDoc duelDoc, String str, int i, int i2, Function0 function0, Function0 function02, int i3) {
        this.kind = 1;
        this.first = duelDoc;
        this.tag = str;
        this.index = i;
        this.flags = i2;
        this.second = function0;
        this.third = function02;
        this.changedFlags = i3;
    }

    public ComposableLambdaWrapper3(String str, Function1 function1, String str2, String str3, int i, int i2, int i3) {
        this.kind = 2;
        this.tag = str;
        this.third = function1;
        this.first = str2;
        this.second = str3;
        this.index = i;
        this.flags = i2;
        this.changedFlags = i3;
    }

    public ComposableLambdaWrapper3(String tag, String string3, String string4, int index, int flags, Function0 function00, int changedFlags) {
        this.kind = 3;
        this.tag = tag;
        this.first = string3;
        this.third = string4;
        this.index = index;
        this.flags = flags;
        this.second = function00;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 function0 = (Function0) this.second;
                BibleReaderDialogs.showCrossRefsDialog((BookIndex) this.first, this.tag, this.index, this.flags, (Function1) this.third, function0, composer, this.changedFlags);
                break;
            }
            case 1: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 function02 = (Function0) this.third;
                DuelsScreenKt.duelResult((DuelDoc) this.first, this.tag, this.index, this.flags, (Function0) this.second, function02, composer4, this.changedFlags);
                break;
            }
            case 2:
                ((Integer) obj2).intValue();
                // Only this branch passes flags with bit 0 set through updateChangedFlags; the
                // other branches pass flags and changedFlags as stored.
                FreedomScreensKt.FreedomField_Yjv_luQ(this.tag, (Function1) this.third, (String) this.first, (String) this.second, this.index, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                break;
            // Also serves kind 3, whose constructor put strings in first and third and the
            // Function0 in second.
            default: {
                Composer p1 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 function03 = (Function0) this.second;
                RewardsScreenKt.drawRedeemCard(this.tag, (String) this.first, (String) this.third, this.index, this.flags, function03, p1, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
