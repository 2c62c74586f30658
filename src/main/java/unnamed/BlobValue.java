/*
 * Wraps a protobuf ByteString as a comparable value whose order comes from ByteUtils.compare and
 * whose equality and hash come from the byte content.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class BlobValue implements Comparable {

   public final ByteString bytes;

   public BlobValue(ByteString bytes) {
      this.bytes = bytes;
   }

   @Override
   public int compareTo(Object other) {
      // An argument of any other type throws ClassCastException here.
      BlobValue blob = (BlobValue)other;
      return ByteUtils.compare(this.bytes, blob.bytes);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof BlobValue) {
         ByteString otherBytes = ((BlobValue)other).bytes;
         if (bytes.equals(otherBytes)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return bytes.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Blob { bytes=");
      // The bytes are rendered through ByteUtils.toDebugString rather than printed raw.
      builder.append(ByteUtils.toDebugString(bytes));
      builder.append(" }");
      return builder.toString();
   }
}
