/*
 * Pairs a sequence number with a ByteBuffer, and equality, hashing and text use both. Equality and
 * hashing go through ByteBuffer, which compares the remaining bytes. Moving a buffer's position
 * after storing the item therefore changes its equality and hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class DataPacketItem {
  public final ByteBuffer data;
  public final int sequence;

  public DataPacketItem(int sequence2, ByteBuffer data2) {
    this.data = data2;
    this.sequence = sequence2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DataPacketItem)) {
      return false;
    }
    DataPacketItem dataPacketItem = (DataPacketItem) obj;
    ByteBuffer byteBuffer = dataPacketItem.data;
    if (!Intrinsics.areEqual(this.data, byteBuffer)) {
      return false;
    }
    return this.sequence == dataPacketItem.sequence;
  }

  @Override
  public final int hashCode() {
    // For example, a data hash of 5 and sequence 2 give 2 + 5 * 31 = 157. A null data throws here.
    return Integer.hashCode(this.sequence) + (this.data.hashCode() * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DataPacketItem(data=");
    sb.append(this.data);
    sb.append(", sequence=");
    return ComposeHelpers.appendIntChar(sb, this.sequence, ')');
  }
}
