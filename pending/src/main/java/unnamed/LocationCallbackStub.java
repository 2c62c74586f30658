/*
 * Receives binder calls for the ILocationCallback interface and turns each one into a task queued
 * on the CallbackSession's result. onTransact picks a branch by transaction code. Codes 1 and 2
 * read one parcelable, close the read, then enqueue a task. Code 3 reads nothing and enqueues
 * through dispatchEmptyResult.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends BinderStub implements LocationCallbackApi {
  public static final int VERSION = 0;
  public final CallbackSession callback;

  public LocationCallbackStub(CallbackSession callback) {
    super("com.google.android.gms.location.ILocationCallback", 3);
    this.callback = callback;
  }

  @Override
  public final boolean onTransact(Parcel data, int code) {
    CallbackSession callback = this.callback;
    switch (code) {
      case 1:
        // The parcelable is read with its CREATOR, and finishRead follows before anything is
        // queued, so the parcel is consumed before the task runs.
        LocationResult result = (LocationResult) SafeParcelReader.readParcelable(data, LocationResult.CREATOR);
        SafeParcelReader.finishRead(data);
        callback.getResult()
            .enqueue(new LocationResultTask(result));
        break;
      case 2:
        LocationAvailability availability = (LocationAvailability) SafeParcelReader.readParcelable(data, LocationAvailability.CREATOR);
        SafeParcelReader.finishRead(data);
        callback.getResult()
            .enqueue(new FontInfoHolder(21));
        break;
      case 3:
        // This code carries no payload, so nothing is read from data before the task is queued.
        dispatchEmptyResult();
        break;
      default:
        // An unrecognised code reads nothing and returns false. The three handled codes fall
        // through to return true.
        return false;
    }

    return true;
  }

  public final void dispatchEmptyResult() {
    // MultiCallbackWrapper receives this stub itself rather than any data from the parcel.
    this.callback.getResult()
        .enqueue(new MultiCallbackWrapper(this));
  }
}
