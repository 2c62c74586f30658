package unnamed;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public abstract class SleepStageUtil {

  /**
   * Gets the end {@code Instant} of {@code stage}.
   */
  public static Instant getEndTime(SleepSessionRecord.Stage stage) {
    return stage.getEndTime();
  }
}
