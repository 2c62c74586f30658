/*
 * Probes the device for an outside VPN and for enabled developer options. refreshNetworkState
 * builds a new set and publishes it to the volatile snapshot with a timestamp. getFlagNames, under
 * the monitor's own lock, returns the enum names of the entries in the flags set.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.provider.Settings;

import com.alvalio.app.blocker.DnsVpnService;
import com.alvalio.app.data.WalkForegroundService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import kotlin.Result.Failure;

public final class NetworkFlagMonitor {
    /**
     * Starts as an empty set, so a reader before the first refresh sees no flags.
     */
    public volatile Object snapshot;
    /**
     * Taken from elapsedRealtime, which counts from boot and ignores changes to the wall clock.
     */
    public volatile long lastCheckedMillis;
    public final WalkForegroundService service;
    public final Object lock;
    public final HashSet flags;

    public NetworkFlagMonitor(WalkForegroundService walkForegroundService) {
        this.service = walkForegroundService;
        this.lock = new Object();
        this.flags = new HashSet();
        this.snapshot = kotlin.collections.EmptySet.INSTANCE;
    }

    public final void refreshNetworkState() {
        HashSet hashSet = new HashSet();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.service.getSystemService("connectivity");
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                // A VPN transport while our own DNS VPN is not running means another VPN is active.
                Object running;
                try {
                    running = (Boolean) DnsVpnService.Companion.getRunningState().getValue();
                    Objects.requireNonNull(running);
                } catch (Throwable e) {
                    running = new Failure(e);
                }
                // A failed or null read of the running state becomes false, so it also counts as
                // another VPN and adds EXTERNAL_VPN.
                if (!(Boolean) (running instanceof Failure ? Boolean.FALSE : running)) {
                    hashSet.add(NetworkFlag.EXTERNAL_VPN);
                }
            }
        } catch (Exception unused) {
        }
        try {
            // A missing setting reads as 0, and only the value 1 adds DEV_OPTIONS_ON.
            if (Settings.Global.getInt(this.service.getContentResolver(), "development_settings_enabled", 0) == 1) {
                hashSet.add(NetworkFlag.DEV_OPTIONS_ON);
            }
        } catch (Exception unused) {
        }
        // The set is complete before this single assignment, so a reader of snapshot never sees it
        // half filled.
        this.snapshot = hashSet;
        this.lastCheckedMillis = SystemClock.elapsedRealtime();
    }

    public final synchronized Set getFlagNames() {
        Iterable iterable;
        iterable = this.flags;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((NetworkFlag) it.next()).name());
        }
        return ListUtils.toSet(arrayList);
    }
}
