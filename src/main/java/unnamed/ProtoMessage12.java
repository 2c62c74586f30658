/*
 * A protobuf-lite style message. Its class initialization registers one shared default instance,
 * and its dynamicMethod answers requests selected by number.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage12 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage12 zzb = new ProtoMessage12();
    private int zzd;
    private boolean zze;
    private int zzf;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private boolean zzg = true;
    private String zzl = "";
    private String zzm = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage12.class, zzb);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase base) {
        Object payload;

        // The switch uses method minus one. Method 4 makes a new message, 1 returns the Byte 1, 3
        // builds the message info from the object table, 5 returns a new MessageBuilder2 over the
        // default, 6 returns the default itself, and any other method gives null.
        switch (method - 1) {
            case 3:
                ProtoMessage12 message = new ProtoMessage12();

                payload = message;
                break;

            case 0:
                payload = Byte.valueOf((byte) 1);
                break;

            case 2:
                // The table holds fifteen entries, including three different EnumVerifier values
                // with SHARED_VERIFIER used three times. It is handed to newMessageInfo together
                // with the default instance.
                Object[] objects = new Object[15];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = EnumVerifier.FIRST_VERIFIER;
                objects[4] = "";
                objects[5] = "";
                objects[6] = EnumVerifier.SECOND_VERIFIER;
                objects[7] = "";
                EnumVerifier shared = EnumVerifier.SHARED_VERIFIER;
                objects[8] = shared;
                objects[9] = "";
                objects[10] = shared;
                objects[11] = "";
                objects[12] = shared;
                objects[13] = "";
                objects[14] = "";
                ProtoMessage12 defaultInstance = zzb;

                payload = newMessageInfo(defaultInstance, "", objects);
                break;

            case 4:
                MessageBuilder2 builder = new MessageBuilder2(zzb);

                payload = builder;
                break;

            case 5:
                payload = zzb;
                break;

            default:
                payload = null;
        }

        return payload;
    }
}
