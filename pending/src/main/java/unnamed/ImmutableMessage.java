/*
 * Wraps a SortedFieldMap of unknown fields; equals and hashCode delegate to that map, and a static
 * helper encodes one protobuf field value. makeImmutable freezes any ProtoMessage values, swaps
 * the map's backing maps for unmodifiable ones and sets both flags. writeField writes the tag from
 * the field type's wire type, then encodes the value by FieldType ordinal. It casts the value to
 * the Java type that field type expects, so a mismatched value throws ClassCastException. The
 * static block builds a frozen empty instance through the int constructor.
 */
package unnamed;

import com.google.protobuf.WireFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMessage {
    public static final int SERIALIZED_VERSION;
    /**
     * Set by makeImmutable; once true, further calls to it return at once.
     */
    public boolean immutable;
    public final SortedFieldMap unknownFields;

    static {
        SERIALIZED_VERSION = 0;
        new ImmutableMessage(0);
    }

    public ImmutableMessage() {
        this.unknownFields = new SortedFieldMap();
    }

    /**
     * Groups take a separate path: the value is written between a start-group tag (wire type 3)
     * and an end-group tag (wire type 4) with the same field number, with no length prefix. Every
     * other type gets a single tag followed by its encoding.
     */
    public static void writeField(CodedWriter writer, WireFormat.FieldType type, int fieldNumber, Object value) throws EncodeException {
        if (type != WireFormat.FieldType.GROUP) {
            writer.writeTag(fieldNumber, type.getWireType());
            WireFormat.JavaType valueKind = WireFormat.JavaType.INT;
            // The cases follow WireFormat.FieldType declaration order, so reordering that enum changes
            // the bytes written.
            switch (type.ordinal()) {
                case 0:
                    // Raw bit patterns keep NaN payloads exactly. Doubles go out as fixed 8-byte
                    // values and floats as fixed 4-byte values.
                    writer.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    writer.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                // INT64 and UINT64 both go through writeInt64 as the same 64-bit value.
                case 3:
                    writer.writeInt64(((Long) value).longValue());
                    return;
                case 4:
                    writer.writeInt32(((Integer) value).intValue());
                    return;
                case 5:
                    writer.writeFixed64(((Long) value).longValue());
                    return;
                case 6:
                    writer.writeFixed32(((Integer) value).intValue());
                    return;
                case 7:
                    // BOOL is a single byte: 1 for true, 0 for false.
                    writer.writeByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // STRING accepts either a ByteSequence, written as its size followed by its
                    // bytes, or a String passed to writeString.
                    if (value instanceof ByteSequence) {
                        ByteSequence byteSequence = (ByteSequence) value;
                        writer.writeUInt32(byteSequence.getSerializedSize());
                        byteSequence.writeTo(writer);
                        return;
                    }
                    writer.writeString((String) value);
                    return;
                case 9:
                    ((SizedMessage) value).writeTo(writer);
                    return;
                case 10:
                    // MESSAGE is length-delimited, with its serialized size first, unlike GROUP,
                    // which is delimited by tags.
                    SizedMessage sizedMessage = (SizedMessage) value;
                    writer.writeUInt32(sizedMessage.getSerializedSize());
                    sizedMessage.writeTo(writer);
                    return;
                case 11:
                    if (value instanceof ByteSequence) {
                        ByteSequence byteSequence2 = (ByteSequence) value;
                        writer.writeUInt32(byteSequence2.getSerializedSize());
                        byteSequence2.writeTo(writer);
                        return;
                    } else {
                        // A byte array is written whole, with its length first.
                        byte[] bytes = (byte[]) value;
                        int length = bytes.length;
                        writer.writeUInt32(length);
                        writer.writeBytes(bytes, 0, length);
                        return;
                    }
                case 12:
                    writer.writeUInt32(((Integer) value).intValue());
                    return;
                case 13:
                    // ENUM values are written by number, whether given as a NumberedEnum or as a
                    // plain Integer.
                    if (value instanceof NumberedEnum) {
                        writer.writeInt32(((NumberedEnum) value).number);
                        return;
                    } else {
                        writer.writeInt32(((Integer) value).intValue());
                        return;
                    }
                case 14:
                    writer.writeFixed32(((Integer) value).intValue());
                    return;
                case 15:
                    writer.writeFixed64(((Long) value).longValue());
                    return;
                case 16:
                    // ZigZag encoding
                    int intValue2 = ((Integer) value).intValue();
                    // Maps small magnitudes to small unsigned numbers: -1 gives (-1 ^ -2) = 1, 1
                    // gives (0 ^ 2) = 2, and 2 gives 4.
                    writer.writeUInt32((intValue2 >> 31) ^ (intValue2 + intValue2));
                    return;
                case 17:
                    // ZigZag encoding
                    long longValue = ((Long) value).longValue();
                    // Same mapping for SINT64, with the sign taken from bit 63; the result is
                    // written through writeInt64.
                    writer.writeInt64((longValue >> 63) ^ (longValue + longValue));
                    return;
                // Ordinals without a case write only the tag.
                default:
                    return;
            }
        }
        SizedMessage sizedMessage2 = (SizedMessage) value;
        writer.writeTag(fieldNumber, 3);
        sizedMessage2.writeTo(writer);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public final Object clone() {
        // With no entries in either the array part or the overflow entries, the copy is just a new
        // empty instance.
        ImmutableMessage immutableMessage = new ImmutableMessage();
        SortedFieldMap fieldSet = this.unknownFields;
        if (fieldSet.entryCount <= 0) {
            Iterator it = fieldSet.overflowEntries().iterator();
            if (!it.hasNext()) {
                return immutableMessage;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        FieldEntry fieldByNumber = fieldSet.entryAt(0);
        if (fieldByNumber.key == null) {
            Object value = fieldByNumber.value;
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableMessage)) {
            return false;
        }
        return this.unknownFields.equals(((ImmutableMessage) obj).unknownFields);
    }

    @Override
    public final int hashCode() {
        return this.unknownFields.hashCode();
    }

    /**
     * Repeat calls do nothing: the constructor calls this twice, and the second call returns here.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedFieldMap fieldSet = this.unknownFields;
        int count = fieldSet.entryCount;
        for (int i = 0; i < count; i++) {
            // Array entries are visited first, then overflow entries, so every stored ProtoMessage
            // value is frozen whichever part holds it.
            Object obj = fieldSet.entryAt(i).value;
            if (obj instanceof ProtoMessage) {
                ((ProtoMessage) obj).freeze();
            }
        }
        Iterator it = fieldSet.overflowEntries().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof ProtoMessage) {
                ((ProtoMessage) value).freeze();
            }
        }
        if (!fieldSet.immutableFlag) {
            if (fieldSet.entryCount > 0) {
                fieldSet.entryAt(0).key.getClass();
                throw new ClassCastException();
            }
            Iterator it2 = fieldSet.overflowEntries().iterator();
            if (it2.hasNext()) {
                ((Map.Entry) it2.next()).getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!fieldSet.immutableFlag) {
            // Empty maps become the shared empty map and others an unmodifiable view, so later
            // writes through either map throw.
            fieldSet.fieldMap = fieldSet.fieldMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldSet.fieldMap);
            fieldSet.extensionMap = fieldSet.extensionMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldSet.extensionMap);
            fieldSet.immutableFlag = true;
        }
        this.immutable = true;
    }

    /**
     * The int argument is not read; it only selects this constructor, which produces an already
     * frozen empty message.
     */
    public ImmutableMessage(int ignored) {
        SortedFieldMap fields = new SortedFieldMap();
        this.unknownFields = fields;
        makeImmutable();
        makeImmutable();
    }
}
