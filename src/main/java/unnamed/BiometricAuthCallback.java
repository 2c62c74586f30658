/*
 * Adapts the platform biometric prompt callbacks to Compose State holders. Each event reads the
 * current function out of its State at call time and invokes it, so whichever lambda the State
 * holds at that moment is the one that runs.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final int mode;

    public BiometricAuthCallback(State successCallback, State errorCallback, int mode) {
        this.mode = mode;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    public final State successCallback;
    public final State errorCallback;

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        // Both branches pass only the message text to the error function; the error code i is not
        // forwarded.
        switch (this.mode) {
            case 0:
                ((Function1) this.errorCallback.getValue()).invoke(charSequence.toString());
                break;
            default:
                ((Function1) this.errorCallback.getValue()).invoke(charSequence.toString());
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        // The authentication result is ignored, because the success function takes no arguments.
        switch (this.mode) {
            case 0:
                ((Function0) this.successCallback.getValue()).invoke();
                break;
            default:
                ((Function0) this.successCallback.getValue()).invoke();
        }
    }
}
