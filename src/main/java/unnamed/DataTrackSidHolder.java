/*
 * Wraps a data track SID string so that it compares, hashes and prints as that string. Two holders
 * are equal when their sid values are equal, and hashCode throws if sid is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.livekit.android.room.datatrack.DataTrackSid$Companion;

@Metadata3
public final class DataTrackSidHolder {
  public static final DataTrackSid$Companion Companion = new DataTrackSid$Companion();
  public final String sid;

  public DataTrackSidHolder(String str) {
    this.sid = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof DataTrackSidHolder) {
      return Intrinsics.areEqual(this.sid, ((DataTrackSidHolder) obj).sid);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.sid.hashCode();
  }

  @Override
  public final String toString() {
    return this.sid;
  }
}
