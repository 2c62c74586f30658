/*
 * Relays the platform's communication-device-changed callback to its AudioRouteController by
 * asking it to refresh its route; the new device passed in is ignored.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class CommunicationDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {
    public final AudioRouteController host;

    public CommunicationDeviceListener(AudioRouteController host) {
        this.host = host;
    }

    @Override
    public final void onCommunicationDeviceChanged(AudioDeviceInfo audioDeviceInfo) {
        host.refreshRoute();
    }
}
