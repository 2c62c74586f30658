package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ConfigMessage2, started from its default instance.
 */
public final class ConfigMessage2Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage2Builder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
