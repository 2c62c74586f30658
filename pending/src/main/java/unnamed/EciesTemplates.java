package unnamed;

/**
 * ECIES AEAD HKDF key templates.
 */
public abstract class EciesTemplates {

  /**
   * Builds a Tink key template on NIST P-256 with SHA-256. The whole pubKey array is wrapped and
   * stored in the KEM parameters as the salt. dek becomes the DEM parameters and keyVersion the
   * point format. version is written into the template next to the serialized key format.
   */
  public static py2 createTemplate(
      kw2 keyVersion, py2 dek, int version, byte[] pubKey) {
    dx2 curve = dx2.NIST_P256;
    mx2 hashType = mx2.SHA256;
    LQ1 formatBuilder = pw2.s();
    LQ1 kemBuilder = Sw2.s();
    kemBuilder.e();
    Sw2.u((Sw2) kemBuilder.b, curve);
    kemBuilder.e();
    Sw2.v((Sw2) kemBuilder.b, hashType);
    xQ1 saltBytes = uQ1.i(pubKey, 0, pubKey.length);
    kemBuilder.e();
    Sw2.t((Sw2) kemBuilder.b, saltBytes);
    Sw2 kemParams = (Sw2) kemBuilder.c();
    LQ1 demBuilder = hw2.s();
    demBuilder.e();
    hw2.t((hw2) demBuilder.b, dek);
    hw2 demParams = (hw2) demBuilder.c();
    LQ1 paramsBuilder = xw2.x();
    paramsBuilder.e();
    xw2.v((xw2) paramsBuilder.b, kemParams);
    paramsBuilder.e();
    xw2.t((xw2) paramsBuilder.b, demParams);
    paramsBuilder.e();
    xw2.u((xw2) paramsBuilder.b, keyVersion);
    xw2 params = (xw2) paramsBuilder.c();
    formatBuilder.e();
    pw2.u((pw2) formatBuilder.b, params);
    kQ1 protoKey = (pw2) formatBuilder.c();

    ny2 schema = py2.s();
    op2 config = Jf2.a;
    // This type URL names the key manager that will read the template, so it has to match the
    // proto built above.
    schema.g("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    schema.i(version);
    schema.h(protoKey.a());

    return (py2) schema.c();
  }

  public static final py2 uncompressedTemplate;

  static {
    byte[] salt = new byte[0];
    kw2 uncompressed = kw2.UNCOMPRESSED;
    py2 dek = VY1.a;
    uncompressedTemplate = createTemplate(uncompressed, dek, 2, salt);
    createTemplate(kw2.COMPRESSED, dek, 4, salt);
    createTemplate(uncompressed, VY1.c, 2, salt);
  }
}
