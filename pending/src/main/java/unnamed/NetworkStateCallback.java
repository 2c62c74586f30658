/*
 * One ConnectivityManager callback class serving four kinds of owner, chosen by type: 0 retries a
 * GrpcCallback's delegate, 1 reports availability to a RetryPolicyCallback, 2 makes a
 * ReconnectTarget schedule a retry, and 3 drives an ApiClient's reconnect. The owner is cast
 * according to type on every event, so type and owner must match or a ClassCastException follows.
 * Any event a type does not handle falls through to the base NetworkCallback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;
    public final Object owner;

    public NetworkStateCallback(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            case 2: {
                EnumCompanion logger = EnumCompanion.getInstance();
                int tag = NetworkIdHelper.TAG;
                networkCapabilities.toString();
                logger.getClass();
                ReconnectTarget target = (ReconnectTarget) this.owner;
                // Every capability change reschedules, passing NetworkIdHelper.hashOf of the
                // target's current retryCount.
                target.scheduleRetry(NetworkIdHelper.hashOf(target.retryCount));
                return;
            }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.type) {
            case 0:
                ((GrpcCallback) this.owner).delegate.retry();
                return;
            case 1:
                ((RetryPolicyCallback) this.owner).setNetworkAvailable(true);
                return;
            case 3:
                // Type 3 reconnects only if onLost set reconnectPending, so the first availability
                // after a loss acts once.
                if (((ApiClient) this.owner).reconnectPending) {
                    if (StringFormats.compareLevel(3, 7) >= 0) {
                        Logger.log(3, "network connection available, reconnecting", null);
                    }
                    ApiClient client = (ApiClient) this.owner;
                    // Reconnect is skipped when the client is already RECONNECTING, yet the
                    // pending flag is cleared either way.
                    if (client.getState() != io.livekit.android.room.ConnectionState.RECONNECTING) {
                        client.connection.reconnect();
                    }
                    ((ApiClient) this.owner).reconnectPending = false;
                }
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.type) {
            case 0:
                // Type 0 retries only when the network becomes unblocked; a blocked notice is
                // ignored.
                if (z) {
                    return;
                }
                ((GrpcCallback) this.owner).delegate.retry();
                return;
            default:
                super.onBlockedStatusChanged(network, z);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.type) {
            case 1:
                ((RetryPolicyCallback) this.owner).setNetworkAvailable(false);
                return;
            case 2: {
                EnumCompanion logger = EnumCompanion.getInstance();
                int tag = NetworkIdHelper.TAG;
                logger.getClass();
                ReconnectTarget target = (ReconnectTarget) this.owner;
                target.scheduleRetry(NetworkIdHelper.hashOf(target.retryCount));
                return;
            }
            case 3:
                ((ApiClient) this.owner).reconnectPending = true;
                return;
            default:
                super.onLost(network);
                return;
        }
    }
}
