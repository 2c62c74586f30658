// ViewPathUtils' view-visibility helpers: a copy of a library internal (the fragment manager's view states), called by nothing.
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

final class ViewPathUtilsLibraryParts {
    /**
     * Ordinal 0 detaches the view from its parent and does nothing without one. Ordinals 1, 2 and
     * 3 set VISIBLE, GONE and INVISIBLE. The logging branches only build strings and discard them.
     */
    public static final void applyVisibility(int i, View view) {
        switch (StringFormats.ordinal(i)) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        view.toString();
                        viewGroup.toString();
                    }
                    viewGroup.removeView(view);
                    return;
                }
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(0);
                return;
            case 2:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(8);
                return;
            case 3:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(4);
                return;
            default:
                return;
        }
    }

    /**
     * Maps View visibility to a state: VISIBLE (0) gives 2, GONE (8) gives 3, INVISIBLE (4) gives
     * 4. Any other value throws.
     */
    public static int toFragmentState(int visibility) {
        if (visibility == 0) {
            return 2;
        }
        if (visibility != 4) {
            if (visibility == 8) {
                return 3;
            }
            throw new IllegalArgumentException(ComposeNodeUpdater.concat(visibility, "Unknown visibility "));
        }
        return 4;
    }

    public static int getViewState(View view) {
        float alpha = view.getAlpha();
        // A VISIBLE view with alpha 0 counts as state 4, the same as INVISIBLE.
        if (alpha == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return toFragmentState(view.getVisibility());
    }
}
