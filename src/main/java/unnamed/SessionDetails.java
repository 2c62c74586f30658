/*
 * An immutable serializable value for one session: its id, the first session's id, its index and
 * its start timestamp. equals, hashCode and toString all cover the four fields. The five-argument
 * constructor takes a mask of the fields that were seen first and throws a missing-field exception
 * unless all four bits are set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SessionDetails {
  public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
  public final int sessionIndex;
  public final String sessionId;
  public final long sessionStartTimestampUs;
  public final String firstSessionId;

  /**
   * The parameter order differs from the field order: index, timestamp, id, then first id.
   */
  public SessionDetails(int i, long j, String str, String str2) {
    this.sessionId = str;
    this.firstSessionId = str2;
    this.sessionIndex = i;
    this.sessionStartTimestampUs = j;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SessionDetails)) {
      return false;
    }
    SessionDetails sessionDetails = (SessionDetails) obj;
    return Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)
        && Intrinsics.areEqual(this.firstSessionId, sessionDetails.firstSessionId)
        && this.sessionIndex == sessionDetails.sessionIndex
        && this.sessionStartTimestampUs == sessionDetails.sessionStartTimestampUs;
  }

  @Override
  public final int hashCode() {
    // sessionId must be non-null here because its hashCode is called directly, while equals
    // compares it through Intrinsics.areEqual.
    return Long.hashCode(this.sessionStartTimestampUs)
        + IntHasher.combine(
            this.sessionIndex,
            UiHelpers2.hashString(this.sessionId.hashCode() * 31, 31, this.firstSessionId),
            31
        );
  }

  @Override
  public final String toString() {
    return "SessionDetails(sessionId="
        + this.sessionId
        + ", firstSessionId="
        + this.firstSessionId
        + ", sessionIndex="
        + this.sessionIndex
        + ", sessionStartTimestampUs="
        + this.sessionStartTimestampUs
        + ")";
  }

  public SessionDetails(int i, int i2, long j, String str, String str2) {
    // 15 is binary 1111, one bit per field; for example, i = 7 has only the low three bits set, so
    // i & 15 is 7, not 15, and the exception is thrown.
    if (15 != (i & 15)) {
      PluginExceptionsKt.throwMissingFieldException(i, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.sessionId = str;
    this.firstSessionId = str2;
    this.sessionIndex = i2;
    this.sessionStartTimestampUs = j;
  }
}
