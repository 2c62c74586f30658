/*
 * Protobuf-lite message with a single bytes field, value_, that defaults to the empty ByteString.
 * The static block registers the default instance with the runtime. dynamicMethod maps each
 * requested method number through MethodSwitchMap to a new instance, a builder, the message info,
 * the default instance, the shared parser or the initialization flag.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField0_;
    private ByteString value_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ConfigMessage2) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setValue(ConfigMessage2 message, ByteString value) {
        // A null value throws NullPointerException before the message is changed.
        Objects.requireNonNull(value);
        message.value_ = value;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The table is indexed by i - 1, so i must be at least 1 and within the table's length;
        // otherwise the lookup throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Uses double-checked locking on the class. The volatile PARSER is read again
                // under the lock, so only one parser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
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
                // Any case the table does not cover throws a NullPointerException, which is what
                // throw null raises.
                throw null;
        }
    }

    public final int getBitField0() {
        return bitField0_;
    }

    public final ByteString getValue() {
        return value_;
    }
}
