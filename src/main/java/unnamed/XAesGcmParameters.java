package unnamed;

import java.security.GeneralSecurityException;
import java.util.Objects;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.XAesGcmParameters.Variant;

/**
 * Parameters of an X-AES-GCM instance: the output variant and the per-message salt size.
 */

public final class XAesGcmParameters extends AeadParameters {
  public final Variant variant;
  public final int saltSizeBytes;

  /**
   * Returns {@code true} unless the variant is {@link XAesGcmVariant#NO_PREFIX}.
   */
  @Override
  public final boolean hasIdRequirement() {
    return variant != Variant.NO_PREFIX;
  }

  /**
   * The constructor does not check the salt size; only create() does.
   */
  public XAesGcmParameters(Variant variant, int saltSizeBytes) {
    this.variant = variant;
    this.saltSizeBytes = saltSizeBytes;
  }

  /** Creates parameters; the salt size must be 8 to 12 bytes. */
  public static XAesGcmParameters create(Variant variant, int saltSizeBytes)
      throws GeneralSecurityException {
    // 8 through 12 inclusive is accepted; 7 or 13 throws.
    if (saltSizeBytes < 8 || saltSizeBytes > 12) {
      throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
    }
    return new XAesGcmParameters(variant, saltSizeBytes);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof XAesGcmParameters)) {
      return false;
    }
    XAesGcmParameters that = (XAesGcmParameters) o;
    // The variant is compared by identity.
    return that.variant == variant && that.saltSizeBytes == saltSizeBytes;
  }

  @Override
  public final int hashCode() {
    // Including the class makes these hashes differ from those of other parameter types with the
    // same field values.
    return Objects.hash(XAesGcmParameters.class, variant, saltSizeBytes);
  }

  @Override
  public final String toString() {
    return "X-AES-GCM Parameters (variant: "
        + variant
        + "salt_size_bytes: "
        + saltSizeBytes
        + ")";
  }
}
