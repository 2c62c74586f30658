/*
 * Abstract base that exposes a message schema and a per-field size, with static helpers for a key
 * and value pair; writeTo sends both through FieldWriter.
 */
package unnamed;

public abstract class GroupSchemaCodec {

    public abstract MessageSchema getSchema();

    public abstract int sizeOfField(int number, Object key, Object value);

    public static int computeSerializedSize(MessageSchema schema, Object key, Object value) {
        int headerSize = FieldWriter.headerSize;
        CodedOutput.computeTagSize(8);
        FieldType groupType = FieldType.GROUP;
        com.google.protobuf.WireFormat.JavaType intKind = com.google.protobuf.WireFormat.JavaType.INT;
        throw null;
    }

    public static void writeTo(CodedOutput writer, MessageSchema schema, Object key, Object value) throws java.io.IOException {
        // The key is written first as field number 1, then the value as field number 2.
        FieldWriter.write(writer, null, 1, key);
        FieldWriter.write(writer, null, 2, value);
    }
}
