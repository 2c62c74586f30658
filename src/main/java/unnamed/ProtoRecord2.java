/*
 * Protobuf-lite message with an int, three longs and a string field. Its single default instance
 * is created and registered when the class loads, then served by dynamicMethod.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord2 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int flags_;
    private long firstValue_;
    private long secondValue_;
    private long thirdValue_;
    private String name_ = "";

    static {
        ProtoRecord2 defaultInstance = new ProtoRecord2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase classCacheValue) {
        // Codes are shifted by one: 1 returns byte 1, 3 returns the message info, 4 a new record,
        // 5 a builder over the default, and 6 the default itself; 2 and any other code return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoRecord2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
