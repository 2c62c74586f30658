/*
 * Adapts seven column sections and one lazy-list item to Compose's three-argument content lambda.
 * It holds the screen state and view model, and a fixed index chooses which composable to call.
 * Invoke unpacks the scope, the Composer and the boxed changed flags, forwards them with the held
 * state and view model to the chosen function, and returns whatever that function returns. Both
 * constructors fill the same three fields and differ only in argument order.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;

public final class ColumnContentLambda5 implements Function3 {

    /**
     * Selects the target: 0 through 6 map to the column sections, and any other value, negative
     * ones included, reaches the lazy-item branch.
     */
    public final int index;

    public final AppState state;

    public final AppViewModel viewModel;

    public ColumnContentLambda5(AppState state, AppViewModel viewModel, int index) {
        this.index = index;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The cast of the first argument depends on the branch, so an index must be paired with
        // the scope type its caller supplies. A LazyItemScope passed with index 0 to 6, or a
        // ColumnScope with any other index, fails with ClassCastException.
        switch (this.index) {
            case 0: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                // Unboxing the third argument throws NullPointerException if it is null.
                int intValue = (Integer) third;
                return BodyEnergyKt.invokePacingModeSection(this.state, this.viewModel, scope, composer, intValue);
            }
            case 1: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return CoachScreens.coachScreenHeader(this.state, this.viewModel, scope, composer, intValue);
            }
            case 2: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return DetailScreens.fastingContent(this.state, this.viewModel, scope, composer, intValue);
            }
            case 3: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return DetailScreens.adaptiveCoachContent(this.state, this.viewModel, scope, composer, intValue);
            }
            case 4: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return DetailScreens.headachesContent(this.state, this.viewModel, scope, composer, intValue);
            }
            case 5: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return DetailScreens.walkTrackingContent(this.state, this.viewModel, scope, composer, intValue);
            }
            case 6: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return FaithScreenKt.faithScreenSection(this.state, this.viewModel, scope, composer, intValue);
            }
            default: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return SleepScreenKt.sleepSoundsCardItem(this.state, this.viewModel, scope, composer, intValue);
            }
        }
    }

    /**
     * Takes the view model before the state and is otherwise identical to the first constructor.
     */
    public ColumnContentLambda5(AppViewModel viewModel, AppState state, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.state = state;
    }
}
