/*
 * A protobuf-lite message with one oneof slot, held in value and tagged by valueCase, plus
 * singular config and extra fields. Static setters fill the oneof by storing the object and its
 * case number. setConfig also records presence in bitField. dynamicMethod is the single entry
 * point the runtime uses for metadata, new instances, builders and the shared default, which the
 * static block registers with GeneratedMessageBase.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkx;
import com.google.android.gms.internal.play_billing.zzlu;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private int bitField;
    /**
     * 0 means no oneof case is set; the setters below use 2, 3, 4, 7 and 8.
     */
    private int valueCase = 0;
    /**
     * Holds whichever case object was set last; each setter overwrites the previous one and its
     * case number.
     */
    private Object value;
    private zzku config;
    private zzkx extra;

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefault(ConfigMessage3.class, defaultInstance);
    }

    public static void setFieldTwoValue(ConfigMessage3 instance, zzjz value) {
        instance.value = value;
        instance.valueCase = 2;
    }

    public static void setKeysetKeyValue(ConfigMessage3 instance, zzkd value) {
        instance.value = value;
        instance.valueCase = 3;
    }

    public static void setFieldFourValue(ConfigMessage3 instance, zzlu value) {
        instance.value = value;
        instance.valueCase = 4;
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFieldSevenValue(ConfigMessage3 instance, zzkl value) {
        // getClass throws a NullPointerException on a null value before anything is stored.
        value.getClass();
        instance.value = value;
        instance.valueCase = 7;
    }

    public static void setConfig(ConfigMessage3 instance, zzku value) {
        value.getClass();
        instance.config = value;
        // Bit 1 marks config as present, separately from the oneof bookkeeping.
        instance.bitField |= 1;
    }

    public static void setSessionProgressValue(ConfigMessage3 instance, SessionProgress value) {
        instance.value = value;
        instance.valueCase = 8;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // Operation codes are shifted down by one, so method 1 gives index 0 and the answer byte
        // 1.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        } else {
            switch (index) {
                case 2: {
                    // The class entries include each oneof case type used by the setters above
                    // (zzjz, zzkd, zzlu, zzkl, SessionProgress) and are handed with the default
                    // instance to newMessageInfo.
                    Object[] objs = new Object[]{"", "", "", "", zzjz.class, zzkd.class, zzlu.class, SettingsMessage2.class, "", zzkl.class, SessionProgress.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objs);
                }
                case 3: {
                    return new ConfigMessage3();
                }
                case 4: {
                    return new ConfigMessage3Builder(DEFAULT_INSTANCE);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                default: {
                    throw null;
                }
            }
        }
    }
}
