/*
 * A protobuf-lite message with an optional header message and an integer version. Static setters
 * write the fields directly. The hooks in dynamicMethod, chosen through EnumOrdinalMap3, supply a
 * new instance, a builder, message info, the shared default instance and a lazily made parser.
 * DEFAULT_INSTANCE is registered with GeneratedMessageBase when the class loads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class SyncConfig extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final SyncConfig DEFAULT_INSTANCE = new SyncConfig();
    /**
     * Bit 1 records that header_ has been set.
     */
    private int bitField0;
    private ValueMessage header_;
    private int version_;

    static {
        GeneratedMessageBase.registerDefault(SyncConfig.class, DEFAULT_INSTANCE);
    }

    public static SyncConfig parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (SyncConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Version has no presence bit, so a stored 0 reads the same as never set.
     */
    public static void setVersion(SyncConfig syncConfig, int i) {
        syncConfig.version_ = i;
    }

    public static void setHeader(SyncConfig syncConfig, ValueMessage valueMessage) {
        syncConfig.header_ = valueMessage;
        syncConfig.bitField0 |= 1;
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        switch (EnumOrdinalMap3.ordinalMap[i - 1]) {
            case 1:
                return new SyncConfig();
            case 2:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and is read again under the class lock, so threads that race
                // here store a single parser.
                Parser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (SyncConfig.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                return (byte) 1;
            default:
                // Any other case number throws NullPointerException.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Never returns null: an unset header reads as ValueMessage's default instance.
     */
    public final ValueMessage getHeader() {
        ValueMessage valueMessage = this.header_;
        return valueMessage == null ? ValueMessage.getDefaultInstance() : valueMessage;
    }
}
