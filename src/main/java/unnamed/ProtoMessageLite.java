/*
 * Protobuf-lite message with an int, a string and a repeated field, registered with its default
 * instance when the class loads. dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

import com.google.photos.vision.barhopper.zzx;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageLite extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zzd;
    private String zze = "";
    /**
     * Starts as the shared empty list.
     */
    private Internal.ProtobufList zzf = ProtoArrayList.EMPTY;

    static {
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens while the class is initialized, so the default instance exists
        // before any dynamicMethod call.
        GeneratedMessageBase.registerDefault(ProtoMessageLite.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Method 1 returns byte 1, method 3 the message info, method 4 a new instance, method 5 a
        // builder over the default and method 6 the default itself. Method 2 and any other number
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", zzx.class});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
