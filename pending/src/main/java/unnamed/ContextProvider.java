/*
 * Builds gRPC channels from a wrapped ProviderSource. build passes the source's get() result and
 * the current context into a new GrpcCallback, and delegate returns the source itself. The context
 * field is read only when build runs, so assign it before building.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider extends AbstractKeyHolder {
   public Context context;
   public final ProviderSource provider;

   static {
      // Instantiate the bundled implementation if it has the expected type; failures are ignored.
      AvailabilityCheck check = null;
      try {
         Class<? extends AvailabilityCheck> implType = AvailabilityImpl.class.asSubclass(AvailabilityCheck.class);
         check = implType.getConstructor().newInstance();
      } catch (Exception e) {
      }
      // If asSubclass rejects the type or the constructor throws, check stays null and initialize
      // is skipped.
      if (check != null) {
         check.initialize();
      }
   }

   public ContextProvider(ProviderSource provider) {
      this.provider = provider;
   }

   @Override
   public final io.grpc.ManagedChannel build() {
      return new GrpcCallback(this.provider.get(), this.context);
   }

   @Override
   public final io.grpc.ManagedChannelBuilder delegate() {
      return this.provider;
   }
}
