// ComposableAction's variants 0 and 2: the night home (HomeScreenCards.showNightHome) and the together screens' details row
// (TogetherScreensKt.detailsRow), composables in no file, so the variants can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Replays one of two composable calls with arguments held in its fields, taking the Composer and
 * an Integer and returning Unit from both branches. Variant 0 calls showNightHome, and any other
 * variant calls detailsRow.
 */
final class ComposableActionUnreached {
    int variant;
    String text;
    long time;
    /**
     * payload and extra are cast per variant: List and Integer for variant 0, String and String
     * otherwise, so a field holding the other variant's type throws ClassCastException.
     */
    Object payload;
    Object extra;
    /**
     * Cast to Function1 for variant 0 and to TwoArgSuspendFunction otherwise.
     */
    Function callback;
    Function0 action;
    int number;
    int flags;

    Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The getClass call on the second argument throws NullPointerException if it is
                // null, before the drawing call runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenCards.showNightHome(this.text, this.time, (List) this.payload, (Integer) this.extra, (Function1) this.callback, this.action, composer, this.number, this.flags);
                return unit2;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // number and flags go through unchanged as the last two int arguments, the same as
                // in variant 0.
                TogetherScreensKt.detailsRow(this.text, (String) this.payload, (String) this.extra, this.time, this.action, (TwoArgSuspendFunction) this.callback, composer3, this.number, this.flags);
                return unit2;
        }
    }
}
