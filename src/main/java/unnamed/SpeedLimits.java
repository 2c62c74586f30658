// For the bundled copy of Health Connect's SpeedRecord.Sample: the served SpeedRecord keeps MAX_SPEED private.
package unnamed;

import androidx.health.connect.client.units.Velocity;

public final class SpeedLimits {
    public static final Velocity MAX = Velocity.metersPerSecond(1000000.0);
}
