package unnamed;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SyncRecord extends NQ1 {
    private static volatile MessageParser2 PARSER;
    private static final SyncRecord DEFAULT_INSTANCE = new SyncRecord();
    private uQ1 extra_;
    private int mode_;
    private uQ1 payload_ = extra_ = uQ1.b;
    private SyncOptions settings_;
    private int bitField0;

    static {
        NQ1.l(SyncRecord.class, DEFAULT_INSTANCE);
    }

    public static void setExtra(SyncRecord syncRecord, LiteralBytes bytes) {
        Objects.requireNonNull(bytes);
        syncRecord.extra_ = bytes;
    }

    public static void clearMode(SyncRecord syncRecord) {
        syncRecord.mode_ = 0;
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) DEFAULT_INSTANCE.o();
    }

    public static SyncRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser2 parser() {
        return (MessageParser2) DEFAULT_INSTANCE.d(7);
    }

    public static SyncRecord parseFrom(uQ1 bytes, HQ1 registry) throws InvalidProtocolBufferException {
        return (SyncRecord) NQ1.h(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setOptions(SyncRecord syncRecord, SyncOptions syncOptions) {
        syncRecord.settings_ = syncOptions;
        syncRecord.bitField0 |= 1;
    }

    public static void setPayload(SyncRecord syncRecord, LiteralBytes bytes) {
        Objects.requireNonNull(bytes);
        syncRecord.payload_ = bytes;
    }

    public final uQ1 getExtra() {
        return this.extra_;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final SyncOptions getOptions() {
        SyncOptions syncOptions = this.settings_;
        return syncOptions == null ? SyncOptions.getDefaultInstance() : syncOptions;
    }

    public final uQ1 getPayload() {
        return this.payload_;
    }

    @Override
    public final Object d(int i) {
        switch (EnumOrdinalMap4.ordinalMap[i - 1]) {
            case 1:
                return new SyncRecord();
            case 2:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (SyncRecord.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultParser2();
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
