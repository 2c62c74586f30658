/*
 * Restores fragment state when the restore callback fires. It first attaches the host adapter to
 * its fragment manager. Then, if a bundle is found under the "android:support:fragments" key, the
 * parcelable stored under that same key goes to the manager's restoreState.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class FragmentStateRestorer implements LifecycleCallback2 {
    public final androidx.fragment.app.b fragmentActivity;

    public FragmentStateRestorer(androidx.fragment.app.b fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void restore(final ActivityContext activity) {
        final FragmentHostAdapter fragmentHandler =
                (FragmentHostAdapter) this.fragmentActivity
                        .a
                        .adapter;
        // The adapter is passed as both of the first two arguments, with null as the third, and
        // this runs before restoreState so the manager has a host when saved state arrives.
        fragmentHandler.fragmentManager.attachHost(fragmentHandler, fragmentHandler, null);

        final Bundle savedInstanceState =
                this.fragmentActivity.getSavedStateRegistry().a("android:support:fragments");
        // Without a saved bundle nothing is restored.
        if (savedInstanceState != null) {
            final Parcelable fragments = savedInstanceState.getParcelable("android:support:fragments");
            ((FragmentHostAdapter) this.fragmentActivity.a.adapter).fragmentManager.restoreState(fragments);
        }
    }
}
