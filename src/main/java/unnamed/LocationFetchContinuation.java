/*
 * Saved state for a suspended WeatherRepository.findLocation call, holding preferences, a
 * cancellation token source, a location client and a location between suspension points.
 */
package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.tasks.CancellationTokenSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationFetchContinuation extends ContinuationImpl {
    public LocationFetchContinuation(WeatherRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public SharedPreferences prefs;

    public CancellationTokenSource cancellationSource;

    /**
     * Typed as the fused location client, not as a callback.
     */
    public FusedLocationProviderClient callback;

    public java.lang.Object result;

    public Location location;

    public int label;

    public final WeatherRepository owner;

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower bits of label as they were.
        label |= Integer.MIN_VALUE;
        return owner.findLocation(null, this);
    }
}
