/*
 * Defines a protobuf-lite message with one ByteString payload, which starts empty, plus an int
 * bitField. The static block creates and registers the default instance, and parseFrom, newBuilder
 * and the parser all build on it. dynamicMethod is the dispatch point: it maps the method number
 * through MethodSwitchMap.ORDINALS and returns a new message, a builder, schema info, the default
 * instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class ProtoMessage10 extends GeneratedMessageBase {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField;
    private ByteString payload = ByteString.EMPTY;

    static {
        ProtoMessage10 defaultInstance = new ProtoMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(ProtoMessage10.class, defaultInstance);
    }

    public ProtoMessage10() {
    }

    public static ProtoMessage10 parseFrom(ByteString bytes, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProtoMessage10) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static ActionBuilder newBuilder() {
        return (ActionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.ForwardingDelegate
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ProtoMessage10();
            case 2:
                return new ActionBuilder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created once with double-checked locking; the volatile field makes
                // an instance published inside the lock visible to threads that skip the lock.
                Parser messageParser2 = parser;
                if (messageParser2 == null) {
                    synchronized (ProtoMessage10.class) {
                        messageParser2 = parser;
                        if (messageParser2 == null) {
                            messageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                // This case falls through to the return of byte 1 below.
                break;
            default:
                throw null;
        }
        return (byte) 1;
    }

    public final int getBitField() {
        return bitField;
    }

    public static void setPayload(ProtoMessage10 protoMessage10, ByteString bytes) {
        // A null payload fails here with NullPointerException before assignment, so payload is
        // never null.
        Objects.requireNonNull(bytes);
        protoMessage10.payload = bytes;
    }

    public static Parser getParser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    public final ByteString getPayload() {
        return payload;
    }
}
