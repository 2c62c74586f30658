/*
 * Creates Health Connect Power values from a number of watts.
 */
package unnamed;

import androidx.health.connect.client.units.Power;

public final class PowerFactory {
    public static Power watts(double value) {
        return Power.watts(value);
    }
}
