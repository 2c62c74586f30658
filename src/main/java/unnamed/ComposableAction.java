/*
 * A single two-argument callable stands in for three composable calls, and the constructor used
 * fixes which one. invoke takes a Composer and an Integer and dispatches on variant. For variant 1
 * it hands the stored fields and the composer to OnboardingScreenKt.choiceStep, and for every
 * variant it returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One class serves three composable calls, chosen by variant. Each constructor fixes variant at 0,
 * 1 or 2. Variants 0 and 2 render nothing: their composables are in ComposableActionUnreached.
 */
public final class ComposableAction implements TwoArgSuspendFunction {
    /**
     * Set by the constructor chosen and never changed afterwards.
     */
    public final int variant;
    public final String text;
    public final long time;
    /**
     * Shared slot whose type depends on variant: the item List for variants 0 and 1, and the label
     * String for variant 2.
     */
    public final Object payload;
    /**
     * Also variant-dependent: the selected Integer for variant 0 and a subtitle String for
     * variants 1 and 2.
     */
    public final Object extra;
    /**
     * Holds a Function1 for variants 0 and 1 and a TwoArgSuspendFunction for variant 2, so any use
     * must cast according to variant.
     */
    public final Function callback;
    public final Function0 action;
    public final int number;
    public final int flags;

    public ComposableAction(String text, long time, List items, Integer selected, Function1 callback, Function0 action, int number, int flags) {
        this.variant = 0;
        this.text = text;
        this.time = time;
        this.payload = items;
        this.extra = selected;
        this.callback = callback;
        this.action = action;
        this.number = number;
        this.flags = flags;
    }

    public ComposableAction(String text, String subtitle, List items, int number, long time, Function1 callback, Function0 action, int flags) {
        this.variant = 1;
        this.text = text;
        this.extra = subtitle;
        this.payload = items;
        this.number = number;
        this.time = time;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    public ComposableAction(String text, String label, String subtitle, long time, Function0 action, TwoArgSuspendFunction callback, int number, int flags) {
        this.variant = 2;
        this.text = text;
        this.payload = label;
        this.extra = subtitle;
        this.time = time;
        this.action = action;
        this.callback = callback;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.variant) {
            case 1:
                // The first argument must be the Composer and the second an Integer. A wrong type
                // fails the cast, and a null second argument fails at getClass.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 action = this.action;
                // Argument order differs from the constructor: subtitle comes second, then items,
                // number, time, callback and action, with the stored flags last.
                OnboardingScreenKt.choiceStep(this.text, (String) this.extra, (List) this.payload, this.number, this.time, (Function1) this.callback, action, composer2, this.flags);
                return unit2;
            default:
                return unit2;
        }
    }
}
