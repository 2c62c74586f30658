package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ConfigMessage3, started from its default instance.
 */
public final class ConfigMessage3Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage3Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
