/*
 * Protobuf lite message holding an int value and an optional nested XAesGcmParams, with a bit
 * field recording whether the nested message is set. The shared default instance is created in the
 * static block before any parsing or building. The runtime reaches creation, builders, message
 * info and the parser through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoDataHolder extends GeneratedMessageBase {
    private int value;
    private com.google.crypto.tink.proto.XAesGcmParams inner;
    /**
     * Bit 0 records that inner has been set through setInner.
     */
    private int flags;
    private static final ProtoDataHolder DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser published by one thread is fully visible to threads reading it outside
     * the lock.
     */
    private static volatile Parser PARSER;

    public final int getValue() {
        return this.value;
    }

    public final com.google.crypto.tink.proto.XAesGcmParams getInner() {
        com.google.crypto.tink.proto.XAesGcmParams instance = this.inner;
        // Never returns null: an unset inner reads as the XAesGcmParams default instance.
        return instance == null ? com.google.crypto.tink.proto.XAesGcmParams.getDefaultInstance() : instance;
    }

    public static ProtoDataHolder parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoDataHolder) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoDataHolderBuilder newBuilder() {
        return (ProtoDataHolderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Message runtime hook; the argument selects the operation to perform.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // The operation is shifted down by one before indexing the map, so passing 0 throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
            case 1:
                return new ProtoDataHolder();
            case 2:
                return new ProtoDataHolderBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", ""};
                Object messageInfo = newMessageInfo(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                // Double-checked: the second read under the class lock lets only the first thread
                // that takes the lock create the parser.
                if (parser == null) {
                    synchronized (ProtoDataHolder.class) {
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

    static {
        ProtoDataHolder protoDataHolder = new ProtoDataHolder();
        DEFAULT_INSTANCE = protoDataHolder;
        GeneratedMessageBase.registerDefault(ProtoDataHolder.class, protoDataHolder);
    }

    public static void setInner(ProtoDataHolder protoDataHolder, com.google.crypto.tink.proto.XAesGcmParams inner) {
        protoDataHolder.inner = inner;
        // Marks inner as present in the bit field.
        protoDataHolder.flags |= 1;
    }
}
