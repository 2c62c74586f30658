/*
 * Callback interface that hands a LocationCallback to onEvent.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;

public interface EventCallback {
    void onEvent(LocationCallback e);
}
