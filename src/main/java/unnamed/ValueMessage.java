/*
 * Protobuf-lite message with a single int field. The default instance is registered when the class
 * loads. dynamicMethod answers the runtime's requests by ordinal with a new instance, a builder,
 * message info, the default instance, the parser or the initialized byte. setValue writes the
 * field in place on the given message.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ValueMessage extends GeneratedMessageBase {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private static volatile Parser PARSER = null;
    private int value_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static void setValue(ValueMessage message, int value) {
        message.value_ = value;
    }

    public static EcdhKeyBuilder newBuilder() {
        return (EcdhKeyBuilder) ((EcdhKeyBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // The method number is mapped through MethodSwitchMap.ORDINALS, so a number outside that
        // table fails with an array index exception.
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new ValueMessage();
            case 2:
                return new EcdhKeyBuilder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // The parser is created once under the class lock, using double-checked
                    // locking on the volatile field. Later calls read it without taking the lock.
                    Parser messageLite = PARSER;
                    if (messageLite == null) {
                        synchronized (ValueMessage.class) {
                            messageLite = PARSER;
                            if (messageLite == null) {
                                messageLite = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = messageLite;
                            }
                        }
                    }
                    return messageLite;
                }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getValue() {
        return this.value_;
    }
}
