package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of SettingsMessage3, started from its default instance.
 */
public final class SettingsBuilder extends GeneratedMessageLite.Builder {
    public SettingsBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
