package unnamed;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

public abstract class HydrationRecordUtil {

  /**
   * Gets the start {@code Instant} of {@code record}.
   */
  public static Instant getStartTime(HydrationRecord record) {
    return record.getStartTime();
  }
}
