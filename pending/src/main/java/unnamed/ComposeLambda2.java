/*
 * Stores the arguments of one of three composable calls and replays that call, returning Unit,
 * when invoked with a Composer. The constructor used fixes kind, and invoke switches on kind to
 * call chip, CarePill_8V94_ZQ or ShareQuoteLink_uDo3WH8, passing the stored fields in each
 * callee's own parameter order. The content field is shared between the cases: it carries a
 * Function0 for kinds 0 and 1 and a String link for kind 2, and invoke casts it to match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeLambda2 implements TwoArgSuspendFunction {
    public final int changed;
    public final int changedDefault;

    /**
     * Typed as Object because it holds a Function0 or a String, depending on which constructor
     * ran.
     */
    public final Object content;

    public final Modifier modifier;
    public final long time;
    public final String text;
    public final boolean enabled;
    /**
     * Set to 0, 1 or 2 by the three constructors; invoke treats every value other than 0 and 1
     * like 2.
     */
    public final int kind;

    public ComposeLambda2(String text, boolean enabled, long time, Modifier modifier, Function0 content, int changed, int changedDefault) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.time = time;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Takes the same types as the first constructor in a different order, and selects the
     * CarePill_8V94_ZQ call.
     */
    public ComposeLambda2(String text, long time, Modifier modifier, boolean enabled, Function0 content, int changed, int changedDefault) {
        this.kind = 1;
        this.text = text;
        this.time = time;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Stores link in content, which invoke casts back to String for the ShareQuoteLink_uDo3WH8
     * call.
     */
    public ComposeLambda2(String text, String link, Modifier modifier, long time, boolean enabled, int changed, int changedDefault) {
        this.kind = 2;
        this.text = text;
        this.content = link;
        this.modifier = modifier;
        this.time = time;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        switch (this.kind) {
            case 0:
                ((Integer) flagsObject).getClass();
                // The cast before this call only checks that the second argument is an Integer,
                // and its value is not used. The stored changed flags go through
                // updateChangedFlags instead, with the lowest bit set first, so 4 becomes 5.
                BodyBasicsScreensKt.chip(this.text, this.time, this.modifier, this.enabled, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsObject).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CareKitKt.CarePill_8V94_ZQ(this.text, this.time, this.modifier, this.enabled, (Function0) this.content, composer, updateChangedFlags2, this.changedDefault);
                return Unit.INSTANCE;
            default:
                ((Integer) flagsObject).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShareQuoteKt.ShareQuoteLink_uDo3WH8(this.text, (String) this.content, this.modifier, this.time, this.enabled, composer, updateChangedFlags3, this.changedDefault);
                return Unit.INSTANCE;
        }
    }
}
