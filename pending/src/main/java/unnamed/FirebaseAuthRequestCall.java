/*
 * Builds the Task for an identity request sent through the FirebaseAuth instance's AuthApiClient,
 * using the stored identifier, nonce and provider id plus the password passed to createTask. A
 * reauthentication call sends request kind 1 tied to the stored user, with one ReauthCallback as
 * both result and error callback; otherwise it sends kind 2 with a TokenCallback as the result
 * callback.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class FirebaseAuthRequestCall extends AuthTaskCall {
    public final String identifier;
    public final boolean isReauthentication;
    public final SignedInUser listener;
    public final String nonce;
    public final String providerId;
    public final FirebaseAuth this_;

    public FirebaseAuthRequestCall(FirebaseAuth $receiver, String str, boolean z, SignedInUser signedInUser, String str2, String str3) {
        super();
        this.identifier = str;
        this.isReauthentication = z;
        this.listener = signedInUser;
        this.nonce = str2;
        this.providerId = str3;
        // The receiver is checked only after the other fields are set; a null receiver throws
        // NullPointerException and construction fails.
        Objects.requireNonNull($receiver);
        this.this_ = $receiver;
    }

    @Override
    public final Task createTask(String password) {
        TextUtils.isEmpty(password);
        String firebaseUser2 = this.providerId;
        String str3 = this.nonce;
        String str2 = this.identifier;
        FirebaseAuth externality5 = this.this_;
        if (this.isReauthentication) {
            AuthApiClient string2 = externality5.e;
            SignedInUser user = this.listener;
            // The stored user is required only on this path; null throws here before any request
            // is built.
            Preconditions.checkNotNull(user);
            ReauthCallback result$ReauthCallback = new ReauthCallback(externality5, 0);
            AuthApiRequest request = new IdentityRequest(1, str2, str3, firebaseUser2, password);
            request.setApp(externality5.a);
            request.user = user;
            request.resultCallback = result$ReauthCallback;
            request.errorCallback = result$ReauthCallback;
            return string2.executeRequest(request);
        }
        AuthApiClient string4 = externality5.e;
        TokenCallback externality2 = new TokenCallback(externality5);
        AuthApiRequest request = new IdentityRequest(2, str2, str3, firebaseUser2, password);
        request.setApp(externality5.a);
        // No error callback is assigned on this path.
        request.resultCallback = externality2;
        return string4.executeRequest(request);
    }
}
