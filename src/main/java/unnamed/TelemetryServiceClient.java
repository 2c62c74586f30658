/*
 * Connects to the client telemetry service through the GmsClient base class, which uses this
 * class's descriptor, start action, binder wrapping and request extras when binding. The options
 * given at construction decide the only extra sent, which is the api name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the client telemetry service.
 */
public final class TelemetryServiceClient extends GmsClient {

    /** Options whose api name is passed in the service request extras */
    public final TelemetryOptions telemetryConfig;

    public TelemetryServiceClient(
            final Context context,
            final Looper looper,
            final ClientSettings clientSettings,
            final TelemetryOptions configuration,
            final ConnectionCallbacks callbacks,
            final OnConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        // Read on each service request. Its api field may be null.
        this.telemetryConfig = configuration;
    }

    /** Service interface descriptor. */
    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface, or the local-interface lookup
        // and the proxy would name a different interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /** Action used to start the service. */
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    /** Wraps the binder in the local interface or a new proxy. */
    @Override
    public final IInterface createServiceInterface(final IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder in the same process may already hold a BinderSession for this descriptor. That
        // object is reused instead of being wrapped again.
        if (queryLocalInterface instanceof BinderSession) {
            return (BinderSession)queryLocalInterface;
        }
        return new BinderSession(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }

    /** Request extras carrying the configured api name, if any. */
    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // A new bundle is made on each call. When api is null, the bundle is sent empty instead of
        // with a null entry.
        final Bundle bundle = new Bundle();
        final String api = this.telemetryConfig.api;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
