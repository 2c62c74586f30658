package unnamed;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * The library's package-private sign-in API call (zbl): a pending result on GOOGLE_SIGN_IN_API that the
 * sign-in callbacks complete with a Status through setResult.
 */
public abstract class SignInApiMethod extends BaseImplementation.ApiMethodImpl {
    public SignInApiMethod(GoogleApiClient client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }
}
