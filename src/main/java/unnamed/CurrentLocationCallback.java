/*
 * Location callback that completes a task with the last location of each result it receives, then
 * hands the client a listener key for itself.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class CurrentLocationCallback extends com.google.android.gms.location.LocationCallback {
    public final com.google.android.gms.internal.location.zzdz client;
    public final TaskCompletionSource taskSource;

    public CurrentLocationCallback(final com.google.android.gms.internal.location.zzdz client, final TaskCompletionSource taskSource) {
        this.client = client;
        this.taskSource = taskSource;
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        final List a = locationResult.getLocations();
        final int size = a.size();
        Location location;
        // An empty result completes the task with null; otherwise the last element of the list is
        // used.
        if (size == 0) {
            location = null;
        }
        else {
            location = (Location)a.get(size - 1);
        }
        // trySetResult leaves an already completed task unchanged, so only the first result sets
        // the value.
        this.taskSource.trySetResult((Object)location);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Passes the client a listener key built from this callback and the GetCurrentLocation
            // tag, a false flag and a fresh TaskCompletionSource. A RemoteException from this call
            // is caught and ignored.
            this.client.zzw(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource<>());
        }
        catch (final RemoteException ex) {}
    }
}
