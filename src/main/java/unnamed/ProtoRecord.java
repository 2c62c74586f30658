/*
 * Protobuf-lite message holding three sub-message fields and a bitmask that records which of them
 * were set. A default instance is created and registered when the class loads, and builders and
 * new instances come from it.
 */
package unnamed;

import com.google.barhopper.deeplearning.zzac;
import com.google.barhopper.deeplearning.zzq;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoRecord DEFAULT_INSTANCE;
    /**
     * Bit 1 marks firstField as set and bit 2 marks secondField. The setters below OR these bits
     * in and never clear them.
     */
    private int presenceBits;
    private SettingsMessage4 firstField;
    private zzac secondField;
    private zzq thirdField;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    /**
     * Builders come from the shared default instance and are cast to RecordBuilder.
     */
    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirstField(ProtoRecord protoRecord, SettingsMessage4 settingsMessage4) {
        protoRecord.firstField = settingsMessage4;
        protoRecord.presenceBits |= 1;
    }

    public static void setSecondField(ProtoRecord protoRecord, zzac detailMessage) {
        protoRecord.secondField = detailMessage;
        protoRecord.presenceBits |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Dispatches on i - 1. Argument 1 yields the byte 1, 3 the message info, 4 a new message,
        // 5 a new builder bound to the default instance, and 6 the default instance. Any other
        // value, including 2, yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] rawInfoFields = {"", "", "", ""};
                ProtoRecord protoRecord = DEFAULT_INSTANCE;
                return newMessageInfo(protoRecord, "", rawInfoFields);
            case 3:
                return new ProtoRecord();
            case 4:
                return new RecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
