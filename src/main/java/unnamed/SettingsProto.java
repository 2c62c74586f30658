/*
 * Protobuf lite message with one optional KeyTemplate field whose presence is tracked by a bit. A
 * single default instance, created and registered in the static initializer, backs newBuilder,
 * getDefaultInstance, the builder and the lazily built parser that dynamicMethod hands out.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class SettingsProto extends GeneratedMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private KeyTemplate payload;
    private static volatile Parser PARSER;

    public SettingsProto() {
    }

    public static ForwardingWrapperW2 newBuilder() {
        return (ForwardingWrapperW2) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(SettingsProto settings, KeyTemplate payload) {
        Objects.requireNonNull(payload);
        settings.payload = payload;
        // Bit 0 of bitField0 records that the payload was set; requireNonNull above rejects null
        // before any state changes.
        settings.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The requested operation is mapped through MethodSwitchMap.ORDINALS, and cases 1 to 6
        // return a new instance, a new builder, the message info, the default instance, the
        // parser, and a constant byte 1.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new ForwardingWrapperW2(DEFAULT_INSTANCE);
            case 3:
                Object[] fields = {"", ""};
                SettingsProto defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first calls build only one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto.class) {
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
                throw null;
        }
    }

    public final KeyTemplate getPayload() {
        KeyTemplate payload = this.payload;
        if (payload == null) {
            // An unset payload reads as KeyTemplate's default instance, never as null.
            return KeyTemplate.getDefaultInstance();
        }
        return payload;
    }

    static {
        // DEFAULT_INSTANCE is assigned here, and newBuilder and the dynamicMethod cases that
        // return it depend on it.
        SettingsProto settings = new SettingsProto();
        DEFAULT_INSTANCE = settings;
        GeneratedMessageBase.registerDefault(SettingsProto.class, settings);
    }
}
