/*
 * Protobuf-lite message with a presence bit field and five boolean fields. Its single default
 * instance is built and registered when the class loads. dynamicMethod answers the runtime's
 * numbered requests for this type.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedMessage2 extends GeneratedMessageBase {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean flag1;
    private boolean flag2;
    private boolean flag3;
    private boolean flag4;
    private boolean flag5;
    /**
     * A value of -1 means the serialized size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    static {
        GeneratedMessage2 generatedMessage2 = new GeneratedMessage2();
        DEFAULT_INSTANCE = generatedMessage2;
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessage2.class, generatedMessage2);
    }

    // Dispatches on the requested operation index.
    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        // Maps method to a reply: 1 gives byte 1, 3 gives the message info, 4 a new instance, 5 a
        // builder around the default and 6 the default itself; 2 and any other value give null.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder2(DEFAULT_INSTANCE);
                }
                return new GeneratedMessage2();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
