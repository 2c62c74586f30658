package androidx.fragment.app;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Reaches what FragmentActivity and FragmentManager keep package-private: a new FragmentManagerImpl
 * and the activity's fragment lifecycle registry (mFragmentLifecycleRegistry), which the copy of
 * its host callbacks (FragmentHostAdapter) uses.
 */
public final class FragmentActivityState {
    private FragmentActivityState() {
    }

    public static FragmentManager newFragmentManager() {
        return new FragmentManagerImpl();
    }

    public static LifecycleRegistry lifecycleRegistry(FragmentActivity activity) {
        return activity.mFragmentLifecycleRegistry;
    }
}
