/*
 * Captures every argument of a NavHost call and replays it when invoked with a composer and an
 * int. invoke casts the first argument to Composer and requires the second to be a Number. It then
 * calls NavHostKt.NavHost with the stored arguments, a changed mask rebuilt from the stored one,
 * and the stored default flags. All fields are final, so each replay repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.NavGraph;
import androidx.navigation.compose.NavHostKt;

/**
 * super(2) declares arity two, matching invoke(Object, Object).
 */
public final class NavHostLambda2 extends Lambda<Object> implements TwoArgSuspendFunction {
    /**
     * Never passed to NavHost raw; it is always combined with 1 and run through updateChangedFlags
     * first.
     */
    public final int changed;
    /**
     * Passed to NavHost unchanged.
     */
    public final int defaultFlags;
    /**
     * Picks a switch branch, but all three branches make the identical NavHost call, so every
     * value behaves the same, including unlisted ones that reach default.
     */
    public final int classId;
    public final Alignment alignment;
    public final Function1 bottomBarContent;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final ContextBridge navController;
    public final NavGraph navHostState;
    public final Modifier modifier;
    public final Function1 screenContent;
    public final Function1 topBarContent;

    public NavHostLambda2(ContextBridge navController, NavGraph navHostState, Modifier modifier, Alignment alignment, Function1 screenContent, Function1 bottomBarContent, Function1 topBarContent, Function1 enterTransition, Function1 exitTransition, int changed, int defaultFlags, int classId) {
        super(2);
        this.classId = classId;
        this.navController = navController;
        this.navHostState = navHostState;
        this.modifier = modifier;
        this.alignment = alignment;
        this.screenContent = screenContent;
        this.bottomBarContent = bottomBarContent;
        this.topBarContent = topBarContent;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException. The second argument is cast to
        // Number and read only for that check, so null throws NullPointerException and a
        // non-number throws ClassCastException.
        Composer p0 = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                ContextBridge contextBridge = this.navController;
                NavGraph navHostState = this.navHostState;
                Modifier modifier = this.modifier;
                Alignment alignment = this.alignment;
                Function1 function1 = this.screenContent;
                Function1 function12 = this.bottomBarContent;
                Function1 function13 = this.topBarContent;
                Function1 function14 = this.enterTransition;
                Function1 function15 = this.exitTransition;
                // ORing 1 sets bit 0 before updateChangedFlags normalises the mask, so changed 6
                // becomes 7. Under the (i & 3) == 2 skip test used by bodies such as those in
                // ComposableSingletons, a mask with bit 0 set cannot skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.defaultFlags;
                // The argument order must match NavHost's parameters exactly: the composer comes
                // after the content functions and before the two int masks.
                NavHostKt.NavHost(contextBridge, navHostState, modifier, alignment, function1, function12, function13, function14, function15, p0, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                ContextBridge contextBridge2 = this.navController;
                NavGraph navHostState2 = this.navHostState;
                Modifier modifier2 = this.modifier;
                Alignment alignment2 = this.alignment;
                Function1 function16 = this.screenContent;
                Function1 function17 = this.bottomBarContent;
                Function1 function18 = this.topBarContent;
                Function1 function19 = this.enterTransition;
                Function1 function110 = this.exitTransition;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaultFlags;
                NavHostKt.NavHost(contextBridge2, navHostState2, modifier2, alignment2, function16, function17, function18, function19, function110, p0, updateChangedFlags2, i2);
                return Unit.INSTANCE;
            default:
                ContextBridge contextBridge3 = this.navController;
                NavGraph navHostState3 = this.navHostState;
                Modifier modifier3 = this.modifier;
                Alignment alignment3 = this.alignment;
                Function1 function111 = this.screenContent;
                Function1 function112 = this.bottomBarContent;
                Function1 function113 = this.topBarContent;
                Function1 function114 = this.enterTransition;
                Function1 function115 = this.exitTransition;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i3 = this.defaultFlags;
                NavHostKt.NavHost(contextBridge3, navHostState3, modifier3, alignment3, function111, function112, function113, function114, function115, p0, updateChangedFlags3, i3);
                return Unit.INSTANCE;
        }
    }
}
