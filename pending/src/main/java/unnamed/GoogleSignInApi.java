package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class GoogleSignInApi {
  public static final Api googleSignInApi;

  static {
    ProtoHelper protoHelper = new ProtoHelper(6);
    SignInClientBuilder factory = new SignInClientBuilder(7);
    // Created once at class load under the name "Auth.GOOGLE_SIGN_IN_API".
    googleSignInApi = new Api("Auth.GOOGLE_SIGN_IN_API", factory, protoHelper);
  }
}
