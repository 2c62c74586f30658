/*
 * Wraps one ActivityResultLauncher and, when invoked as a no-argument Kotlin function, launches it
 * with an input picked by the kind fixed at construction. Depending on the kind, the input is a
 * request object carrying DefaultOption, a pick intent over phone-number rows, a single permission
 * name, a set of health permission names, or a one-element MIME-type array. Because launch
 * receives a different input type in each branch, the launcher's contract must accept the type
 * that its kind sends. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptySet;

/**
 * Runs the launcher action chosen by kind; every branch returns Unit.INSTANCE.
 */
public final class PermissionRequestAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 8 have their own branches, and any other value takes the
     * default branch.
     */
    public final int switching_field;
    public final ActivityResultLauncher launcher;

    /**
     * The launcher comes first and the kind second, the reverse of the field order.
     */
    public PermissionRequestAction(ActivityResultLauncher configModel, int kind) {
        this.switching_field = kind;
        this.launcher = configModel;
    }

    @Override
    public final Object invoke() {
        // Used as the launch input below API 28 in kinds 4 to 6, so on older devices the launcher
        // still runs, with no permissions requested.
        Object emptySet = EmptySet.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ActivityResultLauncher configModel = this.launcher;
        // Each case calls launch at most once and then returns unit; no case falls through to the
        // next.
        switch (this.switching_field) {
            case 0: {
                DefaultOption option = DefaultOption.INSTANCE;
                LaunchRequest request = new LaunchRequest();
                request.option = option;
                configModel.launch(request);
                return unit;
            }
            // Any Throwable thrown by launch is caught and dropped, so this kind still returns
            // Unit even when the pick cannot start.
            case 1:
                try {
                    configModel.launch(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                } catch (Throwable th) {
                }
                return unit;
            case 2:
                try {
                    configModel.launch(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                } catch (Throwable th) {
                }
                return unit;
            case 3:
                configModel.launch("android.permission.ACCESS_COARSE_LOCATION");
                return unit;
            // On API 28 and above, the launch input is the base health permission set with
            // background health reading added, built by SetOps.plus.
            case 4: {
                HealthSyncRepository healthSyncRepository = HealthSyncRepository.instance;
                configModel.launch(Build.VERSION.SDK_INT >= 28
                        ? SetOps.plus(HealthPermissionSets.basePermissions, "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND") : emptySet);
                return unit;
            }
            // Requests only the background health-read permission, as a one-element set, and only
            // on API 28 and above.
            case 5: {
                HealthSyncRepository healthSyncRepository = HealthSyncRepository.instance;
                configModel.launch(Build.VERSION.SDK_INT >= 28
                        ? Collections.singleton("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND") : emptySet);
                return unit;
            }
            case 6: {
                HealthSyncRepository healthSyncRepository = HealthSyncRepository.instance;
                configModel.launch(Build.VERSION.SDK_INT >= 28
                        ? SetOps.plus(HealthPermissionSets.basePermissions, "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND") : emptySet);
                return unit;
            }
            // The MIME pattern is wrapped in a String array, so the launcher must take a String[]
            // input.
            case 7:
                configModel.launch(new String[]{"audio/*"});
                return unit;
            case 8:
                configModel.launch("android.permission.CAMERA");
                return unit;
            // Any kind outside 0 to 8 ends here; below API 29 nothing is launched, but Unit is
            // still returned.
            default:
                if (Build.VERSION.SDK_INT >= 29) {
                    configModel.launch("android.permission.ACTIVITY_RECOGNITION");
                }
                return unit;
        }
    }

    /**
     * Stores the same two fields as the other constructor; the column scope argument is not kept.
     */
    public PermissionRequestAction(ColumnScopeInstance columnScopeInstance, ActivityResultLauncher configModel, int kind) {
        this.switching_field = kind;
        this.launcher = configModel;
    }
}
