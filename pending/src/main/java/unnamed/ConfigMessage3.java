package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private int bitField;
    private int valueCase = 0;
    private Object value;
    private FlushHelper config;
    private ExtraValue extra;

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefault(ConfigMessage3.class, defaultInstance);
    }

    public static void setFieldTwoValue(ConfigMessage3 instance, FieldTwoValue value) {
        instance.value = value;
        instance.valueCase = 2;
    }

    public static void setKeysetKeyValue(ConfigMessage3 instance, KeysetKeyProto value) {
        instance.value = value;
        instance.valueCase = 3;
    }

    public static void setFieldFourValue(ConfigMessage3 instance, FieldFourValue value) {
        instance.value = value;
        instance.valueCase = 4;
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFieldSevenValue(ConfigMessage3 instance, FieldSevenValue value) {
        value.getClass();
        instance.value = value;
        instance.valueCase = 7;
    }

    public static void setConfig(ConfigMessage3 instance, FlushHelper value) {
        value.getClass();
        instance.config = value;
        instance.bitField |= 1;
    }

    public static void setSessionProgressValue(ConfigMessage3 instance, SessionProgress value) {
        instance.value = value;
        instance.valueCase = 8;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        } else {
            switch (index) {
                case 2: {
                    Object[] objs = new Object[]{"", "", "", "", FieldTwoValue.class, KeysetKeyProto.class, FieldFourValue.class, SettingsMessage2.class, "", FieldSevenValue.class, SessionProgress.class};
                    return new a92(DEFAULT_INSTANCE, "", objs);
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
