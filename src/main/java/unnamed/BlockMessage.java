package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class BlockMessage extends GeneratedMessageBase {

    private static final BlockMessage DEFAULT_INSTANCE = new BlockMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(BlockMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return newMessageInfo(BlockMessage.DEFAULT_INSTANCE, "\u0001\0", null);
            }
            case 3: {
                return new BlockMessage();
            }
            case 4: {
                return new ProtoBuilderBase2(BlockMessage.DEFAULT_INSTANCE);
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
