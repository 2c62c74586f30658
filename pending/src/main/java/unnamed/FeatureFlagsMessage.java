/*
 * Protobuf-lite message holding an enabled flag, a label string and a ProtobufList field, built
 * around one shared default instance that the static block registers with the base class.
 * setEnabled writes straight into a message, and dynamicMethod answers the base class's lookups
 * for schema info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class FeatureFlagsMessage extends GeneratedMessageBase {
    private static final FeatureFlagsMessage DEFAULT_INSTANCE = new FeatureFlagsMessage();
    private int bitField;
    private boolean enabled;
    private Internal.ProtobufList unknownFields = ProtoArrayList.EMPTY;
    private String label = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(FeatureFlagsMessage.class, DEFAULT_INSTANCE);
    }

    public static FeatureFlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(FeatureFlagsMessage featureFlagsMessage, boolean z) {
        // Bit 2 of bitField records that enabled was set explicitly, apart from its false default.
        featureFlagsMessage.bitField |= 2;
        featureFlagsMessage.enabled = z;
    }

    // Generated-message operations, selected by a one-based method index.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The index is shifted to zero-based. So 1 gives the marker 1, 3 the message info, 4 a new
        // empty message, 5 a builder over the default instance and 6 the default instance itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagEntryMessage.class, "", ""});
            case 3:
                return new FeatureFlagsMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
