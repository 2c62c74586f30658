/*
 * Protobuf-lite message holding an int field, two sub-message fields and a list field, registered
 * with a shared default instance when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhm;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageB extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private int zzd;
    private ProtoRecord2 zzf;
    private zzhm zzg;
    /**
     * Starts on the shared empty list, which has to be replaced with a mutable copy before any
     * element is added.
     */
    private Internal.ProtobufList zze = ProtoArrayList.EMPTY;

    static {
        ProtoMessageB instance = new ProtoMessageB();
        DEFAULT_INSTANCE = instance;
        // Registration ties the class to its default instance, so the runtime can look it up.
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageB.class, instance);
    }

    // Protobuf-lite dispatch: 0 initialization state, 2 message info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The class literal in the info array tells the runtime which message type belongs
                // to one of the fields.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage5.class, "", ""});
            case 3:
                return new ProtoMessageB();
            case 4:
                // Builders start from the default instance and copy it before their first write.
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
