/*
 * Message type with no fields, built on a generated-message base. A single static default instance
 * serves as its prototype, builder seed and parser seed. The runtime reaches the type through
 * dynamicMethod, which returns a new instance, a builder, message info, the default instance, a
 * shared parser or an initialized flag.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage9 extends GeneratedMessageBase {

    public static void parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ProtoMessage9 instance = (ProtoMessage9) GeneratedMessageBase.parseFrom(defaultInstance, input, extensionRegistry);
    }

    public static ProtoMessage9 getDefaultInstance() {
        return defaultInstance;
    }

    private static volatile Parser PARSER;

    /**
     * This field is declared above the static block, so it is already set when the block registers
     * it. Moving the block above this line would register null.
     */
    private static final ProtoMessage9 defaultInstance = new ProtoMessage9();

    static {
        GeneratedMessageBase.registerDefaultInstance(
                ProtoMessage9.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // The incoming method number is shifted down by one to index the ordinal table. The table
        // entry, not the raw number, picks the case.
        switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
            case 1: {
                return new ProtoMessage9();
            }
            case 2: {
                return new MessageBuilder2(defaultInstance);
            }
            case 3: {
                return newMessageInfo(
                        defaultInstance, "\0\0", null);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                // Double-checked locking on the volatile PARSER field. The parser is created at
                // most once even when threads race, and later calls skip the lock.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ProtoMessage9.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            case 6: {
                // Case 6 always answers the byte 1, because there are no fields whose state could
                // change it.
                return (byte) 1;
            }
            default:
                // Any other ordinal throws a NullPointerException.
                throw null;
        }
    }
}
