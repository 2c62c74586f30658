/*
 * Protobuf lite message with three string fields, a boolean and a bit field, whose runtime
 * operations go through dynamicMethod. The strings start empty and the boolean starts false. The
 * default instance is set up in the static block, and the parser is created once, on demand.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettings extends GeneratedMessageBase {
    private int flags;
    private String v1 = "";
    private String v2 = "";
    private String v3 = "";
    private boolean enabled;
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    // Message runtime hook; the argument selects the operation to perform.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // As in the other messages, the operation is reduced by one before indexing, so each
        // operation maps to one of six cases, and anything else throws.
        switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                Object messageInfo = newMessageInfo(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Created lazily under the class lock and stored in the volatile field, so
                // concurrent first calls end up sharing one parser.
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                Byte b = (byte) 1;
                return b;
            default:
                throw null;
        }
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageBase.registerDefault(ProtoSettings.class, protoSettings);
    }
}
