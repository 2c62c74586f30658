/*
 * Protobuf-lite message holding a version number and an optional settings submessage whose
 * presence is tracked by a bit flag. All generated operations go through dynamicMethod. It maps a
 * method index through MethodSwitchMap.ORDINALS to a new instance, a builder, message info, the
 * shared default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage3 extends GeneratedMessageBase {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built
     * parser.
     */
    private static volatile Parser PARSER;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int bitField0_;
    private int version_;
    private SettingsProto settings_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (SettingsMessage3) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setSettings(SettingsMessage3 message, SettingsProto value) {
        message.settings_ = value;
        // Bit 0 of bitField0_ marks settings as present.
        message.bitField0_ |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        // Passes method index 7, which dynamicMethod translates through ORDINALS before choosing a
        // branch.
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // Indexes are 1-based, hence i - 1; an index outside the table throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1: {
                return new SettingsMessage3();
            }
            case 2: {
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objects = {"", "", ""};
                SettingsMessage3 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        // Re-read under the lock so that two threads racing past the first check
                        // build only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            default: {
                // throw null raises NullPointerException for any unmapped ordinal.
                throw null;
            }
        }
    }

    public final int getVersion() {
        return version_;
    }

    public final SettingsProto getSettings() {
        SettingsProto settings = this.settings_;
        // Never returns null: an unset field reads as SettingsProto's default instance.
        return settings == null ? SettingsProto.getDefaultInstance() : settings;
    }
}
