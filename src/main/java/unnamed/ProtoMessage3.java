/*
 * Protobuf-lite message with four int fields plus a fifth that defaults to 2, registered with a
 * shared default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage3 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    /**
     * This initializer runs for each instance, so every new instance, the default one included,
     * starts with 2 here.
     */
    private int zzh = 2;

    static {
        // The default instance is created and registered once, so the runtime can find it by class
        // for parsing and building.
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    // Protobuf-lite dispatch: 0 initialization state, 2 message info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        switch (i - 1) {
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Message info is built from the default instance and an object array that
                // includes an enum verifier.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoEnums.ENUM_VERIFIER, "", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
