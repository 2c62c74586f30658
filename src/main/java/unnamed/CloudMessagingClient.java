/*
 * Client binding for the cloud-messaging service in Google Play services. The base GmsClient
 * connects using the action, descriptor, minimum version and features returned here, then calls
 * createServiceInterface to turn the binder it receives into a callable service. The base class
 * receives the constructor arguments unchanged and supplies all other behavior.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CloudMessagingClient extends GmsClient {
   @Override
   public final IInterface createServiceInterface(IBinder iBinder) {
      CloudMessagingService service;
      // A null binder yields a null service rather than an exception.
      if (iBinder == null) {
         service = null;
      } else {
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
         // Within the same process the binder already is the service object, so it is reused;
         // otherwise it is wrapped in a new proxy built on the binder.
         if (localInterface instanceof CloudMessagingService) {
            service = (CloudMessagingService) localInterface;
         } else {
            service = new CloudMessagingService(iBinder);
         }
      }

      return service;
   }

   @Override
   public final int getMinApkVersion() {
      return 261200000;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.cloudmessaging.service.START";
   }

   @Override
   public final Feature[] getApiFeatures() {
      return com.google.android.gms.cloudmessaging.zzi.zzc;
   }

   @Override
   public final boolean usesClientTelemetry() {
      return true;
   }

   public CloudMessagingClient(Context context, Looper looper, int serviceId, ClientSettings actionSet, ConnectionCallbacks flashListener, OnConnectionFailedListener errorListener) {
      super(context, looper, serviceId, actionSet, flashListener, errorListener);
   }
}
