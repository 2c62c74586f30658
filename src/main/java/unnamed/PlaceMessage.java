/*
 * Protobuf-lite message with a repeated items field, a nested schema message and a numeric state.
 * It registers its default instance when the class loads. dynamicMethod answers the runtime by
 * method number, returning the memo byte, message info, a new instance, a builder or the default
 * instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlaceMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {

    private static final PlaceMessage DEFAULT_INSTANCE = new PlaceMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(PlaceMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    /**
     * Starts at 2 until dynamicMethod stores 1 or 0 in it.
     */
    private byte $memo = 2;
    private int state;

    private Internal.ProtobufList items = ProtoArrayList.EMPTY;
    private ProtoMessage2 schema;

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageBase arg) {
        // methodId 1 returns the memo, and 3 to 6 return message info, a new instance, a builder
        // and the default instance. Any other id, such as 2, stores 1 in $memo when arg is
        // non-null, 0 otherwise, and returns null.
        switch (methodId - 1) {
            case 0 -> {
                return Byte.valueOf($memo);
            }
            case 2 -> {
                Object[] objects = {"", "", StringValue.STRING_TYPE, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);

            }
            case 3 -> {
                return new PlaceMessage();
            }
            case 4 -> {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        $memo = (byte) (arg != null ? 1 : 0);
        return null;

    }

    public final Internal.ProtobufList getItems() {
        return items;
    }

    public final int getState() {
        int state = this.state;
        // Maps the stored number 0 to 1, 1 to 2 and 2 to 3, and anything else to 0. A 0 is then
        // returned as 1, so state 7 gives 1.
        int number = state != 0 ? state != 1 ? state != 2 ? 0 : 3 : 2 : 1;
        return number == 0 ? 1 : number;
    }
}
