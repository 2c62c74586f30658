/*
 * Key spec that wraps encoded key bytes and tags them with an int kind.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public final class RawKeySpec extends EncodedKeySpec {

    public final int kind;

    @Override
    public final String getFormat() {
        // Every kind, 0, 1 or any other, reports the format "raw".
        switch (kind) {
            case 0:
                return "raw";
            case 1:
                return "raw";
        }
        return "raw";
    }

    public RawKeySpec(int kind, byte[] encodedKey) {
        super(encodedKey);
        this.kind = kind;
    }

}
