/*
 * Implements five WorkManager constraint checks in one class, chosen by kind. Kind 0 is charging,
 * 1 battery not low, 2 and 3 network conditions, and any other value storage not low. stopReason,
 * hasConstraint and isConstrained each switch on the same kind, so a new kind must be added to all
 * three.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class StatePredicate extends ConstraintMatcher {
    public final int kind;

    public StatePredicate(ObservableValueHolder observableValueHolder, int kind) {
        super(observableValueHolder);
        this.kind = kind;
    }

    @Override // unnamed.ConstraintMatcher
    public final int stopReason() {
        switch (this.kind) {
            case 0:
                return 6;
            case 1:
                return 5;
            case 2:
                return 7;
            case 3:
                return 7;
            default:
                return 9;
        }
    }

    @Override // unnamed.ConstraintMatcher
    public final boolean hasConstraint(WorkSpec entry) {
        switch (this.kind) {
            case 0:
                return entry.constraints.requiresCharging();
            case 1:
                return entry.constraints.requiresBatteryNotLow();
            case 2:
                // Matches only one required network type, compared by ordinal plus one.
                return entry.constraints.getRequiredNetworkType().ordinal() + 1 == 2;
            case 3:
                int networkType = entry.constraints.getRequiredNetworkType().ordinal() + 1;
                // Accepts one network type on any SDK and a second one only from SDK 30.
                return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            default:
                return entry.constraints.requiresStorageNotLow();
        }
    }

    @Override // unnamed.ConstraintMatcher
    public final boolean isConstrained(Object obj) {
        switch (this.kind) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState status = (NetworkState) obj;
                if (Build.VERSION.SDK_INT >= 26) {
                    // From SDK 26 the network must be both connected and validated; below that,
                    // being connected suffices.
                    return !status.connected || !status.validated;
                }
                return !status.connected;
            case 3:
                NetworkState status2 = (NetworkState) obj;
                // Unmet when the network is disconnected or metered.
                return !status2.connected || status2.metered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
