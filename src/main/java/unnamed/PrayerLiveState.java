/*
 * Immutable snapshot of live prayer state: three flags, a numeric status, an optional latest
 * PlaceInfo and a list of prayed items. The defaults constructor and the static copy use a bitmask
 * for omitted arguments, where a set bit means the default or the old value is used. equals,
 * hashCode and toString cover all six fields, and toString prints status by name.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class PrayerLiveState {
  public final boolean active;
  public final boolean aloud;
  public final boolean faith;
  public final PlaceInfo latest;
  public final List prayed;
  public final int status;

  /**
   * Bits 1, 2 and 4 of i select the defaults false, true and false for active, faith and aloud.
   * Status is always 1, latest is null and prayed is empty. For example, i = 2 gives (z, true, z3,
   * 1, null, empty).
   */
  public /* synthetic */ PrayerLiveState(boolean z, boolean z2, boolean z3, int i) {
    this((i & 1) != 0 ? false : z, (i & 2) != 0 ? true : z2, (i & 4) != 0 ? false : z3, 1, null, EmptyList.INSTANCE);
  }

  public PrayerLiveState(boolean active2, boolean faith2, boolean aloud2, int status2, PlaceInfo latest2, List prayed2) {
    this.active = active2;
    this.faith = faith2;
    this.aloud = aloud2;
    this.status = status2;
    this.latest = latest2;
    this.prayed = prayed2;
  }

  /**
   * active and faith always come from the source. Bits 4, 8, 16 and 32 of i keep the old aloud,
   * status, latest and prayed in place of the passed values. For example, i = 40 keeps the old
   * status and prayed but uses the given aloud and placeInfo.
   */
  public static PrayerLiveState copy(PrayerLiveState prayerLiveState, boolean aloud2, int status2, PlaceInfo placeInfo, List prayed2, int i) {
    boolean z = prayerLiveState.active;
    boolean z2 = prayerLiveState.faith;
    if ((i & 4) != 0) {
      aloud2 = prayerLiveState.aloud;
    }
    boolean z3 = aloud2;
    if ((i & 8) != 0) {
      status2 = prayerLiveState.status;
    }
    int i2 = status2;
    if ((i & 16) != 0) {
      placeInfo = prayerLiveState.latest;
    }
    PlaceInfo placeInfo2 = placeInfo;
    if ((i & 32) != 0) {
      prayed2 = prayerLiveState.prayed;
    }
    // getClass serves only as a null check on the source, since its fields were already read
    // above.
    prayerLiveState.getClass();
    return new PrayerLiveState(z, z2, z3, i2, placeInfo2, prayed2);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PrayerLiveState)) {
      return false;
    }
    PrayerLiveState prayerLiveState = (PrayerLiveState) obj;
    boolean z = prayerLiveState.active;
    if (this.active != z) {
      return false;
    }
    if (this.faith != prayerLiveState.faith) {
      return false;
    }
    if (this.aloud != prayerLiveState.aloud) {
      return false;
    }
    if (this.status != prayerLiveState.status) {
      return false;
    }
    if (!Intrinsics.areEqual(this.latest, prayerLiveState.latest)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.prayed, prayerLiveState.prayed)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines active, faith, aloud and status through the hash helpers with multiplier 31, then
    // adds latest, where null counts as 0. The result is multiplied by 31, and the hash of prayed
    // is added last.
    return this.prayed.hashCode() + ((IntHasher.hashInt(this.status, UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(Boolean.hashCode(this.active) * 31, 31, this.faith), 31, this.aloud), 31) + (this.latest == null ? 0 : this.latest.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    String str;
    StringBuilder n = new StringBuilder("PrayerLive(active=");
    n.append(this.active);
    n.append(", faith=");
    n.append(this.faith);
    n.append(", aloud=");
    n.append(this.aloud);
    n.append(", status=");
    int i = this.status;
    // Status values 1 to 4 print as WAITING_GPS, LOADING, READY and OFFLINE, and any other value
    // prints the text null.
    if (i == 1) {
      str = "WAITING_GPS";
    } else if (i == 2) {
      str = "LOADING";
    } else if (i == 3) {
      str = "READY";
    } else if (i != 4) {
      str = "null";
    } else {
      str = "OFFLINE";
    }
    n.append(str);
    n.append(", latest=");
    n.append(this.latest);
    n.append(", prayed=");
    return UiHelpers.appendListAndText(n, this.prayed, ")");
  }
}
