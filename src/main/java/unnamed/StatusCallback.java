/*
 * Binder interface whose two methods each deliver a Status result.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    public void onResult(Status status);

    public void onStatus(Status status);
}
