package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of BreathingSettingsProto, started from its default instance.
 */
public final class BreathingSettingsBuilder extends GeneratedMessageLite.Builder {
    public BreathingSettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
