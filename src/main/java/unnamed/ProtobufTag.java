/*
 * Implements the Protobuf annotation interface as a plain object with a fixed tag and the DEFAULT
 * int encoding, so it can be used where an annotation instance is expected. equals accepts any
 * Protobuf with the same tag and the DEFAULT encoding. hashCode XORs the tag and the encoding hash
 * with fixed constants and adds the two results, so equal tags give equal hashes.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int i) {
        this.tag = i;
    }

    public final int tag() {
        return tag;
    }

    public final Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    public final Class annotationType() {
        return Protobuf.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf) obj;
        if (tag == other.tag()) {
            Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
            if (intEncoding.equals(other.intEncoding())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return (tag ^ 0xde0d66) + (Protobuf.IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }
}
