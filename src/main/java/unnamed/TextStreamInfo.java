/*
 * Holds the metadata of one text stream in twelve public mutable fields and gives it value
 * semantics. equals compares every field in declaration order and stops at the first difference,
 * hashCode folds the same fields with the multiply-by-31 scheme, and toString prints them all.
 * Only totalLength and replyToStreamId are null-checked; the other reference fields are
 * dereferenced directly, so they must be set before any of the three methods is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Metadata of a text stream: id, topic, timestamp, length, attributes,
 * MIME type, operation, version, reply and attachment ids, generation flag
 * and encryption type.
 */
public final class TextStreamInfo {
   public String streamId;
   public String topic;
   public long timestampMs;
   /**
    * May be null: equals compares it with a null-tolerant check and hashCode adds 0 for it;
    * otherwise hashCode hashes only its value field.
    */
   public CountEntry totalLength;
   public Map attributes;
   public String mimeType;
   public OperationType operationType;
   public int version;
   /**
    * May be null; equals and hashCode treat it as they treat totalLength.
    */
   public String replyToStreamId;
   public ArrayList attachedStreamIds;
   public boolean generated;
   public CipherMode encryptionType;

   @Override
   public final boolean equals(Object o) {
      if (this == o)
         return true;
      // Pattern matching binds other only when o is a TextStreamInfo, so null or any other type
      // falls through to false.
      if (o instanceof TextStreamInfo other) {
         if (!this.streamId.equals(other.streamId))
            return false;
         if (!this.topic.equals(other.topic))
            return false;
         if (this.timestampMs != other.timestampMs)
            return false;
         if (!Intrinsics.areEqual(this.totalLength, other.totalLength))
            return false;
         if (!this.attributes.equals(other.attributes))
            return false;
         if (!this.mimeType.equals(other.mimeType))
            return false;
         // operationType and encryptionType are compared with ==, so they must be the very same
         // instance to count as equal.
         if (this.operationType != other.operationType)
            return false;
         if (this.version != other.version)
            return false;
         if (!Intrinsics.areEqual(this.replyToStreamId, other.replyToStreamId))
            return false;
         if (!this.attachedStreamIds.equals(other.attachedStreamIds))
            return false;
         if (this.generated != other.generated)
            return false;
         return this.encryptionType == other.encryptionType;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each later step multiplies the running result by 31 before adding the next field's hash,
      // so field order changes the value and int overflow simply wraps.
      int result = this.streamId.hashCode();
      result = result * 31 + this.topic.hashCode();
      result = result * 31 + Long.hashCode(this.timestampMs);
      result = result * 31 + (this.totalLength == null ? 0 : Long.hashCode(this.totalLength.value));
      result = result * 31 + this.attributes.hashCode();
      result = result * 31 + this.mimeType.hashCode();
      result = result * 31 + this.operationType.hashCode();
      result = result * 31 + Integer.hashCode(this.version);
      result = result * 31 + (this.replyToStreamId != null ? this.replyToStreamId.hashCode() : 0);
      result = result * 31 + this.attachedStreamIds.hashCode();
      result = result * 31 + Boolean.hashCode(this.generated);
      return result * 31 + this.encryptionType.hashCode();
   }

   @Override
   public final String toString() {
      // The streamId is printed under the label id; null fields print as null through string
      // concatenation.
      return "TextStreamInfo(id=" + this.streamId + ", topic=" + this.topic + ", timestampMs=" + this.timestampMs + ", totalLength=" + this.totalLength + ", attributes=" + this.attributes + ", mimeType=" + this.mimeType + ", operationType=" + this.operationType + ", version=" + this.version + ", replyToStreamId=" + this.replyToStreamId + ", attachedStreamIds=" + this.attachedStreamIds + ", generated=" + this.generated + ", encryptionType=" + this.encryptionType + ")";
   }
}
