/*
 * Immutable crash-report device snapshot of battery level and velocity, proximity, orientation,
 * and RAM and disk use, with value-style equals, hashCode and toString over all six fields and a
 * getter for each.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class DeviceState
        extends CrashlyticsReport.Session.Event.Device {
    /**
     * The only nullable field; equals, hashCode and toString each handle null.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double batteryLevel,
                       int batteryVelocity,
                       boolean proximityOn,
                       int orientation,
                       long ramUsed,
                       long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    public boolean equals(Object x) {
        if (x == this) {
            return true;
        } else if (x instanceof CrashlyticsReport.Session.Event.Device) {
            CrashlyticsReport.Session.Event.Device that = (CrashlyticsReport.Session.Event.Device)x;
            // Equal only when all six fields match; batteryLevel goes through Double.equals, under
            // which NaN equals NaN and 0.0 differs from -0.0.
            return (this.batteryLevel == null ? ((DeviceState)that).batteryLevel == null : this.batteryLevel.equals(((DeviceState)that).batteryLevel)) && this.batteryVelocity == ((DeviceState)that).batteryVelocity && this.proximityOn == ((DeviceState)that).proximityOn && this.orientation == ((DeviceState)that).orientation && this.ramUsed == ((DeviceState)that).ramUsed && this.diskUsed == ((DeviceState)that).diskUsed;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // xors in that field's hash, so equal devices give equal results.
        int h = 1;
        h *= 1000003;
        h ^= this.batteryLevel == null ? 0 : this.batteryLevel.hashCode();
        h *= 1000003;
        h ^= this.batteryVelocity;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.proximityOn ? 1231 : 1237;
        h *= 1000003;
        h ^= this.orientation;
        h *= 1000003;
        // A long is folded to an int by xoring its upper 32 bits into its lower ones; a ramUsed of
        // 0x1_00000002 gives 1 ^ 2 = 3.
        h ^= (int)(this.ramUsed >>> 32 ^ this.ramUsed);
        h *= 1000003;
        h ^= (int)(this.diskUsed >>> 32 ^ this.diskUsed);
        return h;
    }

    public String toString() {
        // A null batteryLevel prints as "null".
        return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
    }

    public Double getBatteryLevel() {
        return this.batteryLevel;
    }

    public int getBatteryVelocity() {
        return this.batteryVelocity;
    }

    public boolean isProximityOn() {
        return this.proximityOn;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public long getRamUsed() {
        return this.ramUsed;
    }

    public long getDiskUsed() {
        return this.diskUsed;
    }

}
