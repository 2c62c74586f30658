/*
 * Holder that keeps one ConnectivityManager reference, in a final field, for other code to read;
 * it does no network work itself.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkManagerHolder {

    public final ConnectivityManager connectivityManager;

    public NetworkManagerHolder(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
