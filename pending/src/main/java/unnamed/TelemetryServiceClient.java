package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Client for the client telemetry service.
 */
public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a {

    /** Options whose api name is passed in the service request extras */
    public final TelemetryOptions telemetryConfig;

    /**
     * The 270 passed to the base class identifies the service this client binds to.
     */
    public TelemetryServiceClient(
            final Context context,
            final Looper looper,
            final ClientConfig clientSettings,
            final TelemetryOptions configuration,
            final ConnectionCallbacks callbacks,
            final OnConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        this.telemetryConfig = configuration;
    }

    /** Service interface descriptor. */
    @Override
    public final String k() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /** Action used to start the service. */
    @Override
    public final String l() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    /** Wraps the binder in the local interface or a new proxy. */
    @Override
    public final IInterface c(final IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local implementation of the same descriptor is returned directly; otherwise calls go
        // through a new proxy.
        if (queryLocalInterface instanceof BinderSession) {
            return (BinderSession)queryLocalInterface;
        }
        return new BinderSession(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final int a() {
        return 203400000;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final AppVersionInfo[] f() {
        return TelemetryFeatures.FEATURES;
    }

    /** Request extras carrying the configured api name, if any. */
    @Override
    public final Bundle h() {
        // When no api is configured the extras bundle is sent empty.
        final Bundle bundle = new Bundle();
        final String api = this.telemetryConfig.api;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
