package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;

/**
 * Starts the deferred launch once the user has unlocked the device, then closes the activity that
 * asked for the unlock.
 */
public final class KeyguardDismissCallback extends KeyguardManager.KeyguardDismissCallback {
    public final Activity activity;
    public final Intent launch;

    public KeyguardDismissCallback(Activity activity, Intent launch) {
        this.activity = activity;
        this.launch = launch;
    }

    @Override
    public final void onDismissSucceeded() {
        this.activity.startActivity(this.launch);
        this.activity.finish();
    }
}
