/*
 * Read side of an open-addressing hash set. controlBytes packs one control byte per slot, eight to
 * a long, and keys holds the element for each slot. contains mixes the element's hash, then probes
 * groups of eight slots by comparing the low 7 bits against every byte at once, and stops at an
 * empty slot. equals, hashCode and toString scan controlBytes and visit only bytes below 128,
 * which they treat as occupied. capacity serves as a bit mask for slot indexes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A hash set using open addressing over groups of eight control bytes. */
public abstract class ObjectHashSet {

  public Object[] keys;
  public int capacity;
  public int size;
  public long[] controlBytes;

  /** Returns true if this set is empty. */
  public final boolean isEmpty() {
    return size == 0;
  }

  /** Returns true if this set is not empty. */
  public final boolean isNotEmpty() {
    return size != 0;
  }

  /**
   * Returns true if this set contains the specified element.
   */
  public final boolean contains(Object element) {
    // A null element hashes as 0. The fixed odd multiplier spreads the bits, and the XOR folds the
    // low half into the high half. The low 7 bits become h2, and the bits above them choose the
    // start slot.
    final int hash = (element != null ? element.hashCode() : 0) * -862048943;
    final int mixedHash = hash ^ (hash << 16);
    final int h2 = mixedHash & 0x7F;
    int probeOffset = 0;
    int probeIndex = (mixedHash >>> 7) & capacity;

    while (true) {
      final int bitOffset = (probeIndex & 0x07) << 3;
      // Reads eight control bytes starting at any slot by joining the tail of one long with the
      // head of the next one. When bitOffset is 0 the mask zeroes the second part, because a
      // 64-bit shift would leave it unchanged.
      final long bytes = (controlBytes[probeIndex >> 3] >>> bitOffset) | (controlBytes[(probeIndex >> 3) + 1] << (64 - bitOffset) & (-(long) bitOffset >> 63));
      final long charMask = h2 * 0x0101010101010101L;
      final long xorValue = charMask ^ bytes;
      // A byte equal to h2 becomes zero after the XOR and sets its high bit in candidateMask. A
      // set bit is only a candidate until areEqual confirms it.
      long candidateMask = xorValue - 0x0101010101010101L & ~xorValue & 0x8080808080808080L;

      while (candidateMask != 0L) {
        // Trailing zeros divided by 8 give the byte position inside the group. That position is
        // added to probeIndex and wrapped by capacity.
        final int bitIndex = (Long.numberOfTrailingZeros(candidateMask) >> 3) + probeIndex;
        final int candidateIndex = bitIndex & capacity;
        if (Intrinsics.areEqual(keys[candidateIndex], element)) return true;
        // Clears the lowest set bit so the loop moves on to the next candidate.
        candidateMask &= candidateMask - 1;
      }

      // An empty slot in this group ends the probe sequence.
      if ((bytes & (~bytes << 6) & 0x8080808080808080L) != 0L) {
        return false;
      }

      // The step grows by 8 each round (8, 16, 24 and so on), so later probes jump further.
      probeOffset += 8;
      probeIndex = (probeIndex + probeOffset) & capacity;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectHashSet)) return false;
    final ObjectHashSet otherSet = (ObjectHashSet) other;
    // With equal sizes, finding every key of this set in the other one is enough to prove the two
    // are equal.
    if (otherSet.size != size) return false;

    final Object[] keys = this.keys;
    long[] isActive = this.controlBytes;

    // Only the longs at indexes 0 through length minus 2 are scanned. The final long of
    // controlBytes is never read here.
    final int last = isActive.length - 2;
    if (last >= 0) {
      for (int idx = 0; ; idx++) {
        long slot = isActive[idx];

        // A byte with bit 7 set and bit 0 clear holds no element. When all eight bytes pass that
        // test, the whole long is skipped.
        if (((((slot ^ -1L) << 7) & slot) & 0x8080808080808080L) != 0x8080808080808080L) {
          // ~(idx - last) >>> 31 is 1 only when idx equals last. So shift is 8 for earlier longs
          // and 7 for the last one, whose top byte is not visited.
          int shift = 8 - (~(idx - last) >>> 31);
          for (int s = 0; s < shift; s++) {
            // A byte below 128 marks an occupied slot, whose key is at idx * 8 + s.
            if (((slot & 255) < 128) && !otherSet.contains(keys[(idx << 3) + s])) {
              return false;
            }
            slot >>= 8;
          }
          if (shift != 8) break;
        }
        if (idx == last) break;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Object[] objectArray = keys;
    long[] isOccupied = this.controlBytes;
    int last = isOccupied.length - 2;
    int result = 0;
    if (last >= 0) {
      for (int idx = 0; ; idx++) {
        long slot = isOccupied[idx];
        // Uses the same group skip and byte test as equals. The result is the sum of the element
        // hashes, with null counting as 0, so slot order does not change it.
        if (((((slot ^ -1L) << 7) & slot) & -9187201950435737472L) != -9187201950435737472L) {
          int shift = 8 - (~(idx - last) >>> 31);
          for (int s = 0; s < shift; s++) {
            if (((slot & 255) < 128)) {
              Object entry = objectArray[(idx << 3) + s];
              result += (entry != null) ? entry.hashCode() : 0;
            }
            slot >>= 8;
          }
          if (shift != 8) break;
        }
        if (idx == last) break;
      }
    }

    return result;
  }

  @Override
  public final String toString() {
    final BranchLambda stringify =
        new BranchLambda(this, 13);
    final StringBuilder result = new StringBuilder();
    result.append("[");

    Object[] objectArray = keys;
    long[] isActive = this.controlBytes;

    int last = isActive.length - 2;
    int result2 = 0;
    if (last >= 0) {
      for (int idx = 0; ; idx++) {
        long slot = isActive[idx];
        if (((((slot ^ -1L) << 7) & slot) & -9187201950435737472L) != -9187201950435737472L) {
          int shift = 8 - (~(idx - last) >>> 31);
          for (int s = 0; s < shift; s++) {
            if (((slot & 255) < 128)) {
              Object key = objectArray[(idx << 3) + s];
              int index = result2++;
              if (index == -1) {
                result.append((CharSequence) "...");
                return result.toString();
              }
              // A separator goes before every element but the first, giving output such as [a, b,
              // c].
              if (index != 0) {
                result.append((CharSequence) ", ");
              }
              result.append((CharSequence) stringify.invoke(key));
            }
            slot >>= 8;
          }
          if (shift != 8) break;
        }
        if (idx == last) break;
      }
    }
    result.append("]");
    return result.toString();
  }
}
