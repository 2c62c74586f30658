package unnamed;

import java.util.Objects;

public final class ConfigMessage2 extends ForwardingDelegate {
    private static volatile MessageParser2 PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField0_;
    private CodedInputStream value_ = CodedInputStream.EMPTY;

    static {
        ForwardingDelegate.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 parseFrom(CodedInputStream data, ExtensionRegistryLite registry) throws ProtoParseException {
        return (ConfigMessage2) ForwardingDelegate.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setValue(ConfigMessage2 message, LiteralByteString value) {
        Objects.requireNonNull(value);
        message.value_ = value;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser2 parser() {
        return (MessageParser2) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (ConfigMessageSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getBitField0() {
        return bitField0_;
    }

    public final CodedInputStream getValue() {
        return value_;
    }
}
