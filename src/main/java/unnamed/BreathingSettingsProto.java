/*
 * A protobuf-lite message that holds breathing settings: an enabled flag, a count, a volume,
 * durationSeconds, a name and a label. Each static setter writes one field and ORs that field's
 * bit into bitField to mark it as present. dynamicMethod answers the base class's numbered
 * requests with the default instance, a new instance, a new builder or the message schema, and
 * newBuilder goes through it.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class BreathingSettingsProto extends GeneratedMessageBase {
    private static final BreathingSettingsProto DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 enabled, 2 name, 4 label, 8 count, 16 volume, 32 durationSeconds. Setters
     * only OR a bit in, so a field stays marked even after it is written back to its default
     * value.
     */
    private int bitField;
    private boolean enabled;
    private int count;
    private float volume;
    private int durationSeconds;
    /**
     * Strings start empty, so getters return "" for a name or label that was never set.
     */
    private String name = "";
    private String label = "";

    static {
        BreathingSettingsProto breathingSettingsProto = new BreathingSettingsProto();
        DEFAULT_INSTANCE = breathingSettingsProto;
        // Registers the shared default under this class; newBuilder and dynamicMethod also hand
        // out this same instance.
        GeneratedMessageBase.registerDefault(BreathingSettingsProto.class, breathingSettingsProto);
    }

    public static BreathingSettingsBuilder newBuilder() {
        // Request 5 becomes i2 == 4 in dynamicMethod, which wraps DEFAULT_INSTANCE in a new
        // builder.
        return (BreathingSettingsBuilder) DEFAULT_INSTANCE.dynamicMethod(5, null);
    }

    public static void setEnabled(BreathingSettingsProto breathingSettingsProto, boolean z) {
        breathingSettingsProto.bitField |= 1;
        breathingSettingsProto.enabled = z;
    }

    public static void setVolume(BreathingSettingsProto breathingSettingsProto, float f) {
        breathingSettingsProto.bitField |= 16;
        breathingSettingsProto.volume = f;
    }

    public static void setDurationSeconds(BreathingSettingsProto breathingSettingsProto, int i) {
        breathingSettingsProto.bitField |= 32;
        breathingSettingsProto.durationSeconds = i;
    }

    public static void setName(BreathingSettingsProto breathingSettingsProto, String str) {
        breathingSettingsProto.bitField |= 2;
        breathingSettingsProto.name = str;
    }

    public static void setLabel(BreathingSettingsProto breathingSettingsProto, String str) {
        // Forces a NullPointerException on a null label before any state changes; setName has no
        // such check.
        str.getClass();
        breathingSettingsProto.bitField |= 4;
        breathingSettingsProto.label = str;
    }

    public static void setCount(BreathingSettingsProto breathingSettingsProto, int i) {
        breathingSettingsProto.bitField |= 8;
        breathingSettingsProto.count = i;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // Requests are numbered from 1. After subtracting one, 0 returns the byte 1, 2 returns the
        // schema info, 3 a new empty message, 4 a new builder, 5 the default instance, and any
        // other value, including 1, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new BreathingSettingsProto();
            }
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new BreathingSettingsBuilder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"", "", "", "", "", "", ""};
        BreathingSettingsProto breathingSettingsProto = DEFAULT_INSTANCE;
        return newMessageInfo(breathingSettingsProto, "", objArr);
    }

    public final float getVolume() {
        return this.volume;
    }

    public final int getDurationSeconds() {
        return this.durationSeconds;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
