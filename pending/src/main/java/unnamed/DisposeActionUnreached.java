// DisposeAction's kinds 0 and 2-13 and the default: no caller constructs them (only the holding files ActionLambdaUnreached.kt and DispatchLambdaUnreached.kt do; kind 7 only SelectorSwitchLambda kind 12, which nothing constructs) and their lines name classes and members no file declares (LifecycleListener, ObserverCallback, LifecycleCallback, dK, aG1, DisposeCallback, ActiveSessionTracker, FaithExtrasKt, ContextBridge.listeners, CN), so they can't compile.
package unnamed;

import androidx.navigation.NavBackStackEntry;

/**
 * dispose undoes one registration picked by kind. target holds the registration and argument is
 * what was registered, cast to the type that kind expects; a mismatched pair fails with
 * ClassCastException.
 */
final class DisposeActionUnreached {
    public final void dispose() {
        switch (kind) {
            case 0:
                ((ListenerBase) this.target).onDetach((LifecycleListener) this.argument);
                return;
            // Kind 2 stops any vibration, then turns keep-screen-on off for the Activity held in
            // argument.
            case 2:
                VibrationHelper v = (VibrationHelper) this.target;
                v.getClass();
                // Any Throwable from reading or cancelling the vibrator is swallowed, so the
                // screen flag is still cleared when cancel fails.
                try {
                    Vibrator vibrator = v.vibrator;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                } catch (Throwable ignored) {
                }
                FaithExtrasKt.setKeepScreenOn((Activity) this.argument, false);
                return;
            case 3:
                ((ListenerBase) this.target).onDetach((ObserverCallback) this.argument);
                return;
            case 4:
                ((ListenerBase) this.target).onDetach((LifecycleCallback) this.argument);
                // Kind 4 also lowers ActiveSessionTracker's count, clamped so that an extra
                // dispose never takes it below zero.
                int newCount = ActiveSessionTracker.activeCount - 1;
                if (newCount < 0) {
                    newCount = 0;
                }
                ActiveSessionTracker.activeCount = newCount;
                // Reaching zero stamps startTime with elapsedRealtime. Because of the clamp, a
                // dispose at count 0 stamps it again: going from 1 to 0 stamps, and a later 0 to
                // -1 clamped back to 0 stamps anew.
                if (newCount == 0) {
                    ActiveSessionTracker.startTime = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            case 5:
                ((LifecycleProvider) this.target).getLifecycle().removeObserver((dK) this.argument);
                return;
            case 6:
                SensorManager sensorManager = (SensorManager) this.target;
                // A null SensorManager leaves kind 6 with nothing to unregister, so it does
                // nothing.
                if (sensorManager != null) {
                    sensorManager.unregisterListener((aG1) this.argument);
                    return;
                }
                return;
            // Kind 7 walks the list the State holds at dispose time, not at registration, and
            // passes each entry to argument's b().b.
            case 7:
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) this.target).getValue()) {
                    ((CN) this.argument).b().b(entry);
                }
                return;
            // Kind 8 takes the handler out of the bridge's listeners; other listeners stay
            // registered.
            case 8:
                ((ContextBridge) this.target).listeners.remove((DeepLinkHandler) this.argument);
                return;
            case 9:
                ((LifecycleProvider) this.target).getLifecycle().removeObserver((LifecycleListener) this.argument);
                return;
            case 10:
                ((ListenerBase) this.target).onDetach((dK) this.argument);
                return;
            case 11:
                ((LifecycleProvider) this.target).getLifecycle().removeObserver((LifecycleCallback) this.argument);
                return;
            case 12:
                ((ListenerBase) this.target).onDetach((ObserverCallback) this.argument);
                return;
            case 13:
                ((ListenerBase) this.target).onDetach((LifecycleListener) this.argument);
                return;
            // Every kind without its own case, including 1 and any negative value, detaches
            // argument as a DisposeCallback.
            default:
                ((ListenerBase) this.target).onDetach((DisposeCallback) this.argument);
                return;
        }
    }
}
