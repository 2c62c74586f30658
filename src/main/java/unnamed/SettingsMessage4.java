/*
 * Protobuf-lite message with a label, a byte-string palette, item and threshold limits, layout
 * sizes and two nested messages. One default instance is made and registered when the class loads,
 * and newBuilder starts from it. The static setters assign a field and record its presence in
 * bitField.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;
import com.google.barhopper.deeplearning.zzf;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage4 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private zzf schedule;
    private zzhk extra;
    private String label = "";
    private ByteString palette;
    private int maxItems;
    private float threshold;
    private float minThreshold;
    private int mode;
    private int width;
    private int columns;
    private int spacing;

    static {
        SettingsMessage4 instance = new SettingsMessage4();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage4.class, instance);
    }

    {
        // The instance initializer runs for every new message, including the default one. So a
        // fresh message starts with maxItems 10, threshold 0.5, minThreshold 0.05, mode 1, width
        // 320, columns 4 and spacing 2, not zeros.
        this.palette = ByteString.EMPTY;
        this.maxItems = 10;
        this.threshold = 0.5F;
        this.minThreshold = 0.05F;
        this.mode = 1;
        this.width = 320;
        this.columns = 4;
        this.spacing = 2;
    }

    public static DefaultInstanceBuilder newBuilder() {
        return (DefaultInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSchedule(SettingsMessage4 settingsMessage4, zzf schedule) {
        settingsMessage4.schedule = schedule;
        // Bit 32 marks schedule as present; setPalette uses bit 2 for its field.
        settingsMessage4.bitField |= 32;
    }

    public static void setPalette(SettingsMessage4 settingsMessage4, ByteString palette) {
        // getClass() throws a NullPointerException on a null palette before anything changes, so a
        // failed call leaves bitField and palette untouched.
        palette.getClass();
        settingsMessage4.bitField |= 2;
        settingsMessage4.palette = palette;
    }

    // Generated-message operations, selected by the method index.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // The index is shifted down by one. Index 1 answers the initialization check with 1, and 3
        // returns the message info. 4 returns a new message, 5 a builder, and 6 the shared default
        // instance. Index 2 and any other value return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                SettingsMessage4 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
