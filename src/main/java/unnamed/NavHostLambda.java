/*
 * Captures the arguments of a NavHost call so the call can be restarted with only a composer. They
 * are the controller, two route strings, the modifier, the alignment, six builder functions and
 * three flag words. invoke unboxes the passed changed value but does not use it, building the
 * flags from the stored ones instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavHostLambda extends Lambda<Object> implements TwoArgSuspendFunction {
    public final NavHostController navController;
    public final String route;
    public final Modifier modifier;
    public final Alignment alignment;
    public final String startRoute;
    public final Function1 builder1;
    public final Function1 builder2;
    public final Function1 builder3;
    public final Function1 builder4;
    public final Function1 builder5;
    public final Function1 builder6;
    /**
     * First flag word. invoke sets bit 1 before updateChangedFlags, so the restarted NavHost
     * recomposes instead of skipping.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed through updateChangedFlags without the forced bit being added.
     */
    public final int changedFlags2;
    /**
     * Third flag word, passed to NavHost unchanged, with no updateChangedFlags step.
     */
    public final int changedFlags3;

    public NavHostLambda(NavHostController navController, String route, Modifier modifier, Alignment alignment, String startRoute, Function1 builder1, Function1 builder2, Function1 builder3, Function1 builder4, Function1 builder5, Function1 builder6, int changedFlags, int changedFlags2, int changedFlags3) {
        // Arity 2 matches the composer and changed arguments of invoke.
        super(2);
        this.navController = navController;
        this.route = route;
        this.modifier = modifier;
        this.alignment = alignment;
        this.startRoute = startRoute;
        this.builder1 = builder1;
        this.builder2 = builder2;
        this.builder3 = builder3;
        this.builder4 = builder4;
        this.builder5 = builder5;
        this.builder6 = builder6;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Both route fields are Strings and the six builders share one type, so swapping any of
        // them would still compile but change what NavHost receives.
        NavHostKt.NavHost(this.navController, this.route, this.modifier, this.alignment, this.startRoute, this.builder1, this.builder2, this.builder3, this.builder4, this.builder5, this.builder6, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        return Unit.INSTANCE;
    }
}
