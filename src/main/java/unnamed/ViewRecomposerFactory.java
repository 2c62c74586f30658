/*
 * Supplies the Recomposer for a View by calling createLifecycleAwareWindowRecomposer with an empty
 * coroutine context and null as its last argument.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ViewRecomposerFactory implements WindowRecomposerFactory {
    @Override // androidx.compose.ui.platform.WindowRecomposerFactory
    public final Recomposer createRecomposer(View view) {
        return androidx.compose.ui.platform.WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null);
    }
}
