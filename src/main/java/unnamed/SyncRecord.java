/*
 * A protobuf-lite message holding two byte fields, an integer mode and an optional Tink
 * EciesAeadHkdfParams settings message. Static setters change the fields in place and reject null
 * byte values. Getters return what is stored, and getOptions falls back to the default settings
 * when none are set. dynamicMethod supplies the hooks through EnumOrdinalMap4, including a lazily
 * created shared parser, and the static block registers DEFAULT_INSTANCE with GeneratedMessageBase
 * at class load.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class SyncRecord extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final SyncRecord DEFAULT_INSTANCE = new SyncRecord();
    private ByteString extra_;
    private int mode_;
    /**
     * The chained assignment starts both payload_ and extra_ as ByteString.EMPTY; together with
     * the null checks in the setters, getExtra and getPayload never return null.
     */
    private ByteString payload_ = extra_ = ByteString.EMPTY;
    private com.google.crypto.tink.proto.EciesAeadHkdfParams settings_;
    /**
     * Bit 1 marks settings_ as set by setOptions.
     */
    private int bitField0;

    static {
        GeneratedMessageBase.registerDefault(SyncRecord.class, DEFAULT_INSTANCE);
    }

    public static void setExtra(SyncRecord syncRecord, ByteString bytes) {
        Objects.requireNonNull(bytes);
        syncRecord.extra_ = bytes;
    }

    /**
     * Resets mode to 0, the same as its starting value.
     */
    public static void clearMode(SyncRecord syncRecord) {
        syncRecord.mode_ = 0;
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static SyncRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    public static SyncRecord parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (SyncRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setOptions(SyncRecord syncRecord, com.google.crypto.tink.proto.EciesAeadHkdfParams syncOptions) {
        syncRecord.settings_ = syncOptions;
        syncRecord.bitField0 |= 1;
    }

    public static void setPayload(SyncRecord syncRecord, ByteString bytes) {
        Objects.requireNonNull(bytes);
        syncRecord.payload_ = bytes;
    }

    public final ByteString getExtra() {
        return this.extra_;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final com.google.crypto.tink.proto.EciesAeadHkdfParams getOptions() {
        com.google.crypto.tink.proto.EciesAeadHkdfParams syncOptions = this.settings_;
        return syncOptions == null ? com.google.crypto.tink.proto.EciesAeadHkdfParams.getDefaultInstance() : syncOptions;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        switch (EnumOrdinalMap4.ordinalMap[i - 1]) {
            case 1:
                return new SyncRecord();
            case 2:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and is read again under the class lock, so threads that race
                // here store a single parser.
                Parser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (SyncRecord.class) {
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
}
