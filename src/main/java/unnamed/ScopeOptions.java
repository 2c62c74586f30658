// For the bundled copy of GoogleScopes: the served play-services-base keeps its sign-in client builder package-private.
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the sign-in client that an Api registered with this builder connects through, typed to
 * SignInOptions for its options.
 */
public final class ScopeOptions extends Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> {
    public ScopeOptions(int kind) {
    }

    /**
     * Only the settings, callbacks and listener reach the new client; the options argument is not
     * handed to its constructor.
     */
    @Override
    public SignInClientImpl buildClient(Context context, Looper looper, ClientSettings settings, SignInOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The settings go in twice: once as ClientSettings and once, through
        // createBundleFromClientSettings, as the Bundle the client is built with.
        return new SignInClientImpl(context, looper, true, settings,
                SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
    }
}
