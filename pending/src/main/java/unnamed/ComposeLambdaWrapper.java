/*
 * Defers a call to a profile-screen composable. It stores a state owner, a tag set, an id, a
 * content callback and flags, and when called with a composer it passes all of them to one of two
 * plan-end item composables.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class ComposeLambdaWrapper implements TwoArgSuspendFunction {
    /**
     * Set once from the last constructor argument and never changed, so each instance always calls
     * the same composable.
     */
    public final int switchIndex;
    public final AppState modifierOwner;
    public final Set tags;
    public final long id;
    public final Function0 content;
    public final int flags;

    public ComposeLambdaWrapper(AppState modifier, Set tags, long id, Function0 content, int flags, int i) {
        this.switchIndex = i;
        this.modifierOwner = modifier;
        this.tags = tags;
        this.id = id;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Index 0 calls planEndItems2 and any other index calls planEndItems. Each branch casts
        // the first argument to Composer, so a non-Composer argument throws ClassCastException on
        // either path.
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ProfileScreenKt.planEndItems2(this.modifierOwner, this.tags, this.id, this.content, composer, this.flags);
                return InitializedFieldsOption.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ProfileScreenKt.planEndItems(this.modifierOwner, this.tags, this.id, this.content, composer, this.flags);
                return InitializedFieldsOption.INSTANCE;
            }
        }
    }
}
