// For the bundled copy of GoogleSignInApi: the served play-services-auth keeps its sign-in client builder package-private.
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import java.util.Collections;
import java.util.List;

/**
 * Builds the sign-in client for an Api whose options are GoogleSignInOptions; the type parameters
 * tie buildClient's options and getImpliedScopes to that options type.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder<zbe, GoogleSignInOptions> {
    public SignInClientBuilder(int kind) {
    }

    @Override
    public zbe buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Hands every argument unchanged to the client's constructor, so the options and both
        // callbacks reach it as given.
        return new zbe(context, looper, settings, options, callbacks, listener);
    }

    @Override
    public List getImpliedScopes(GoogleSignInOptions options) {
        // Null options imply no scopes; otherwise the scopes the options carry are returned as the
        // implied ones.
        return options == null ? Collections.emptyList() : options.getScopes();
    }
}
