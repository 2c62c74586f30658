package unnamed;

import java.util.Locale;

/**
 * gRPC's Metadata.Key, whose constructor the library keeps private, so the copy's ASCII key
 * (MarshalledAsciiKey) cannot extend it.
 */
public abstract class AsciiMetadataKeyBase {
    public final String originalName;
    public final String name;
    public final Object marshaller;

    public AsciiMetadataKeyBase(Object marshaller, String name, boolean pseudoHeader) {
        this.originalName = (String) com.google.common.base.Preconditions.checkNotNull(name, "name");
        this.name = this.originalName.toLowerCase(Locale.ROOT);
        this.marshaller = marshaller;
    }

    public abstract Object parseBytes(byte[] byArray);

    public abstract byte[] serializeValue(Object object);
}
