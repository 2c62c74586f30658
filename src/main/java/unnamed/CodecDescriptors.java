/*
 * Defines fixed Tink AEAD parameter sets as constants, all built once in the static initializer.
 * They cover AES-GCM and AES-EAX with 16- or 32-byte keys, AES-CTR-HMAC at two sizes, and XAES-GCM
 * in prefixed and unprefixed forms. The builders check their values, so an invalid combination
 * shows up as a class initialization failure instead of at first use.
 */
package unnamed;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.internal.TinkBugException;

public abstract class CodecDescriptors {

  public static final AesGcmParameters SIZE_16_PARAMETERS;

  public static final AesGcmParameters SIZE_32_PARAMETERS;

  public static final AesEaxParameters PAIR_16_16_PARAMETERS;

  public static final AesEaxParameters PAIR_16_32_PARAMETERS;

  public static final AesCtrHmacAeadParameters COMPOSITE_16_PARAMETERS;

  public static final AesCtrHmacAeadParameters COMPOSITE_32_PARAMETERS;

  public static final XAesGcmParameters PRIMARY_VARIANT_12_PARAMETERS;

  public static final XAesGcmParameters SECONDARY_VARIANT_12_PARAMETERS;

  public static final XAesGcmParameters SECONDARY_VARIANT_8_PARAMETERS;

  public static final XAesGcmParameters SECONDARY_VARIANT_DEFAULT_PARAMETERS;

  static {
    try {
      AesGcmParameters.Builder sizeBuilder = AesGcmParameters.builder();
      // Both GCM sets use a 12-byte IV and a full 16-byte tag and differ only in key size. They
      // share the TINK variant, whose ciphertexts start with a key-id prefix.
      sizeBuilder.setIvSizeBytes(12);
      sizeBuilder.setKeySizeBytes(16);
      sizeBuilder.setTagSizeBytes(16);
      AesGcmParameters.Variant sizeOption = AesGcmParameters.Variant.TINK;
      sizeBuilder.setVariant(sizeOption);
      SIZE_16_PARAMETERS = sizeBuilder.build();
      AesGcmParameters.Builder largeSizeBuilder = AesGcmParameters.builder();
      largeSizeBuilder.setIvSizeBytes(12);
      largeSizeBuilder.setKeySizeBytes(32);
      largeSizeBuilder.setTagSizeBytes(16);
      largeSizeBuilder.setVariant(sizeOption);
      SIZE_32_PARAMETERS = largeSizeBuilder.build();

      AesEaxParameters.Builder pairBuilder = AesEaxParameters.builder();
      // AES-EAX takes a 16-byte IV, unlike the 12 bytes used for GCM above.
      pairBuilder.setIvSizeBytes(16);
      pairBuilder.setKeySizeBytes(16);
      pairBuilder.setTagSizeBytes(16);
      AesEaxParameters.Variant pairOption = AesEaxParameters.Variant.TINK;
      pairBuilder.setVariant(pairOption);
      PAIR_16_16_PARAMETERS = pairBuilder.build();
      AesEaxParameters.Builder largePairBuilder = AesEaxParameters.builder();
      largePairBuilder.setIvSizeBytes(16);
      largePairBuilder.setKeySizeBytes(32);
      largePairBuilder.setTagSizeBytes(16);
      largePairBuilder.setVariant(pairOption);
      PAIR_16_32_PARAMETERS = largePairBuilder.build();

      // The 16-byte AES key is paired with a 32-byte HMAC-SHA256 key and a 16-byte tag. The larger
      // set below also raises the tag to 32 bytes, the full SHA-256 output length.
      AesCtrHmacAeadParameters.Builder compositeBuilder = AesCtrHmacAeadParameters.builder();
      compositeBuilder.setAesKeySizeBytes(16);
      compositeBuilder.setHmacKeySizeBytes(32);
      compositeBuilder.setTagSizeBytes(16);
      compositeBuilder.setIvSizeBytes(16);
      AesCtrHmacAeadParameters.HashType compositeType = AesCtrHmacAeadParameters.HashType.SHA256;
      compositeBuilder.setHashType(compositeType);
      AesCtrHmacAeadParameters.Variant compositeOption = AesCtrHmacAeadParameters.Variant.TINK;
      compositeBuilder.setVariant(compositeOption);
      COMPOSITE_16_PARAMETERS = compositeBuilder.build();
      AesCtrHmacAeadParameters.Builder largeCompositeBuilder = AesCtrHmacAeadParameters.builder();
      largeCompositeBuilder.setAesKeySizeBytes(32);
      largeCompositeBuilder.setHmacKeySizeBytes(32);
      largeCompositeBuilder.setTagSizeBytes(32);
      largeCompositeBuilder.setIvSizeBytes(16);
      largeCompositeBuilder.setHashType(compositeType);
      largeCompositeBuilder.setVariant(compositeOption);
      COMPOSITE_32_PARAMETERS = largeCompositeBuilder.build();

      // The int passed to create is the salt size in bytes. The unprefixed NO_PREFIX variant is
      // made with salts of 12 and 8.
      PRIMARY_VARIANT_12_PARAMETERS = XAesGcmParameters.create(XAesGcmParameters.Variant.TINK, 12);
      XAesGcmParameters.Variant secondaryVariant = XAesGcmParameters.Variant.NO_PREFIX;
      SECONDARY_VARIANT_12_PARAMETERS = XAesGcmParameters.create(secondaryVariant, 12);
      SECONDARY_VARIANT_8_PARAMETERS = XAesGcmParameters.create(secondaryVariant, 8);
      // The default is the very same object as the 8-byte set, not a separate copy.
      SECONDARY_VARIANT_DEFAULT_PARAMETERS = SECONDARY_VARIANT_8_PARAMETERS;
    } catch (Exception e) {
      // The builders can throw checked exceptions. Wrapping them in the unchecked TinkBugException
      // lets the static block compile and makes any failure abort class loading.
      throw new TinkBugException(e);
    }
  }
}
