// WorkManager multiprocess's ParcelableRuntimeExtras (androidx.work:work-multiprocess, not served):
// writes the worker's runtime extras as WorkRequestParcel reads them back: each optional extra
// (network, content URIs, content authorities) as an int, 1 when a value follows, then the value.
package unnamed;

import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;

import androidx.work.WorkerParameters;

import java.util.List;

public final class ExtrasParcel {
    public WorkerParameters.RuntimeExtras extras;

    public final void writeToParcel(Parcel dest, int flags) {
        Network network = Build.VERSION.SDK_INT >= 28 ? this.extras.network : null;
        dest.writeInt(network != null ? 1 : 0);
        if (network != null) {
            dest.writeParcelable(network, flags);
        }
        List<Uri> uris = this.extras.triggeredContentUris;
        boolean hasUris = uris != null && !uris.isEmpty();
        dest.writeInt(hasUris ? 1 : 0);
        if (hasUris) {
            dest.writeParcelableArray(uris.toArray(new Uri[0]), flags);
        }
        List<String> authorities = this.extras.triggeredContentAuthorities;
        boolean hasAuthorities = authorities != null && !authorities.isEmpty();
        dest.writeInt(hasAuthorities ? 1 : 0);
        if (hasAuthorities) {
            dest.writeStringList(authorities);
        }
    }
}
