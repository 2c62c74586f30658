/*
 * Two-argument callable that renders one of two screens with a content callback and an
 * AppViewModel. The constructor used decides which screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function0;

public final class ViewModelComposable implements TwoArgSuspendFunction {
  public final int selector;

  public final Function0 content;
  public final AppViewModel viewModel;

  /**
   * Content first sets selector 0, the form coach screen.
   */
  public ViewModelComposable(final Function0 content, final AppViewModel appViewModel) {
    this.selector = 0;
    this.content = content;
    this.viewModel = appViewModel;
  }

  /**
   * View model first sets selector 1, the profile screen.
   */
  public ViewModelComposable(final AppViewModel appViewModel, final Function0 content) {
    this.selector = 1;
    this.viewModel = appViewModel;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a Composer and obj2 a non-null Integer, or the casts throw.
    switch (this.selector) {
      case 0:
        return FormCoachScreenKt.formCoachScreen(this.content, this.viewModel, (Composer) obj, ((Integer) obj2).intValue());
      default:
        AppViewModel appViewModel = this.viewModel;
        return ProfileScreenKt.profileScreen(this.content, appViewModel, (Composer) obj, ((Integer) obj2).intValue());
    }
  }
}
