/*
 * Protobuf-lite message with four private int fields, one of them a limit that defaults to 100,
 * which registers its default instance for the class when loaded. The runtime reaches it through
 * dynamicMethod, which serves the message info, new instances, builders and the shared default
 * instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SleepSessionProto extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final SleepSessionProto DEFAULT_INSTANCE;
    private int flags;
    private int timestamp;
    private int count;
    private int limit;
    
    public SleepSessionProto() {
        super();
        // Every new instance, DEFAULT_INSTANCE included, starts with limit 100 instead of zero.
        final int limit = 100;
        this.limit = limit;
    }
    
    static  {
        DEFAULT_INSTANCE = new SleepSessionProto();
        GeneratedMessageBase.registerDefaultInstance(SleepSessionProto.class, SleepSessionProto.DEFAULT_INSTANCE);
    }
    
    // Dispatches on the requested operation: 1 initialization flag, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase generatedMessageBase) {
        // Subtracting one lets the checks use zero-based codes: operation 3 gives n2 of 2, the
        // message-info branch.
        int n2 = n - 1;
        Object result;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            // Codes without a branch, such as 2 or 7, return null.
                            result = null;
                        }
                        else {
                            result = SleepSessionProto.DEFAULT_INSTANCE;
                        }
                    }
                    else {
                        result = new MessageBuilder2(SleepSessionProto.DEFAULT_INSTANCE);
                    }
                }
                else {
                    result = new SleepSessionProto();
                }
            }
            else {
                final String str = "";
                final Object[] objects = new Object[] { str, str, StringValue.verifier, str, str };
                final SleepSessionProto defaultInstance = SleepSessionProto.DEFAULT_INSTANCE;
                result = newMessageInfo(defaultInstance, "", objects);
            }
        }
        else {
            result = Byte.valueOf((byte)1);
        }
        return result;
    }
}
