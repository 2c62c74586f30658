/*
 * Protobuf-lite message with an int flags field and a ByteString payload. A single default
 * instance is created and registered when the class loads, and parseFrom, newBuilder and parser
 * all start from it. dynamicMethod turns a request number into an index into
 * MethodSwitchMap.ORDINALS and returns one of six answers: a new message, a new builder, message
 * info, the default instance, the lazily built shared parser, or the byte 1.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class ProtoMessage7 extends GeneratedMessageBase {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser PARSER;
    private int flags;
    private ByteString payload;

    static {
        ProtoMessage7 proto = new ProtoMessage7();
        DEFAULT_INSTANCE = proto;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage7.class, proto);
    }

    public ProtoMessage7() {
        // The payload starts as ByteString.EMPTY, so a fresh message never holds a null payload;
        // flags starts at 0.
        this.payload = ByteString.EMPTY;
    }

    public static ProtoMessage7 parseFrom(ByteString input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ProtoMessage7) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public static void setPayload(ProtoMessage7 instance, ByteString payloadValue) {
        // Rejects null with NullPointerException before writing, which keeps payload non-null. The
        // instance passed in is changed in place.
        Objects.requireNonNull(payloadValue);
        instance.payload = payloadValue;
    }

    public static ProtoMessage7Builder newBuilder() {
        return (ProtoMessage7Builder) DEFAULT_INSTANCE.createBuilder();
    }

	public static Parser parser() {
        // Request 7 is looked up through MethodSwitchMap.ORDINALS[6].
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    @Override 
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // Request numbers count from 1 while ORDINALS counts from 0, so request 1 reads
        // ORDINALS[0]; a request of 0 or below throws ArrayIndexOutOfBoundsException.
        int ordinal = methodToInvoke - 1;
        switch (MethodSwitchMap.ORDINALS[ordinal]) {
            case 1: 
                return new ProtoMessage7();
            case 2: 
                return new ProtoMessage7Builder(DEFAULT_INSTANCE);
            case 3: 
                Object[] objs = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 4: 
                return DEFAULT_INSTANCE;
            case 5: 
                // Lazily created parser, double-checked under the class lock
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6: 
                return (byte) 1;
            default: 
                // throw null raises a NullPointerException for any ordinal that has no case above.
                throw null;
        }
    }
}
