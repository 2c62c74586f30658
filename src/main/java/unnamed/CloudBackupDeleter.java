/*
 * Coroutine body that turns off cloud backup. If a backup code is stored, it derives the backup id
 * and auth token from it and sends an authenticated DELETE for that backup. Any failure other than
 * 404 returns early as a boxed Result failure carrying the response body, and local state is left
 * untouched. Otherwise it clears the backup preferences, cancels the unique backup work and
 * refreshes the backup state, then returns boxed Unit.
 */
package unnamed;

import androidx.work.WorkManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloudBackupDeleter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object scope;
    public final Context context;

    public CloudBackupDeleter(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance holding the same context and the scope handed in by the
        // coroutine machinery.
        CloudBackupDeleter f = new CloudBackupDeleter(this.context, completion);
        f.scope = value;
        return f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CloudBackupDeleter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context ctx = this.context;
        String code = CloudBackup.INSTANCE.getCode(ctx);
        // Without a stored code there is nothing remote to delete, so only the local cleanup runs.
        if (code != null) {
            BackupKeys keys = BackupCrypto.deriveBackupKeys(code);
            String backupId = (String) keys.id;
            String authToken = (String) keys.authToken;
            String path = "/backup/" + backupId;
            HttpResponse2 response = BackupCrypto.sendAuthenticatedRequest("DELETE", path, Collections.singletonMap("X-Backup-Auth", authToken), null, 24);
            if (!response.isOk()) {
                int statusCode = response.code;
                // A missing backup counts as already deleted.
                if (statusCode != 404) {
                    String body = response.bodyText();
                    return ResultBoxes.box(new Failure(new IllegalStateException(body)));
                }
            }
        }
        SharedPreferences sp = ctx.getApplicationContext().getSharedPreferences("hs_vault", 0);
        sp.edit().remove("code").remove("cloud_on").remove("last_at").remove("last_error").apply();
        // Any error from WorkManager is ignored, because the preferences are already cleared by
        // then.
        try {
            WorkManager.getInstance(ctx).cancelUniqueWork("alvalio_backup");
        } catch (Throwable th) {
        }
        CloudBackup.INSTANCE.refreshState(ctx);
        return ResultBoxes.box(Unit.INSTANCE);
    }
}
