package unnamed;

import java.util.ArrayList;

/**
 * Metadata of a text stream: id, topic, timestamp, length, attributes,
 * MIME type, operation, version, reply and attachment ids, generation flag
 * and encryption type.
 */
public final class TextStreamInfo {
   public String streamId;
   public String topic;
   public long timestampMs;
   public CountEntry totalLength;
   public TextAttributes attributes;
   public String mimeType;
   public OperationType operationType;
   public int version;
   public String replyToStreamId;
   public ArrayList attachedStreamIds;
   public boolean generated;
   public CipherMode encryptionType;

   /**
    * Compares all twelve fields. streamId, topic, attributes, mimeType and attachedStreamIds are
    * dereferenced on this object, so they must be non-null here. totalLength and replyToStreamId
    * may be null on either side.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o)
         return true;
      if (o instanceof TextStreamInfo other) {
         if (!this.streamId.equals(other.streamId))
            return false;
         if (!this.topic.equals(other.topic))
            return false;
         if (this.timestampMs != other.timestampMs)
            return false;
         if (!ObjectsUtil.equal(this.totalLength, other.totalLength))
            return false;
         if (!this.attributes.equals(other.attributes))
            return false;
         if (!this.mimeType.equals(other.mimeType))
            return false;
         if (this.operationType != other.operationType)
            return false;
         if (this.version != other.version)
            return false;
         if (!ObjectsUtil.equal(this.replyToStreamId, other.replyToStreamId))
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
      // Every reference field except totalLength and replyToStreamId is hashed directly, so a null
      // one throws here. totalLength contributes only its value. Hash only fields that equals also
      // compares, or equal objects could hash differently.
      return this.encryptionType.hashCode() + UiHelpers.hashBoolean((this.attachedStreamIds.hashCode() + (IntHashing.combine(this.version, (this.operationType.hashCode() + UiHelpers.hashString((this.attributes.hashCode() + (LongHashing.combine(UiHelpers.hashString(this.streamId.hashCode() * 31, 31, this.topic), 31, this.timestampMs) + (this.totalLength == null ? 0 : Long.hashCode(this.totalLength.value))) * 31) * 31, 31, this.mimeType)) * 31, 31) + (this.replyToStreamId != null ? this.replyToStreamId.hashCode() : 0)) * 31) * 31, 31, this.generated);
   }

   @Override
   public final String toString() {
      // The stream id is printed under the key "id".
      return "TextStreamInfo(id=" + this.streamId + ", topic=" + this.topic + ", timestampMs=" + this.timestampMs + ", totalLength=" + this.totalLength + ", attributes=" + this.attributes + ", mimeType=" + this.mimeType + ", operationType=" + this.operationType + ", version=" + this.version + ", replyToStreamId=" + this.replyToStreamId + ", attachedStreamIds=" + this.attachedStreamIds + ", generated=" + this.generated + ", encryptionType=" + this.encryptionType + ")";
   }
}
