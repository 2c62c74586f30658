/*
 * Defines a protobuf-lite message with one integer field, the target frame rate, whose presence is
 * tracked in bitField0_. dynamicMethod answers the runtime's requests by case number, handing out
 * the shared default instance, a fresh instance, a builder, the field layout or a lazily created
 * parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class TargetFpsMessage extends GeneratedMessageBase {
    private static final TargetFpsMessage DEFAULT_INSTANCE = new TargetFpsMessage();
    private int bitField0_;
    public static final int TARGET_FPS_FIELD_NUMBER = 1;
    private int targetFps_;
    private static volatile Parser PARSER;

    static {
        // Runs once when the class loads, after DEFAULT_INSTANCE already exists, because static
        // initializers run in textual order.
        GeneratedMessageBase.registerDefaultInstance(TargetFpsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        switch (StringFormats.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "targetFps_"});
            case 3:
                return new TargetFpsMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;

                // Double-checked locking: the volatile PARSER is read again inside the lock, so
                // concurrent first callers still build only one parser.
                if (parser == null) {
                    synchronized (TargetFpsMessage.class) {
                        parser = PARSER;

                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
