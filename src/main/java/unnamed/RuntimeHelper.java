/*
 * Starts a walk-recording foreground service through an Intent that carries venue, plan and option
 * extras, and reports whether a walk is running or was launched. Two defaultsMask bits reset
 * options, and an already active walk returns early. On API 29 and above, ACTIVITY_RECOGNITION
 * must be granted. Failures during launch are captured as a Kotlin Result failure instead of
 * propagating.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.alvalio.app.data.WalkForegroundService;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import java.nio.charset.StandardCharsets;

public final class RuntimeHelper {

    public final int variant;

    public RuntimeHelper(final int variant) {
        this.variant = variant;
    }

    /**
     * Returns true if a walk is already active or the service start returned without throwing.
     * Returns false if the permission is missing or the start threw.
     */
    public static boolean startWalkRecording(
            Context context,
            WalkEnvironment walkEnvironment,
            String planId,
            boolean preferWarmCool,
            boolean isAutoDetected,
            boolean outdoor,
            int defaultsMask
    ) {
        // Bit 16 forces isAutoDetected to false and bit 32 forces outdoor to false. For example, a
        // mask of 48 clears both, while 0 keeps the caller's values.
        if ((defaultsMask & 16) != 0) {
            isAutoDetected = false;
        }
        if ((defaultsMask & 32) != 0) {
            outdoor = false;
        }
        // Checked after the mask but before permissions, so an active walk yields true even
        // without permission.
        if (WalkState.isActive()) {
            return true;
        }
        // Below API 29 the permission check is skipped; a result of 0 equals
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 29
                || ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0) {
            Object outcome;
            try {
                Intent putExtra = new Intent(context, WalkForegroundService.class).setAction(
                        "com.alvalio.app.WALK_RECORD").putExtra(
                        "venue",
                        walkEnvironment.name()
                ).putExtra(
                        "plan", planId
                ).putExtra("warm_cool", preferWarmCool).putExtra(
                        "auto", isAutoDetected);

                // True only for a manually started outdoor walk in the OUTDOOR environment. For
                // example, isAutoDetected true makes it false whatever the other values are.
                boolean prayer = (!isAutoDetected && outdoor && (walkEnvironment == WalkEnvironment.OUTDOOR));

                putExtra.putExtra("prayer", prayer);

                ContextCompat.startForegroundService(context, putExtra);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                outcome = new Failure(th);
            }
            if (!(outcome instanceof Failure)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
