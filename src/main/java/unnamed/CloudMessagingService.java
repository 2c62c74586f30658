package unnamed;

import android.os.IBinder;

/**
 * Play services' proxy to the cloud messaging service (play-services-cloud-messaging's internal
 * zze, whose constructor it keeps package-private).
 */
public final class CloudMessagingService extends com.google.android.gms.internal.cloudmessaging.zza {
    public CloudMessagingService(IBinder binder) {
        super(binder, "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
    }
}
