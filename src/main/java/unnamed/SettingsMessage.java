/*
 * A protobuf-lite style message with eleven private fields plus an int bit field, all with
 * defaults set by field initializers. position starts at -1, enabled and active start at true, and
 * the rest start at zero, false or empty. Behaviour comes through dynamicMethod, and one default
 * instance is registered with the base class when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean toggled;
    private int mode;
    private boolean selected;
    private int level;
    private int style;
    private boolean checked;
    private int position = -1;
    private com.google.protobuf.ByteString payload = com.google.protobuf.ByteString.EMPTY;
    private String label = "";
    private boolean enabled = true;
    private boolean active = true;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        GeneratedMessageBase.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg7) {
        // The selector is 1-based. Values 1 to 6 reach the cases, and anything else falls to
        // default and returns null.
        switch(methodToInvoke - 1) {
        case 0: {
            return (byte)1;
        }
        case 1: {
            return null;
        }
        case 2: {
            // A 15-entry array is passed with the default instance to newMessageInfo. Entries 4,
            // 11 and 13 carry verifier objects from StringValue, and the others are strings.
            Object[] objects = new Object[15];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = StringValue.MODE_VERIFIER;
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            objects[9] = "";
            objects[10] = "";
            objects[11] = StringValue.LEVEL_VERIFIER;
            objects[12] = "";
            objects[13] = StringValue.LEVEL_VERIFIER;
            objects[14] = "";
            return newMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
            return new SettingsMessage();
        }
        case 4: {
            return new DefaultInstanceBuilder(SettingsMessage.DEFAULT_INSTANCE);
        }
        case 5: {
            return SettingsMessage.DEFAULT_INSTANCE;
        }
        default: {
            return null;
        }
        }
    }
}
