/*
 * Packs the captured arguments of three different dialog-content calls into one two-argument
 * function, and the constructor that ran sets the variant. The four Object slots hold different
 * types in each variant and invoke casts them back, so the slot each constructor writes and the
 * cast each branch reads must stay paired. For example, variant 1 stores a CoroutineScope in
 * primary and branch 1 casts primary to CoroutineScope, so storing anything else there fails with
 * ClassCastException when invoke runs. The three MutableState fields have the same type in every
 * variant.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda2 implements TwoArgSuspendFunction {
    /**
     * Holds 0, 1 or 2, fixed by the constructor. Any value other than 0 or 1 takes the default
     * branch, which expects the slot layout written by the constructor that takes a Function0
     * first.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public ComposableLambda2(Baby baby, Function0 callback, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope) {
        this.variant = 1;
        this.primary = coroutineScope;
        this.secondary = context;
        this.tertiary = baby;
        this.quaternary = callback;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and obj2 to Integer, so the caller must pass those
        // types in that order.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // In this variant tertiary and quaternary hold the fourth and fifth states, and
                // they are passed after the three typed state fields.
                MutableState fourthState = (MutableState) this.tertiary;
                MutableState fifthState = (MutableState) this.quaternary;
                return BabyScreenKt.momentDialogFields((Function1) this.primary, (MomentDraft) this.secondary, this.firstState, this.secondState, this.thirdState, fourthState, fifthState, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                MutableState mutableState = this.firstState;
                MutableState mutableState2 = this.secondState;
                MutableState mutableState3 = this.thirdState;
                return BabyScreenKt.shareDialogContent((CoroutineScope) this.primary, (Context) this.secondary, (Baby) this.tertiary, (Function0) this.quaternary, mutableState, mutableState2, mutableState3, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                MutableState mutableState = this.thirdState;
                MutableState fifthState = (MutableState) this.quaternary;
                // Arguments go out in the order the constructor received them: callback, first
                // state, date format, then the remaining four states.
                return BabyScreenKt.babyDialogFields((Function0) this.primary, this.firstState, (SimpleDateFormat) this.secondary, this.secondState, mutableState, (MutableState) this.tertiary, fifthState, composer, intValue);
            }
        }
    }

    public ComposableLambda2(Function0 callback, MutableState mutableState, SimpleDateFormat simpleDateFormat, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 2;
        this.primary = callback;
        this.firstState = mutableState;
        this.secondary = simpleDateFormat;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.tertiary = mutableState4;
        this.quaternary = mutableState5;
    }

    public ComposableLambda2(Function1 function, MomentDraft momentDraft, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.variant = 0;
        this.primary = function;
        this.secondary = momentDraft;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.tertiary = mutableState4;
        this.quaternary = mutableState5;
    }
}
