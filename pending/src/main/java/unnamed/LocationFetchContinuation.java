package unnamed;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.tasks.CancellationTokenSource;

public final class LocationFetchContinuation extends Continuation3 {
    public LocationFetchContinuation(WeatherRepository owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * These fields keep findLocation's locals across suspension points, such as the preferences,
     * the cancellation source, the client and the fetched location.
     */
    public SharedPreferences prefs;

    public CancellationTokenSource cancellationSource;

    public FusedLocationClient callback;

    public java.lang.Object result;

    public Location location;

    public int label;

    public final WeatherRepository owner;

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit tells findLocation to resume from label instead of starting a new call.
        label |= Integer.MIN_VALUE;
        return owner.findLocation(null, this);
    }
}
