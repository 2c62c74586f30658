/*
 * Protobuf-lite message holding a name string and three int fields, which are filled through
 * static setters. Status and kind pass through Registry before they are stored. A single default
 * instance is registered with the base class when the class loads. It serves as the prototype for
 * newBuilder, for the builder made in dynamicMethod and for the parser that is built lazily.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class ProgressMessage extends GeneratedMessageBase {
    /**
     * Volatile, so that other threads see the parser published by the double-checked lock in
     * dynamicMethod fully built.
     */
    private static volatile Parser zzd;
    private static final ProgressMessage zzc = new ProgressMessage();
    private int zzf;
    private int zzg;
    private int zzh;
    private String zze = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProgressMessage.class, zzc);
    }

    public static void setAttempts(ProgressMessage message, int attempts) {
        message.zzg = attempts;
    }

    public static void setName(ProgressMessage message, String name) {
        // A null name throws before the field changes.
        Objects.requireNonNull(name);
        message.zze = name;
    }

    public static void setStatus(ProgressMessage message, int value) {
        message.zzh = Registry.forStatus(value);
    }

    public static void setKind(ProgressMessage message, int value) {
        message.zzf = Registry.forKind(value);
    }

    public static ProgressMessageBuilder newBuilder() {
        return (ProgressMessageBuilder) zzc.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // The method number is 1-based, hence the minus one, and ORDINALS maps it to a case.
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new ProgressMessage();
            case 2:
                return new ProgressMessageBuilder(zzc);
            case 3:
                return newMessageInfo(
                        zzc,
                        "",
                        new Object[]{"", "", "", ""}
                );
            case 4:
                return zzc;
            case 5:
                Parser codec = zzd;
                // The re-check under the class lock means only one parser is created, even when
                // several threads race past the first null check.
                if (codec == null) {
                    synchronized (ProgressMessage.class) {
                        codec = zzd;
                        if (codec == null) {
                            codec = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
                            zzd = codec;
                        }
                    }
                }
                return codec;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
