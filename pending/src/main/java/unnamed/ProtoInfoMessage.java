/*
 * Protobuf-lite message with one field, info_, under field number 1. A static block creates the
 * shared default instance and registers it with GeneratedMessageBase before any other use.
 * parseFrom decodes bytes against that default instance. dynamicMethod serves the runtime's
 * requests by the code that StringFormats.getMethodCode derives from methodToInvoke: it supplies
 * field metadata, new instances, a builder, the default instance, and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoInfoMessage extends GeneratedMessageBase {
    public static final int INFO_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final ProtoInfoMessage DEFAULT_INSTANCE;
    private InfoProto info_;

    static {
        ProtoInfoMessage protoInfoMessage = new ProtoInfoMessage();
        DEFAULT_INSTANCE = protoInfoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoInfoMessage.class, protoInfoMessage);
    }

    public static ProtoInfoMessage parseFrom(byte[] data) {
        return (ProtoInfoMessage) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // The request number is first passed through StringFormats.getMethodCode, and the switch
        // acts on the code that returns, not on the raw argument.
        switch (StringFormats.getMethodCode(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field list names only info_, so the runtime reads and writes that one field
                // by reflection on this name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"info_"});
            case 3:
                return new ProtoInfoMessage();
            case 4:
                // The builder is a HandleWrapper seeded with the default instance.
                return new HandleWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is checked once without the lock and again inside it, on the volatile
                // field. Concurrent first callers therefore end up sharing a single parser, and
                // later calls skip the lock.
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoInfoMessage.class) {
                    Parser parser2 = PARSER;
                    if (parser2 == null) {
                        Parser defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = defaultParser;
                        parser2 = defaultParser;
                    }
                    return parser2;
                }
            default:
                // Any code that the switch does not handle ends in UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
