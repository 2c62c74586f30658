/*
 * Reacts only to attachment. When the view attaches, it calls k() on the held fragment object,
 * then makes the EffectsController for that object's view parent force-complete all its work;
 * detachment does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final FragmentViewFactory owner;
    public final androidx.fragment.app.e fragment;

    public FragmentAttachListener(FragmentViewFactory owner, androidx.fragment.app.e fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        androidx.fragment.app.e fragmentEntry = this.fragment;
        fragmentEntry.k();
        // The parent is cast to ViewGroup, so a parent of another type throws ClassCastException.
        EffectsController.getOrCreate((ViewGroup) fragmentEntry.c_2.p0.getParent(), this.owner.manager.z()).forceCompleteAll();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
