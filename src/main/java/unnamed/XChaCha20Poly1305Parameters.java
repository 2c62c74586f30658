/*
 * Parameters for an XChaCha20-Poly1305 AEAD key that differ only by output-prefix variant.
 * Equality, hashing and the string form depend only on the variant, and a key needs an ID unless
 * the variant is NO_PREFIX.
 */
package unnamed;

import java.util.Objects;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant;

public final class XChaCha20Poly1305Parameters extends AeadParameters {

  @Override
  public boolean hasIdRequirement() {
    return variant != Variant.NO_PREFIX;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof XChaCha20Poly1305Parameters)) {
      return false;
    }
    XChaCha20Poly1305Parameters other = (XChaCha20Poly1305Parameters) o;
    // Two parameter objects with the same variant are equal.
    return other.variant == this.variant;
  }

  @Override
  public int hashCode() {
    // Mixing the class into the hash separates it from other types that hash the same variant.
    return Objects.hash(XChaCha20Poly1305Parameters.class, variant);
  }

  @Override
  public String toString() {
    return SpacerHelper.concatArgs("XChaCha20Poly1305 Parameters (variant: ",
            String.valueOf(variant), ")");
  }

  public final Variant variant;

  public XChaCha20Poly1305Parameters(Variant variant) {
    this.variant = variant;
  }
}
