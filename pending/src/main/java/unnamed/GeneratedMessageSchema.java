/*
 * Message schema that works on a ProtoMessage's unknown-field set. Equality and hashing look only
 * at unknownFields. Serialized size is summed over the set's stored entries and cached in the
 * set's memoizedSize. Merging is delegated to MessageMerger, and newInstance derives a fresh
 * message from the stored messageInfo.
 */
package unnamed;

public final class GeneratedMessageSchema implements SchemaInterface {
    public final MessageInfo2 messageInfo;

    public GeneratedMessageSchema(MessageInfo2 messageInfo2) {
        this.messageInfo = messageInfo2;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        ViewPathUtils.requireNull(obj);
        throw null;
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSupport.makeUnknownFieldsImmutable(obj);
        ViewPathUtils.requireNull(obj);
        throw null;
    }

    @Override
    public final boolean isEqual(ProtoMessage message, Object other) {
        // Only the unknown-field sets are compared; no other message state takes part.
        if (!message.unknownFields.equals(((ProtoMessage) other).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeTo(Object obj, CacheStore3 cacheStore3) {
        ViewPathUtils.requireNull(obj);
        throw null;
    }

    @Override
    public final void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ParserOptions parserOptions) {
        ProtoMessage message = (ProtoMessage) obj;
        // The shared DEFAULT_INSTANCE is swapped for a new set first, so any writes go to a
        // per-message set and not to the shared default.
        if (message.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFieldSet.newInstance();
        }
        throw new ClassCastException();
    }

    @Override
    public final int computeHash(ProtoMessage message) {
        // Hashes the same field that isEqual compares, so equal messages hash alike.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        MessageMerger.merge(obj, obj2);
    }

    @Override
    public final int getSerializedSize(ProtoMessage message) {
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        int size = unknownFieldSet.memoizedSize;
        // A value of -1 means the size has not been computed yet. The computed sum is stored back,
        // so later calls return it directly.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFieldSet.count; i++) {
                // Shifting the tag right by 3 drops the wire-type bits and leaves the field
                // number; for example, tag 26 gives field 3.
                int fieldNumber = unknownFieldSet.tags[i] >>> 3;
                CodedInputStream value = (CodedInputStream) unknownFieldSet.values[i];
                // Each entry is sized as a message-set item. The tag size (the varint of 8, one
                // byte) is counted twice, for the group start and end. Field 2 holds the field
                // number and field 3 holds the bytes. Example: field 5 with a 10-byte value gives
                // 2 + 2 + 12 = 16.
                int tagSize = CodedOutputStream.computeUInt32SizeNoTag(8) << 1;
                int idSize = CodedOutputStream.computeInt32Size(2, fieldNumber) + tagSize;
                size += CodedOutputStream.computeBytesSize(3, value) + idSize;
            }
            unknownFieldSet.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final void mergeFromReader(Object obj, Reader reader, ExtensionRegistryLite extensionRegistryLite) {
        UnknownFieldSupport.getMutableUnknownFields(obj);
        throw new ClassCastException();
    }

    @Override
    public final ProtoMessage newInstance() {
        MessageInfo2 messageInfo2 = this.messageInfo;
        // When messageInfo is itself a ProtoMessage, the new instance is its copyInstance().
        if (messageInfo2 instanceof ProtoMessage) {
            return ((ProtoMessage) messageInfo2).copyInstance();
        }
        return ((ForwardingBase) ((ProtoMessage) messageInfo2).dispatch(5)).build();
    }
}
