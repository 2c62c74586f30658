/*
 * Dispatches rendering for one navigation destination. Each instance is bound to an index, an
 * owner, an AppViewModel and a State. invoke casts its four arguments and forwards them, together
 * with those bound values, to the NavGraphLambdas.composeRouteN method chosen by the index.
 * Indexes 0 through 27 each have their own route, and every other value reaches composeRoute28.
 * Whatever the route returns is returned unchanged, and because all fields are final an instance
 * always renders the same destination with the same bound values.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

public final class AnimatedContentLambda implements QuadFunction {
    // selects which destination this lambda renders
    public final int index;
    /**
     * Passed unchanged as the first argument of every route call.
     */
    public final ContextBridge owner;
    /**
     * Handed to every route as its second argument; the lambda itself never reads it.
     */
    public final AppViewModel model;
    /**
     * Forwarded to every route as its third argument; it is held here, not read.
     */
    public final State state;

    /**
     * Stores the four values. The index is fixed for the lambda's life, since every field is
     * final.
     */
    public AnimatedContentLambda(final ContextBridge owner, final AppViewModel model, final State state, final int index) {
        this.index = index;
        this.owner = owner;
        this.model = model;
        this.state = state;
    }

    /**
     * Has the same effect as the other constructor. Only the order of owner and model differs,
     * which gives the two overloads distinct signatures.
     */
    public AnimatedContentLambda(final AppViewModel model, final ContextBridge owner, final State state, final int index) {
        this.index = index;
        this.model = model;
        this.owner = owner;
        this.state = state;
    }

    /**
     * The arguments arrive untyped: o is the AnimatedContentScope, o2 the NavBackStackEntry, o3 the
     * Composer and o4 a boxed int. Nothing is checked before the casts. A wrong type throws
     * ClassCastException, and a null o4 throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // The switch runs on each call, but because index never changes, a given instance always
        // takes the same branch.
        switch (this.index) {
            // Index 0 goes to composeRoute0. The casts sit inside each case, so only the chosen
            // branch converts the arguments.
            case 0: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute0(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 1 hands the bound owner, model and state, then this call's scope, entry,
            // composer and int, to composeRoute1.
            case 1: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute1(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 2 calls composeRoute2 with the same seven arguments, in the same order, as
            // every other branch.
            case 2: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute2(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 3 maps to composeRoute3, and that route's return value becomes invoke's result
            // without change.
            case 3: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute3(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 4 maps to composeRoute4, with o4 unboxed to a primitive int before it is
            // passed on.
            case 4: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute4(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 5 forwards to composeRoute5, giving it the back-stack entry taken from the
            // second argument.
            case 5: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute5(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 6 forwards to composeRoute6. The composer from the third argument is passed
            // through, not kept.
            case 6: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute6(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 7 renders through composeRoute7, which receives the animated-content scope
            // cast from the first argument.
            case 7: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute7(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 8 renders through composeRoute8, using the owner, model and state fixed at
            // construction.
            case 8: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute8(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 9 calls composeRoute9. Like every branch it returns directly, so no case falls
            // through into the next.
            case 9: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute9(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 10 calls composeRoute10; each route's number matches its case label.
            case 10: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute10(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 11 calls composeRoute11, with the bound AppViewModel in second position.
            case 11: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute11(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 12 calls composeRoute12, with the bound State in third position.
            case 12: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute12(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 13 goes to composeRoute13; the owner always leads the argument list.
            case 13: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute13(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 14 goes to composeRoute14. An argument of the wrong type fails at its cast
            // before this route is reached.
            case 14: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute14(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 15 goes to composeRoute15, with the unboxed int as its final parameter.
            case 15: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute15(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 16 dispatches to composeRoute16 with this call's scope, entry and composer.
            case 16: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute16(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 17 dispatches to composeRoute17; nothing is cached between calls, so each
            // invoke calls the route again.
            case 17: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute17(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 18 selects composeRoute18, passing the shared model and state.
            case 18: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute18(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 19 selects composeRoute19; the same bound values reach it on every call.
            case 19: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute19(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 20 leads to composeRoute20, with arguments ordered exactly as in the earlier
            // branches.
            case 20: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute20(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 21 leads to composeRoute21, returning its result directly.
            case 21: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute21(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 22 routes to composeRoute22, after the same four casts as the other branches.
            case 22: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute22(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 23 routes to composeRoute23, with the entry cast from o2.
            case 23: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute23(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 24 reaches composeRoute24, with the composer cast from o3.
            case 24: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute24(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 25 reaches composeRoute25, with the scope cast from o.
            case 25: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute25(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 26 invokes composeRoute26, passing owner, model and state first.
            case 26: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute26(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Index 27 invokes composeRoute27, the last route with its own case label.
            case 27: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute27(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
            // Any index outside 0 to 27, including negative values, ends up here at
            // composeRoute28, so an out-of-range index still renders something instead of failing.
            default: {
                final AnimatedContentScope animatedContentScope = (AnimatedContentScope)o;
                final NavBackStackEntry backStackEntry = (NavBackStackEntry)o2;
                final Composer composer = (Composer)o3;
                final int changed = (Integer)o4;
                return NavGraphLambdas.composeRoute28(this.owner, this.model, this.state, animatedContentScope, backStackEntry, composer, changed);
            }
        }
    }
}
