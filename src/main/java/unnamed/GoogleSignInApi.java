/*
 * Holds one shared Api handle for Google sign-in, built at class load from a SignInClientBuilder
 * and a new client key.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class GoogleSignInApi {
  public static final Api googleSignInApi;

  static {
    Api.ClientKey protoHelper = new Api.ClientKey();
    SignInClientBuilder factory = new SignInClientBuilder(7);
    googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", factory, protoHelper);
  }
}
