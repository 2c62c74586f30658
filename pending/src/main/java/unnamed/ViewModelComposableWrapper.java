/*
 * Defers a call to one of two church cup board composables until invoke supplies the Composer. The
 * stored view model, message and flag are passed through unchanged, with value as the final
 * argument after the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;

public final class ViewModelComposableWrapper implements TwoArgSuspendFunction {
    public final int kind;
    public final AppViewModel viewModel;
    public final String message;
    public final boolean flag;
    public final int value;

    public ViewModelComposableWrapper(AppViewModel appViewModel, String str, boolean z, int i, int i2) {
        // kind 0 selects showChurchCupBoard2; every other value selects showChurchCupBoard.
        this.kind = i2;
        this.viewModel = appViewModel;
        this.message = str;
        this.flag = z;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                TogetherScreensKt.showChurchCupBoard2(this.viewModel, this.message, this.flag, composer, this.value);
                break;
            default:
                TogetherScreensKt.showChurchCupBoard(this.viewModel, this.message, this.flag, composer, this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
