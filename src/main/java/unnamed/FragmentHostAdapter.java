/*
 * Adapts one FragmentActivity to FragmentContainer and the ViewModel, back-press, activity-result
 * and attach-listener owner interfaces. Each lookup goes to the wrapped activity, and the
 * lifecycle comes from FragmentActivityState. The constructor creates a new FragmentManager and a
 * Handler, and the context and lifecycleOwner fields refer to that same activity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentActivityState;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FragmentHostAdapter extends FragmentContainer implements ViewModelStoreOwner, OnBackPressedOwner, ActivityResultRegistryOwner, FragmentOnAttachListener {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    public final FragmentActivity context;
    public final FragmentActivity lifecycleOwner;
    public final Handler handler;

    public FragmentHostAdapter(FragmentActivity activity) {
        this.activity = activity;
        // Handler() binds to the Looper of the constructing thread, so that thread needs a Looper.
        Handler mainHandler = new Handler();

        // A new FragmentManager is made for each adapter; none is taken from the activity.
        this.fragmentManager = FragmentActivityState.newFragmentManager();
        this.context = activity;
        this.lifecycleOwner = activity;
        this.handler = mainHandler;
    }

    @Override
    public final View onFindViewById(int viewId) {
        return this.activity.findViewById(viewId);
    }

    @Override
    public final boolean onHasView() {
        Window window = this.activity.getWindow();
        // True only once the window exists and already has a decor view; peekDecorView does not
        // create one.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final ActivityResultRegistry getActivityResultRegistry() {
        return this.activity.getActivityResultRegistry();
    }

    @Override
    public final Lifecycle getLifecycle() {
        // The lifecycle is read through FragmentActivityState instead of being asked of the
        // activity directly.
        return FragmentActivityState.lifecycleRegistry(this.activity);
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.activity.getOnBackPressedDispatcher();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    /**
     * Attach events are accepted and ignored.
     */
    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
    }
}
