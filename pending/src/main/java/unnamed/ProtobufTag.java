package unnamed;

/**
 * Annotation value carrying one field tag. The int encoding is always DEFAULT.
 */
public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;

    public ProtobufTag(int i) {
        this.tag = i;
    }

    /**
     * Reports the annotation interface, so this instance acts as that annotation type.
     */
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufTag other = (ProtobufTag) obj;
        if (tag == other.tag) {
            ProtobufIntEncoding intEncoding = ProtobufIntEncoding.DEFAULT;
            if (intEncoding.equals(intEncoding)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines the tag with the DEFAULT encoding's hash.
        return (tag ^ 0xde0d66) + (ProtobufIntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + ProtobufIntEncoding.DEFAULT + ")";
    }
}
