/*
 * Routes the reply to an auth request by kind. Kind 0 reads a SignInResponse, kind 1 an
 * ErrorResponse, and any other value a TokenPayload. A non-empty pending credential goes to the
 * listener's onPendingCredential. Otherwise the tokens become Bearer Credentials handed to the
 * client's completeSignIn, or, for kind 1, the reply is passed to AuthClient.processResponse.
 * Errors are mapped to a Status and reported through onFailure.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class AuthCallbackHandler implements ResultListener {
    public final int kind;
    public final AuthListener callback;
    public final AuthClient client;

    public AuthCallbackHandler(AuthClient authClient, AuthListener authListener, int i) {
        this.kind = i;
        this.callback = authListener;
        // A null client throws NullPointerException here, before the field is set; the listener is
        // not checked.
        Objects.requireNonNull(authClient);
        this.client = authClient;
    }

    @Override
    public final void onResult(AuthMessage message) {
        Credentials creds;
        if (this.kind != 0) {
            if (this.kind == 1) {
                ErrorResponse err = (ErrorResponse) message;
                if (TextUtils.isEmpty(err.pendingCredential)) {
                    AuthClient.processResponse(this.client, err, this.callback, this);
                    return;
                } else {
                    this.callback.onPendingCredential(new AuthListener(err.pendingCredential, err.pendingInfo, err.getPendingDetails()));
                    return;
                }
            }
            // Any kind other than 0 and 1 lands here, and the cast throws ClassCastException if
            // the message is not a TokenPayload.
            TokenPayload data = (TokenPayload) message;
            creds = new Credentials(data.refreshToken, data.accessToken, Long.valueOf(data.expiresIn), "Bearer");
            // Differs from the kind 0 call only in passing TRUE where that call passes FALSE.
            this.client.completeSignIn(creds, null, null, Boolean.TRUE, null, this.callback, this);
            return;
        }
        SignInResponse data2 = (SignInResponse) message;
        if (!TextUtils.isEmpty(data2.pendingCredential)) {
            this.callback.onPendingCredential(new AuthListener(data2.pendingCredential, data2.pendingInfo, null));
            return;
        }
        creds = new Credentials(data2.refreshToken, data2.accessToken, Long.valueOf(data2.expiresIn), "Bearer");
        this.client.completeSignIn(creds, null, null, Boolean.FALSE, null, this.callback, this);
    }

    @Override
    public final void onError(String error) {
        // Both branches map and report the error the same way, so kind does not change error
        // handling.
        if (this.kind != 0) {
            Status status = StatusMapper.toStatus(error);
            this.callback.onFailure(status);
        } else {
            Status status = StatusMapper.toStatus(error);
            this.callback.onFailure(status);
        }
    }
}
