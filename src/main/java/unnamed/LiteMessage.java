/*
 * Defines a protobuf-lite message with a string label and a repeated list, serving its runtime
 * operations through dynamicMethod. The static initializer creates one default instance and
 * registers it with the base class before any dispatch can hand it out. The builder, message info
 * and parser are all derived from that same instance. The parser is built lazily and cached under
 * double-checked locking on the class.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessage extends GeneratedMessageBase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Being volatile lets a thread that sees a non-null value also see the fully built parser,
     * which the unlocked first check relies on.
     */
    private static volatile Parser cachedParser;
    private static final LiteMessage defaultInstance;
    private String label = "";
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        LiteMessage liteMessage = new LiteMessage();
        defaultInstance = liteMessage;
        GeneratedMessageBase.registerDefault(LiteMessage.class, liteMessage);
    }

    // Dispatches the lite-runtime operations: new instance, builder, message info, default instance, parser, initialized flag.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        // methodToInvoke is one-based, so subtracting 1 indexes ORDINALS, and the value found
        // there picks the case. An index outside the array throws, and an unmapped value reaches
        // the default branch.
        switch (MethodSwitchMap.ORDINALS[methodToInvoke - 1]) {
            case 1:
                return new LiteMessage();
            case 2:
                return new MessageBuilder2(defaultInstance);
            case 3:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ProtoSettings.class});
            case 4:
                return defaultInstance;
            case 5:
                Parser parser = cachedParser;
                Parser parser2 = parser;
                // The unlocked check skips synchronization once a parser is cached. The second
                // check inside the lock stops two racing threads from each building and storing a
                // parser.
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = cachedParser;
                        parser2 = parser;
                        if (parser == null) {
                            Parser messageLiteParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = messageLiteParser;
                            parser2 = messageLiteParser;
                            cachedParser = messageLiteParser;
                        }
                    }
                    return parser2;
                }
                return parser;
            case 6:
                // Always reports the message as initialized.
                return (byte) 1;
            default:
                // Throwing null raises a NullPointerException for any operation not listed above.
                throw null;
        }
    }
}
