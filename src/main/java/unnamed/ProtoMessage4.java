/*
 * Protocol-buffer lite message holding a count, an optional CounterMessage and a byte payload,
 * built on GeneratedMessageBase. One default instance is created and registered when the class
 * loads, and dynamicMethod answers the runtime's requests for new instances, builders, that
 * default and a lazily made parser. The setters are static and write straight into the instance
 * they are given.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import java.util.Objects;

public final class ProtoMessage4 extends GeneratedMessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private int count;
    private CounterMessage settings;
    /**
     * Starts as the empty ByteString and setPayload rejects null, so getPayload never returns
     * null.
     */
    private ByteString payload = ByteString.EMPTY;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        GeneratedMessageBase.registerDefault(ProtoMessage4.class, protoMessage4);
    }

    public static void setPayload(ProtoMessage4 message, ByteString payload) {
        // A null payload throws NullPointerException before anything is stored.
        Objects.requireNonNull(payload);
        message.payload = payload;
    }

    public static void setSettings(ProtoMessage4 message, CounterMessage counterMessage) {
        message.settings = counterMessage;
        // Bit 1 of bitField0 records that settings was set; getSettings does not read it.
        message.bitField0 |= 1;
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the lite-runtime operation selected by the given method index.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The index is one-based, so it is shifted down by one to look up the case in
        // MethodSwitchMap.ORDINALS.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ProtoMessage4();
            case 2:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // again under the class lock, so racing callers end up sharing a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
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
                // An index with no matching case throws NullPointerException.
                throw null;
        }
    }

    public final int getCount() {
        return count;
    }

    public final CounterMessage getSettings() {
        CounterMessage counterMessage = this.settings;
        // An unset settings field reads as CounterMessage's default instance rather than null.
        return counterMessage == null ? CounterMessage.getDefaultInstance() : counterMessage;
    }

    public final ByteString getPayload() {
        return payload;
    }
}
