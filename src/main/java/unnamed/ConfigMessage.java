/*
 * A protobuf-lite message with three strings, several ints and booleans, a long and a nested
 * message. It is registered with its shared default instance when the class loads, and
 * dynamicMethod answers the runtime's requests by numeric code.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzil;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int zzd;
    private int zzh;
    private int zzi;
    private zzil zzj;
    private boolean zzk;
    private int zzl;
    private boolean zzm;
    private boolean zzn;
    private boolean zzo;
    private long zzp;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder on the default instance and 6 the default instance; any other code
        // returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder2(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            // EnumVerifiers.primary and EnumVerifiers.secondary are passed among the schema
            // objects.
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumVerifiers.primary, "", "", "", "", EnumVerifiers.secondary, "", "", "", ""});
        }
        return (byte) 1;
    }
}
