/*
 * Metadata key for ASCII gRPC headers whose values pass through a supplied marshaller.
 * serializeValue turns a value into the bytes of its US-ASCII string, and parseBytes decodes those
 * bytes back into a value.
 */
package unnamed;

import com.google.common.base.Strings;
import io.grpc.Metadata;

public final class MarshalledAsciiKey extends AsciiMetadataKeyBase {
    public final Metadata.AsciiMarshaller marshaller;

    public MarshalledAsciiKey(String str, Metadata.AsciiMarshaller metadataMarshaller) {
        super(metadataMarshaller, str, false);
        // Names ending in -bin are rejected because that suffix marks binary headers; e.g.
        // "trace-bin" throws IllegalArgumentException.
        if (str.endsWith("-bin")) {
            throw new IllegalArgumentException(Strings.lenientFormat("ASCII header is named %s.  Only binary headers may end with %s", str, "-bin"));
        }
        // The superclass receives the marshaller before this check, so a null marshaller is caught
        // only after super has run.
        com.google.common.base.Preconditions.checkNotNull(metadataMarshaller, "marshaller");
        this.marshaller = metadataMarshaller;
    }

    @Override
    public final Object parseBytes(byte[] byArray) {
        // The bytes are decoded as US-ASCII, the same charset serializeValue uses to
        // encode.
        return this.marshaller.parseAsciiString(new String(byArray, com.google.common.base.Charsets.US_ASCII));
    }

    @Override
    public final byte[] serializeValue(Object object) {
        String string = this.marshaller.toAsciiString(object);
        // A marshaller that returns null fails here with NullPointerException instead of failing
        // later in getBytes.
        com.google.common.base.Preconditions.checkNotNull(string, "null marshaller.toAsciiString()");
        return string.getBytes(com.google.common.base.Charsets.US_ASCII);
    }
}
