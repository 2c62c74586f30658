/*
 * Renders the content of one navigation back-stack entry inside an animated-content scope. The
 * two-argument invoke unpacks the Composer and changed flags and calls the composable invoke. That
 * method either skips or passes the scope, entry and composer to the destination's content
 * function. The entry and scope are fixed at construction.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;

public final class NavHostContentLambda extends Lambda<Object> implements TwoArgSuspendFunction {
    public final NavBackStackEntry entry;
    public final AnimatedContentScope scope;

    public NavHostContentLambda(NavBackStackEntry backStackEntry, AnimatedContentScope animatedContentScope) {
        super(2);
        this.entry = backStackEntry;
        this.scope = animatedContentScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number, not Integer, so any numeric type is accepted and
        // narrowed with intValue.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skipping happens only when the low two bits of changed equal 2 and the composer reports
        // it may skip. For example, changed = 6 (binary 110) has low bits 10 and can skip, while
        // changed = 7 always recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1263531443, changed, -1, "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:693)");
            }
            NavBackStackEntry currentEntry = this.entry;
            // The entry's destination must be a ComposeDestination, or the cast throws.
            ComposeDestination destination = (ComposeDestination) currentEntry.getDestination();
            Integer changedFlags = 0;
            // The content is invoked with changed flags 0 rather than this call's flags.
            destination.getContent().invoke(this.scope, currentEntry, composer, changedFlags);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
