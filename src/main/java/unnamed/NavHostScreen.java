/*
 * Snapshots every argument of a NavHost call, together with two change-mask words and a defaults
 * mask, and replays that call when invoked with a Composer and an int. The two constructors fill
 * the same fields and record in variant which one ran. invoke then picks the matching NavHost
 * overload, so one class covers both the KClass start destination and the Object start destination
 * forms.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import java.util.Map;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavHostScreen extends Lambda implements Function2 {
    /**
     * Set to 0 by the KClass-first constructor and to 1 by the Object-first one; no other value is
     * ever assigned.
     */
    public final int variant;
    public final NavHostController navController;
    public final KClass destinationClass;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    public final Object destination;
    public final Map typeMap;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final Function1 builder;
    /**
     * changedFlags and changedFlags1 are the two Compose change masks and defaultFlags is the
     * default-argument mask; all three are handed to NavHost as its last three arguments.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Variant 0 constructor: the second parameter is the KClass start destination and the fifth is
     * a KClass route. kClassHolder is kept in destinationClass and kClassHolder2 in destination.
     */
    public NavHostScreen(NavHostController navController, KClass kClassHolder, Modifier modifier, Alignment alignment, KClass kClassHolder2, Map map, Function1 qf, Function1 qf1, Function1 qf2, Function1 qf3, Function1 qf4, Function1 qf5, int i, int i2, int i3) {
        super(2);
        this.variant = 0;
        this.navController = navController;
        this.destinationClass = kClassHolder;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.destination = kClassHolder2;
        this.typeMap = map;
        this.enterTransition = qf;
        this.exitTransition = qf1;
        this.popEnterTransition = qf2;
        this.popExitTransition = qf3;
        this.sizeTransform = qf4;
        this.builder = qf5;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    // Variant 0 passes destinationClass first and destination as the class argument; variant 1 swaps them
    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        switch (variant) {
            case 0: {
                ((Number) o1).intValue();
                // Bit 0 of the first mask is set before updateChangedFlags processes it, while the
                // second mask is passed in as stored. Both are recomputed from the fields on every
                // invoke.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Both KClass values go back to their constructor positions: destinationClass, the
                // start destination, is second, and destination, the route, is fifth after a cast
                // back to KClass.
                NavHostKt.NavHost(this.navController, this.destinationClass, this.modifier, this.contentAlignment, (KClass) this.destination, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, composer, iUpdateChangedFlags, iUpdateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) o1).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Here destination holds the start destination as an arbitrary object and
                // destinationClass holds the route class, so this call resolves to the
                // Object-typed NavHost overload.
                NavHostKt.NavHost(this.navController, this.destination, this.modifier, this.contentAlignment, this.destinationClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, composer, iUpdateChangedFlags, iUpdateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public NavHostScreen(NavHostController navController, Object destination, Modifier modifier, Alignment alignment, KClass kClassHolder, Map map, Function1 qf, Function1 qf1, Function1 qf2, Function1 qf3, Function1 qf4, Function1 qf5, int i, int i2, int i3) {
        super(2);
        // Marks the instance so that invoke takes the default branch.
        this.variant = 1;
        this.navController = navController;
        this.destination = destination;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.destinationClass = kClassHolder;
        this.typeMap = map;
        this.enterTransition = qf;
        this.exitTransition = qf1;
        this.popEnterTransition = qf2;
        this.popExitTransition = qf3;
        this.sizeTransform = qf4;
        this.builder = qf5;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }
}
