package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Takes the back press while the alarm screen shows, so back neither closes the screen nor stops
 * the alarm; the screen's own buttons do.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // Consumed: the alarm is answered with Snooze or "I'm up", never with back.
    }
}
