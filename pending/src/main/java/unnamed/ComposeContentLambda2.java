/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. The constructor used sets kind to 0, 1 or 2, and each constructor
 * spreads its arguments over the shared slots content, slotA, slotB, slotC, flagOne, flagTwo,
 * paramOne and paramTwo in its own arrangement. invoke casts the slots back in that same
 * arrangement. Kind 0 calls AccountScreenKt.showPasswordField, kind 1 calls
 * CycleCirclesScreenKt.showCirclePostRow, and any other kind calls
 * TrainerMediaViews.TrainerMotion.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposeContentLambda2 implements TwoArgSuspendFunction {
    public final Object content;
    public final Object slotA;
    public final Object slotB;
    public final Function slotC;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int paramOne;
    public final int paramTwo;
    /**
     * Set only by the constructors, to 0, 1 or 2, and read by invoke to pick which stored call to
     * replay.
     */
    public final int kind;

    public ComposeContentLambda2(String content, Function1 inputFunction, String inputInfo, String outputInfo, boolean encrypt, boolean isPasswordVisible, int changed, int changed1) {
        this.kind = 0;
        this.content = content;
        this.slotC = (Function) inputFunction;
        this.slotA = inputInfo;
        this.slotB = outputInfo;
        this.flagOne = encrypt;
        this.flagTwo = isPasswordVisible;
        this.paramOne = changed;
        this.paramTwo = changed1;
    }

    /**
     * Here slotA, slotB and slotC hold the post, like and comment callbacks in that order, and
     * flagOne holds onCircle, which matches the argument order kind 1 passes on.
     */
    public ComposeContentLambda2(CycleCirclePostDoc modifier, boolean onCircle, Function0 onPost, Function0 onLike, Function0 onComment, boolean isFetchingComplete, int changed, int changed1) {
        this.kind = 1;
        this.content = modifier;
        this.flagOne = onCircle;
        this.slotA = onPost;
        this.slotB = onLike;
        this.slotC = (Function) onComment;
        this.flagTwo = isFetchingComplete;
        this.paramOne = changed;
        this.paramTwo = changed1;
    }

    /**
     * This arrangement is the reverse of the first constructor's: slotB holds the Modifier and
     * slotA holds the subscriptions string, so the kind 2 branch in invoke casts them that way
     * round.
     */
    public ComposeContentLambda2(String currentDepartment, boolean isLoading, Modifier modifier, String currentSubscriptions, boolean shouldReloadThread, Function3 content, int flags, int index) {
        this.kind = 2;
        this.content = currentDepartment;
        this.flagOne = isLoading;
        this.slotB = modifier;
        this.slotA = currentSubscriptions;
        this.flagTwo = shouldReloadThread;
        this.slotC = (Function) content;
        this.paramOne = flags;
        this.paramTwo = index;
    }

    /**
     * arg1 must be a Composer and arg2 an Integer. arg2 is touched only to force its cast, so a
     * null or non-Integer arg2 throws before any call is made. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Kinds 0 and 1 pass paramOne and paramTwo through unchanged as the two changed
                // values.
                int changed9 = this.paramOne;
                int changed10 = this.paramTwo;
                AccountScreenKt.showPasswordField(
                        (String) this.content, (Function1) this.slotC, (String) this.slotA,
                        (String) this.slotB, this.flagOne, this.flagTwo, composer, changed9, changed10);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int changed7 = this.paramOne;
                int changed8 = this.paramTwo;
                CycleCirclesScreenKt.showCirclePostRow(
                        (CycleCirclePostDoc) this.content, this.flagOne, (Function0) this.slotA, (Function0) this.slotB, (Function0) this.slotC,
                        this.flagTwo, composer2, changed7, changed8);
                return Unit.INSTANCE;
        }
        // Reached by kind 2 and by any kind without a case above.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Only this branch ORs 1 into paramOne and passes the result through updateChangedFlags.
        // For example, paramOne 6 becomes 7 before the update, while paramTwo is passed on as it
        // is.
        int finalIndex = RecomposeScopeImplKt.updateChangedFlags(this.paramOne | 1);
        TrainerMediaViews.TrainerMotion((String) this.content, this.flagOne, (Modifier) this.slotB, (String) this.slotA, this.flagTwo, (Function3) this.slotC, composer, finalIndex, this.paramTwo);
        return Unit.INSTANCE;
    }
}
