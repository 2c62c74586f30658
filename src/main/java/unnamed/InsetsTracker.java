// androidx.core's ViewCompat.Api21Impl.callCompatInsetAnimationCallback, which the library keeps
// package-private: hands the platform insets to the insets-animation listener tagged on the view.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.alvalio.app.R;

public final class InsetsTracker {
    private InsetsTracker() {
    }

    public static void store(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback =
                (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
