/*
 * Serves two unrelated callbacks through one object whose target type depends on the use. As a
 * Resolver it starts a TorchTask on the holder's executor with the enabled flag. As a success
 * listener it saves the same flag under the proxy_retention preference.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * target must be an IntegerStateHolder for attachCompleter and a Context for onSuccess. Any other type
 * throws ClassCastException.
 */
public final class ProxyRetentionListener implements OnSuccessListener, CallbackToFutureAdapter.Resolver {
    public final Object target;
    public final boolean enabled;

    public ProxyRetentionListener(Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer handler) {
        IntegerStateHolder integerStateHolder = (IntegerStateHolder) this.target;
        boolean enabled = this.enabled;
        TorchTask task = new TorchTask(integerStateHolder, handler, enabled);
        // The completer goes to the task, and this method returns without completing it.
        integerStateHolder.executor.execute(task);
        // Labels the future for debugging, giving for example "enableTorch: true".
        return "enableTorch: " + enabled;
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        SharedPreferences.Editor edit = MessagingPreferences.getMessagingPreferences((Context) this.target).edit();
        edit.putBoolean("proxy_retention", this.enabled);
        // apply writes the preference asynchronously, so onSuccess returns before the value is
        // stored on disk.
        edit.apply();
    }
}
