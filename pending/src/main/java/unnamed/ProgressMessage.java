package unnamed;

import java.util.Objects;

public final class ProgressMessage extends ForwardingDelegate {
    private static volatile MessageParser2 zzd;
    private static final ProgressMessage zzc = new ProgressMessage();
    private int zzf;
    private int zzg;
    private int zzh;
    private String zze = "";

    static {
        ForwardingDelegate.registerDefaultInstance(ProgressMessage.class, zzc);
    }

    public static void setAttempts(ProgressMessage message, int attempts) {
        message.zzg = attempts;
    }

    public static void setName(ProgressMessage message, String name) {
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
    public final Object dynamicMethod(int method) {
        switch (ProgressMessageSwitchMap.methodOrdinals[method - 1]) {
            case 1:
                return new ProgressMessage();
            case 2:
                return new ProgressMessageBuilder(zzc);
            case 3:
                return new MessageInfo3(
                        zzc,
                        "",
                        new Object[]{"", "", "", ""}
                );
            case 4:
                return zzc;
            case 5:
                MessageParser2 codec = zzd;
                if (codec == null) {
                    synchronized (ProgressMessage.class) {
                        codec = zzd;
                        if (codec == null) {
                            codec = new DefaultParser2();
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
