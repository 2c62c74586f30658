/*
 * Immutable value record for one logged event: a kind, start and end times, a side, a volume in
 * ml, a feeding type, a diaper code and a note. It provides field-by-field equality, a matching
 * hash and a readable toString. The constructor takes a bitmask that replaces some of the passed
 * values with defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BabyItem {
  public final EventType kind;
  public final long start;
  public final long end;
  public final Side side;
  public final int ml;
  public final FeedingType milk;
  public final int diaper;
  public final String note;

  // Set bits in defaultsMask replace end, side, ml, milk and diaper with their defaults.
  public BabyItem(
      EventType kind,
      long start,
      long end,
      Side side,
      int ml,
      FeedingType milk,
      int diaper,
      String note,
      int defaultsMask
  ) {
    this.kind = kind;
    this.start = start;
    // Bits 0x4, 0x8, 0x10, 0x20 and 0x40 reset end, side, ml, milk and diaper. For example, mask
    // 0x14 zeroes end and ml but keeps side, milk and diaper. kind, start and note are never
    // affected.
    this.end = (defaultsMask & 4) != 0 ? 0L : end;
    this.side = (defaultsMask & 8) != 0 ? null : side;
    this.ml = (defaultsMask & 0x10) != 0 ? 0 : ml;
    this.milk = (defaultsMask & 0x20) != 0 ? null : milk;
    this.diaper = (defaultsMask & 0x40) != 0 ? 0 : diaper;
    this.note = note;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BabyItem)) {
      return false;
    }
    BabyItem other = (BabyItem) o;
    // kind, side and milk are compared by reference, while note goes through Intrinsics.areEqual,
    // which treats two nulls as equal.
    if (kind != other.kind) {
      return false;
    }
    if (start != other.start) {
      return false;
    }
    if (end != other.end) {
      return false;
    }
    if (side != other.side) {
      return false;
    }
    if (ml != other.ml) {
      return false;
    }
    if (milk != other.milk) {
      return false;
    }
    if (diaper != other.diaper) {
      return false;
    }
    return Intrinsics.areEqual(note, other.note);
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals checks them, multiplying by 31 between steps. A
    // null side or milk, or a zero diaper, adds 0.
    int result = HashMix.addLong(HashMix.addLong(kind.hashCode() * 31, 31, start), 31, end);
    result = (result + (side == null ? 0 : side.hashCode())) * 31;
    result = IntHasher.combine(ml, result, 31);
    result = (result + (milk == null ? 0 : milk.hashCode())) * 31;
    result = (result + (diaper != 0 ? Integer.hashCode(diaper) : 0)) * 31;
    // note is dereferenced directly, so hashCode requires a non-null note.
    return note.hashCode() + result;
  }

  @Override
  public final String toString() {
    return ComposeHelpers.appendTwoStrings(new StringBuilder("BabyItem(kind=").append(kind).append(", start=")
        .append(start).append(", end=").append(end).append(", side=").append(side).append(", ml=").append(ml)
        .append(", milk=").append(milk).append(", diaper=").append(ComposeHelpers.wetnessLabel(diaper))
        .append(", note="), note, ")");
  }
}
