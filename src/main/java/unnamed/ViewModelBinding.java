/*
 * A four-argument function that forwards an AnimatedContentScope, a NavBackStackEntry, a Composer
 * and an Integer, together with the captured AppViewModel, to NavigationKt.composeRoute0. The
 * switch has only a default branch, so every variant behaves the same.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;

public final class ViewModelBinding implements QuadFunction {
    public final int variant;
    public final AppViewModel viewModel;

    public ViewModelBinding(int i, AppViewModel appViewModel) {
        this.variant = i;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            default:
                return NavigationKt.composeRoute0(this.viewModel, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
        }
    }
}
