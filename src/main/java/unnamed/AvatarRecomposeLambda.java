// Restart lambda of PersonAvatarKt.PersonAvatar_PZ_HvWI: recomposes the avatar with the arguments it was given.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the arguments of one PersonAvatar_PZ_HvWI call so the Compose runtime can run that call
 * again when its scope is invalidated.
 */
public final class AvatarRecomposeLambda extends Lambda implements Function2 {
    public final Tint person;
    public final float dp;
    public final long onSurface;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AvatarRecomposeLambda(Tint person, float dp, long onSurface, Modifier modifier, int changed, int defaults) {
        // Arity 2: the runtime passes the composer and a changed-flags int.
        super(2);
        this.person = person;
        this.dp = dp;
        this.onSurface = onSurface;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // changed | 1 sets the low bit that the runtime reads as a forced recomposition, so the
        // restarted avatar is redrawn with the stored arguments. defaults still marks which
        // arguments take their default values.
        PersonAvatarKt.PersonAvatar_PZ_HvWI(this.person, this.dp, this.onSurface, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
