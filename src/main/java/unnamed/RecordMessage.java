/*
 * Protobuf lite message with two int fields, count and flags. dynamicMethod answers the runtime's
 * requests through a switch on MethodSwitchMap.ORDINALS[method - 1]: a new instance, a builder,
 * message info, the shared default instance, a lazily built parser, or the byte 1. The default
 * instance is created first and registered in the static block, and newBuilder and parseFrom both
 * start from it.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class RecordMessage extends GeneratedMessageBase {
    /**
     * volatile so that a parser published inside the lock is seen fully built by threads that read
     * it without locking.
     */
    private static volatile Parser PARSER;
    /**
     * Declared before the static block, so it already exists when registerDefaultInstance runs.
     */
    private static final RecordMessage defaultInstance = new RecordMessage();
    private int count;
    private int flags;

    public final int getCount() {
        return this.count;
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * Static setter that writes the private field directly; flags has no setter.
     */
    public static void setCount(RecordMessage message, int value) {
        message.count = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new RecordMessage();
            case 2:
                return new DelegatingWrapper5(defaultInstance);
            case 3: {
                Object[] objects = {"", ""};
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return defaultInstance;
            case 5: {
                // Double-checked locking: the unlocked read covers the common case, and the second
                // read inside the lock stops two threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6:
                return (byte) 1;
            default:
                // Any other label throws NullPointerException.
                throw null;
        }
    }

    public static DelegatingWrapper5 newBuilder() {
        // The cast expects createBuilder to return the DelegatingWrapper5 that case 2 creates.
        return (DelegatingWrapper5) defaultInstance.createBuilder();
    }

    public static RecordMessage parseFrom(ByteString input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        // Parses against the default instance; malformed input throws
        // InvalidProtocolBufferException.
        return (RecordMessage) GeneratedMessageBase.parseFrom(defaultInstance, input, extensions);
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(RecordMessage.class, defaultInstance);
    }
}
