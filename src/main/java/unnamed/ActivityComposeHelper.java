/*
 * Expects an activity whose window already exists, since it reads the decor view before anything
 * else. A repeat call on the same activity finds the view that the first call installed and only
 * swaps its content, leaving the view tree owners untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * Sets Compose content on an activity. An existing ComposeView at the content
 * root is reused; otherwise a new one is created and installed, and the view
 * tree owners are set on the decor view where missing.
 */
public abstract class ActivityComposeHelper {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, ComposableLambda composableLambda) {
        ViewGroup viewGroup = (ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        // Any other first child, or an empty content frame where getChildAt returns null, leads to
        // creating a new ComposeView.
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView == null) {
            ComposeView composeView2 = new ComposeView(componentActivity);
            // A null parent context lets the view create its own composition instead of joining an
            // outer one.
            composeView2.setParentCompositionContext(null);
            composeView2.setContent((kotlin.jvm.functions.Function2) composableLambda);
            View decorView = componentActivity.getWindow().getDecorView();
            // The owners are set on the decor view before setContentView attaches the new view,
            // and only where none exists yet, so owners set earlier are kept.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, componentActivity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
            }
            componentActivity.setContentView(composeView2, DEFAULT_LAYOUT_PARAMS);
            return;
        }
        composeView.setParentCompositionContext(null);
        composeView.setContent((kotlin.jvm.functions.Function2) composableLambda);
    }
}
