/*
 * Implements MessageSchema2 for messages whose content lives in their unknown-field set. Size,
 * equality and hash are all derived from that set alone, and merging is handed to SchemaMerger
 * with the stored extension store. The serialized size is computed once and cached on the
 * unknown-field set. newInstance builds fresh messages from the default instance given at
 * construction.
 */
package unnamed;

import java.util.Objects;

public final class GH0 implements MessageSchema2 {
   public final ExtensionStore extensions;
   public final FieldLayout layout;
   public final s0 defaultInstance;

   public GH0(ExtensionStore extensions, FieldLayout layout, s0 defaultInstance) {
      this.extensions = extensions;
      // Only layout is checked for null, so a null here fails at construction. extensions and
      // defaultInstance are stored as they are.
      Objects.requireNonNull(layout);
      this.layout = layout;
      this.defaultInstance = defaultInstance;
   }

   @Override
   public final void mergeFromReader(Object message, RI reader, E40 extensionRegistry) {
      ExtensionStore.unknownFieldsOf(message);
      throw new ClassCastException();
   }

   @Override
   public final int getSerializedSize(BuilderParent message) {
      wA1 unknownFields = message.unknownFields;
      int size = unknownFields.memoizedSize;
      // A cached size of -1 means it has not been computed yet. The loop result is stored back so
      // that later calls return it directly.
      if (size == -1) {
         size = 0;
         // Per entry: the tag of field 1 twice, the field number as field 2 and the bytes as field 3.
         for (int i = 0; i < unknownFields.count; i++) {
            // The unsigned shift drops the 3-bit wire type from the tag and leaves the field
            // number, for example tag 802 gives field number 100.
            int fieldNumber = unknownFields.tags[i] >>> 3;
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) unknownFields.objects[i];
            int tagsSize = com.google.protobuf.CodedOutputStream.computeTagSize(1) * 2;
            int headerSize = com.google.protobuf.CodedOutputStream.computeUInt32Size(2, fieldNumber) + tagsSize;
            // Worked example for field number 100 and 5 bytes: the tags cost 1 + 1 = 2 bytes,
            // field 2 costs 1 + 1 = 2 bytes, and field 3 costs 1 tag byte + 1 length byte + 5 data
            // bytes = 7, for 11 bytes in all.
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, bytes) + headerSize;
         }

         unknownFields.memoizedSize = size;
      }

      return size;
   }

   @Override
   public final boolean contentEquals(BuilderParent message, Object other) {
      // Only the unknown-field sets are compared, which matches computeHash: equal messages here
      // always give equal hashes.
      if (!message.unknownFields.equals(((BuilderParent) other).unknownFields)) {
         return false;
      }
      return true;
   }

   @Override
   public final void writeTo(Object message, CleanableHandle writer) {
      Qi1.requireNull(message);
      throw null;
   }

   @Override
   public final int computeHash(BuilderParent message) {
      return message.unknownFields.hashCode();
   }

   @Override
   public final void mergeFromBytes(Object target, byte[] data, int position, int limit, ParserOptions options) {
      BuilderParent message = (BuilderParent) target;
      // The shared default set is replaced by a new one before any write, so that a write does not
      // touch the instance every other message also points to.
      if (message.unknownFields == wA1.DEFAULT_INSTANCE) {
         message.unknownFields = wA1.create();
      }

      throw new ClassCastException();
   }

   @Override
   public final boolean isInitialized(Object message) {
      Qi1.requireNull(message);
      throw null;
   }

   @Override
   public final void makeImmutable(Object message) {
      ExtensionStore.markImmutable(message);
      Qi1.requireNull(message);
      throw null;
   }

   @Override
   public final void mergeFrom(Object message, Object other) {
      SchemaMerger.merge(this.extensions, message, other);
   }

   @Override
   public final BuilderParent newInstance() {
      s0 defaultInstance = this.defaultInstance;
      // A BuilderParent default instance produces a fresh mutable message through
      // newMutableInstance.
      if (defaultInstance instanceof BuilderParent) {
         return ((BuilderParent) defaultInstance).newMutableInstance();
      }
      return ((MessageBuilder) ((BuilderParent) defaultInstance).dynamicMethod(5)).build();
   }
}
