/*
 * Adapts a three-argument Compose content call to one of two renderers in SeasonWalkScreensKt,
 * chosen by kind. Both branches pass the same captured progress, walk, unit and context, then the
 * scope, the Composer and the changed flags. Each returns whatever its renderer returns.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class ScopedContentLambda2 implements Function3 {

    /**
     * Selects the branch in invoke: 0 renders the column content, and every other value renders
     * the lazy-list card.
     */
    public final int kind;

    public final Context context;

    public final DistanceUnit unit;

    public final SeasonProgress progress;

    public final SeasonWalk walk;

    public ScopedContentLambda2(
        final SeasonProgress progress,
        final SeasonWalk walk,
        final DistanceUnit unit,
        final Context context,
        final int kind) {
        this.kind = kind;
        this.progress = progress;
        this.walk = walk;
        this.unit = unit;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        // The first argument must match the branch, a ColumnScope for kind 0 and a LazyItemScope
        // otherwise, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                final ColumnScope scope = (ColumnScope) obj;
                final Composer composer = (Composer) obj2;
                // Unboxing the third argument means a null there throws NullPointerException
                // before any rendering starts.
                final int changed = (Integer) obj3;
                final DistanceUnit currentUnit = unit;
                final Context currentContext = context;
                return SeasonWalkScreensKt.renderProgressContent(progress, walk, currentUnit, currentContext, scope, composer, changed);
            }
            default: {
                final LazyItemScope scope = (LazyItemScope) obj;
                final Composer composer = (Composer) obj2;
                final int changed = (Integer) obj3;
                return SeasonWalkScreensKt.renderProgressCard(progress, walk, unit, context, scope, composer, changed);
            }
        }
    }

}
