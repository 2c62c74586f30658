// The plain content lambdas of ComposableSingletons (kinds 3-6, the coach's workout player): invoke composes the title or icon the kind names.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentDispatcher implements Function2<Composer, Integer, Object> {
    public final int kind;

    public ContentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        int i = changed;
        switch (kind) {
            case 3: return ComposableSingletons.endWorkoutTitle(composer, i);
            case 4: return ComposableSingletons.closeIcon(composer, i);
            case 5: return ComposableSingletons.previousIcon(composer, i);
            case 6: return ComposableSingletons.nextIcon(composer, i);
            default: throw new IllegalArgumentException("No content of kind " + kind);
        }
    }
}
