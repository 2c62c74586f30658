/*
 * Captures every argument of one NavHost call so that the call can be replayed later with the same
 * controller, routes, modifier, alignment and transition functions. invoke receives a Composer as
 * its first argument and ignores the second. Before the replay it adjusts the saved changed mask,
 * and it passes the defaults mask through as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Recomposes NavHost with the captured arguments.
public final class NavHostLambda3 extends ArityLambda implements TwoArgSuspendFunction {
    public final ContextBridge controller;
    public final String startRoute;
    public final Modifier modifier;
    public final Alignment alignment;
    public final String route;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final int changed;
    public final int defaults;

    public NavHostLambda3(ContextBridge controller, String startRoute, Modifier modifier, Alignment alignment, String route, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, int changed, int defaults) {
        // Arity 2 matches invoke, which takes the composer and an unused second argument.
        super(2);
        this.controller = controller;
        this.startRoute = startRoute;
        this.modifier = modifier;
        this.alignment = alignment;
        this.route = route;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit on the saved mask before updateChangedFlags converts it for the new
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHostComposables.NavHost(this.controller, this.startRoute, this.modifier, this.alignment, this.route, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
