package unnamed;

public final class ProtoMessage9 extends ForwardingDelegate {

    public static void parseFrom(uQ1 input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ProtoMessage9 instance = (ProtoMessage9) ForwardingDelegate.parseMessage(defaultInstance, input, extensionRegistry);
    }

    public static ProtoMessage9 getDefaultInstance() {
        return defaultInstance;
    }

    private static volatile MessageParser2 PARSER;

    /**
     * Must be declared before the static block below, because static initialisers run in source
     * order and the registration reads this field.
     */
    private static final ProtoMessage9 defaultInstance = new ProtoMessage9();

    static {
        ForwardingDelegate.registerDefaultInstance(
                ProtoMessage9.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int methodToInvoke) {
        // methodToInvoke is 1-based and is mapped through the table before dispatch.
        switch (InvokeMethodTable.codes[methodToInvoke - 1]) {
            case 1: {
                return new ProtoMessage9();
            }
            case 2: {
                return new ProtoMessage9Builder(defaultInstance);
            }
            case 3: {
                return new MessageInfo3(
                        defaultInstance, "\0\0", null);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                // Double-checked locking. PARSER is volatile, so a parser built by one thread is
                // seen fully by others.
                MessageParser2 p = PARSER;
                if (p == null) {
                    synchronized (ProtoMessage9.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultParser2();
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            case 6: {
                return (byte) 1;
            }
            default:
                // Throwing null raises a NullPointerException for any code not handled above.
                throw null;
        }
    }
}
