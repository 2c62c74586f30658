/*
 * Builds Tink key templates for ECIES with HKDF over NIST P-256 and SHA-256. The point format,
 * inner AEAD template, output prefix and salt can vary. createTemplate nests the KEM and DEM
 * parameters into a key format, serialises it, and wraps it in a KeyTemplate with the ECIES
 * private-key type URL. The static block stores the first template it builds.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EciesAeadDemParams;
import com.google.crypto.tink.proto.EciesAeadHkdfKeyFormat;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

/**
 * ECIES AEAD HKDF key templates.
 */
public abstract class EciesTemplates {

  public static KeyTemplate createTemplate(
      EcPointFormat keyVersion, KeyTemplate dek, OutputPrefixType version, byte[] pubKey) {
    EllipticCurveType curve = EllipticCurveType.NIST_P256;
    HashType hashType = HashType.SHA256;
    EciesAeadHkdfKeyFormat.Builder formatBuilder = EciesAeadHkdfKeyFormat.newBuilder();
    EciesHkdfKemParams.Builder kemBuilder = EciesHkdfKemParams.newBuilder();
    kemBuilder.setCurveType(curve);
    kemBuilder.setHkdfHashType(hashType);
    // The whole byte array given as the last argument is copied as the HKDF salt, and a null array
    // throws here.
    ByteString saltBytes = ByteString.copyFrom(pubKey, 0, pubKey.length);
    kemBuilder.setHkdfSalt(saltBytes);
    EciesHkdfKemParams kemParams = (EciesHkdfKemParams) kemBuilder.build();
    EciesAeadDemParams.Builder demBuilder = EciesAeadDemParams.newBuilder();
    // The given AEAD template becomes the DEM, so it decides how the payload is encrypted after
    // the key exchange.
    demBuilder.setAeadDem(dek);
    EciesAeadDemParams demParams = (EciesAeadDemParams) demBuilder.build();
    EciesAeadHkdfParams.Builder paramsBuilder = EciesAeadHkdfParams.newBuilder();
    paramsBuilder.setKemParams(kemParams);
    paramsBuilder.setDemParams(demParams);
    // The first argument sets the EC point format, which decides how public points are encoded.
    paramsBuilder.setEcPointFormat(keyVersion);
    EciesAeadHkdfParams params = (EciesAeadHkdfParams) paramsBuilder.build();
    formatBuilder.setParams(params);
    MessageLite protoKey = (EciesAeadHkdfKeyFormat) formatBuilder.build();

    KeyTemplate.Builder schema = KeyTemplate.newBuilder();
    Class<?> config = EciesAeadHkdfPrivateKeyManager.class;
    // The type URL names the ECIES private-key proto, so keys made from this template are handled
    // by the key manager for that type.
    schema.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    schema.setOutputPrefixType(version);
    // The template holds the serialised key format rather than a key; key material is made only
    // when the template is used.
    schema.setValue(protoKey.toByteString());

    return (KeyTemplate) schema.build();
  }

  public static final KeyTemplate uncompressedTemplate;

  static {
    byte[] salt = new byte[0];
    EcPointFormat uncompressed = EcPointFormat.UNCOMPRESSED;
    KeyTemplate dek = AeadKeyTemplates.AES128_GCM;
    // Uncompressed points, AES128_GCM as the DEM and the TINK prefix make up the stored template.
    uncompressedTemplate = createTemplate(uncompressed, dek, OutputPrefixType.TINK, salt);
    createTemplate(EcPointFormat.COMPRESSED, dek, OutputPrefixType.RAW, salt);
    createTemplate(uncompressed, AeadKeyTemplates.AES128_CTR_HMAC_SHA256, OutputPrefixType.TINK, salt);
  }
}
