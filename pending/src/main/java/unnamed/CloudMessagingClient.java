package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CloudMessagingClient extends com.google.android.gms.common.internal.a {
   @Override
   public final IInterface c(IBinder iBinder) {
      CloudMessagingService service;
      // A null binder yields a null service rather than a proxy.
      if (iBinder == null) {
         service = null;
      } else {
         // When the service runs in the same process, the local object is returned directly.
         // Otherwise calls go through a proxy wrapping the binder. This descriptor must match k().
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
         if (localInterface instanceof CloudMessagingService) {
            service = (CloudMessagingService) localInterface;
         } else {
            service = new CloudMessagingService(iBinder);
         }
      }

      return service;
   }

   @Override
   public final int a() {
      return 261200000;
   }

   @Override
   public final String k() {
      // Must equal the descriptor queried in c(), or in-process lookups never match.
      return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
   }

   @Override
   public final String l() {
      return "com.google.android.gms.cloudmessaging.service.START";
   }

   @Override
   public final AppVersionInfo[] f() {
      return RegisterActions.ALL;
   }

   @Override
   public final boolean q() {
      return true;
   }

   public CloudMessagingClient(Context context, Looper looper, int serviceId, ActionSet actionSet, FlashListener flashListener, ErrorListener errorListener) {
      super(context, looper, serviceId, actionSet, flashListener, errorListener);
   }
}
