/*
 * Protobuf-lite style message. It holds bit fields, a repeated entries_ list and a state int.
 * Loading the class creates one default instance and registers it under ProtoMessage11.class.
 * dynamicMethod serves the runtime's requests: it returns an initialization marker, message-layout
 * info, a new instance, a builder seeded with the default instance, or the default instance
 * itself.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage11 extends GeneratedMessageBase implements MessageLiteOrBuilder {

    private static final ProtoMessage11 DEFAULT_INSTANCE;

    private int bitField0_;
    private int bitField1_;
    private int bitField2_;
    private Internal.ProtobufList entries_;
    private int state;

    public ProtoMessage11() {
        super();
        // Every new instance starts with the shared ProtoArrayList.EMPTY list instead of
        // allocating its own.
        this.entries_ = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {

        // The switch works on method - 1, so case 0 handles method 1 and case 5 handles method 6.
        // Method 2, and any value outside 1, 3, 4, 5 and 6, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", FieldVerifiers.ENUM_VERIFIER, "", "", ""};
                ProtoMessage11 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage11 instance = new ProtoMessage11();
        DEFAULT_INSTANCE = instance;
        registerDefault(ProtoMessage11.class, instance);
    }
}
