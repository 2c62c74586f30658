package unnamed;

public abstract class GroupSchemaCodec {

    public abstract MessageSchema getSchema();

    public abstract int sizeOfField(int number, Object key, Object value);

    public static int computeSerializedSize(MessageSchema schema, Object key, Object value) {
        int headerSize = FieldWriter.headerSize;
        CodedOutput.computeTagSize(8);
        FieldType groupType = FieldType.GROUP;
        ValueKind intKind = ValueKind.INT;
        throw null;
    }

    /**
     * Writes the key as field 1, then the value as field 2.
     */
    public static void writeTo(CodedOutput writer, MessageSchema schema, Object key, Object value) throws FileTransferTask {
        FieldWriter.write(writer, null, 1, key);
        FieldWriter.write(writer, null, 2, value);
    }
}
