package unnamed;

public abstract class GoogleSignInApi {
  public static final SwitchingDelegate googleSignInApi;

  static {
    ProtoHelper protoHelper = new ProtoHelper(6);
    SignInClientBuilder factory = new SignInClientBuilder(7);
    // Created once at class load under the name "Auth.GOOGLE_SIGN_IN_API".
    googleSignInApi = new SwitchingDelegate("Auth.GOOGLE_SIGN_IN_API", factory, protoHelper);
  }
}
