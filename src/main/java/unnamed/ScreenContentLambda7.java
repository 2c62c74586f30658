/*
 * Calls one of two composables again with captured arguments when Compose restarts the scope,
 * choosing by kind. Both branches take the Composer as the first argument, ignore the value of the
 * second and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda7 implements TwoArgSuspendFunction {
    public final AppViewModel viewModel;
    public final AppState callback;
    public final String title;
    public final Function1 content;
    /**
     * These are the flags from the original call; each restart ORs in 1 and passes the result
     * through updateChangedFlags before calling.
     */
    public final int changedFlags;
    public final int kind;

    public ScreenContentLambda7(
            AppViewModel viewModel,
            AppState callback,
            String title,
            Function1 content,
            int changedFlags,
            int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // kind 0 restarts MindMerged; any other value restarts MindHubTab.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // This branch only null-checks the second argument, whereas the default branch
                // unboxes it as an Integer and throws ClassCastException for any other type.
                arg2.getClass();
                Function1 content = this.content;
                // Case 0 also forces the restarted call and updates the captured flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindScreensKt.MindMerged(this.viewModel, this.callback, this.title, content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindScreensKt.MindHubTab(this.viewModel, this.callback, this.title, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
