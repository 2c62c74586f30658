/*
 * A Binder interface that delivers either a result or a disconnection notice.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onResult(CallbackResult result);

    void onDisconnected();
}
