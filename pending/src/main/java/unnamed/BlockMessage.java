package unnamed;

public final class BlockMessage extends ProtoMessageBase {

    private static final BlockMessage DEFAULT_INSTANCE = new BlockMessage();

    static {
        ProtoMessageBase.registerDefaultInstance(BlockMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, ProtoMessageBase arg) {
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new ProtoMessageFactory(BlockMessage.DEFAULT_INSTANCE, "\u0001\0", null);
            }
            case 3: {
                return new BlockMessage();
            }
            case 4: {
                return new ProtoBuilder(BlockMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return BlockMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
