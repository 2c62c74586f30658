/*
 * Looks up a backup by recovery code as a Kotlin suspend lambda and turns the server's answer into
 * either a SnapshotResult or a LookupSuccess holding a user-facing message. Keys derived from the
 * code supply a backup id, an auth token and a decryption key. The id picks the request path and
 * the token travels in a request header. The response body is then decrypted, decompressed and
 * parsed as JSON, and each step that fails ends in its own message.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchBackupAction extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final String $recoveryCode;

    public FetchBackupAction(String str, Continuation continuation2) {
        super(2, continuation2);
        this.$recoveryCode = str;
    }

    /**
     * Builds a fresh lambda for each invocation, carrying over the recovery code and storing the
     * receiver in L$0 for invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        FetchBackupAction fetchBackupAction = new FetchBackupAction(this.$recoveryCode, continuation2);
        fetchBackupAction.L$0 = obj;
        return fetchBackupAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchBackupAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Rethrows when the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        SecureRandom secureRandom = BackupCrypto.random;
        BackupKeys backupKeysDeriveBackupKeys = BackupCrypto.deriveBackupKeys(this.$recoveryCode);
        String str = (String) backupKeysDeriveBackupKeys.id;
        String path = "/backup/" + str;
        Map headers = Collections.singletonMap("X-Backup-Auth", (String) backupKeysDeriveBackupKeys.authToken);
        HttpResponse2 response = BackupCrypto.sendAuthenticatedRequest("GET", path, headers, null, 24);
        // A 404 gets its own message, while other non-OK codes use the response's error text.
        if (response.code == 404) {
            return new LookupSuccess("No backup found for that recovery code. Check it and try again.");
        }
        if (!response.isOk()) {
            return new LookupSuccess(response.errorText());
        }
        // The associated data passed to decryption is a fixed prefix followed by this backup's id.
        String associatedData = StringHelpers.concat("alvalio-backup-v1:", str);
        byte[] decryptAesGcm = BackupCrypto.decryptAesGcm((byte[]) backupKeysDeriveBackupKeys.key, response.body, associatedData);
        if (decryptAesGcm != null) {
            // The limit passed is 67108864 (64 × 1024 × 1024). A null from decompression, or from
            // decryption, falls through to the could-not-open message.
            byte[] bArrGunzipWithLimit = BackupCrypto.gunzipWithLimit(67108864, decryptAesGcm);
            if (bArrGunzipWithLimit != null) {
                Object parsed;
                // A parse error is caught and wrapped in a Kotlin Result Failure, which is then
                // treated the same as a null object.
                try {
                    parsed = new JSONObject(new String(bArrGunzipWithLimit, Charsets.UTF_8));
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                JSONObject jSONObject = !(parsed instanceof Failure) ? (JSONObject) parsed : null;
                if (jSONObject == null) {
                    return new LookupSuccess("That backup is damaged.");
                }
                // optInt gives 0 for a missing or non-numeric entry, so only a stored value above
                // 1 is refused.
                if (jSONObject.optInt("") > 1) {
                    return new LookupSuccess("That backup was made by a newer AlvaLio. Update the app and try again.");
                }
                // optLong gives 0 for createdAt when it is absent.
                return new SnapshotResult(jSONObject, jSONObject.optLong("createdAt"));
            }
        }
        return new LookupSuccess("That backup couldn't be opened with this code.");
    }
}
