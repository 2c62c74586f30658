/*
 * Returns a new AesCmacCipher only after a series of checks: AES-CMAC is refused while FIPS-only
 * algorithms are required, the given provider must offer AESCMAC, the parameters' validator runs,
 * and a SecretKeySpec is built from the key bytes. The Mac and the key object made here are not
 * kept.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacCipher {
   public static AesCmacCipher create(CmacParameters cmacParameters, Provider provider) throws GeneralSecurityException {
      AesCmacCipher cipher = new AesCmacCipher();
      if (!com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
         throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
      }
      try {
         Mac.getInstance("AESCMAC", provider);
      } catch (NoSuchAlgorithmException e) {
         throw new GeneralSecurityException("AES-CMAC not available.", e);
      }
      cmacParameters.validator.validate();
      new SecretKeySpec(((KeyMaterial) cmacParameters.keyHolder.material).keyBytes(), "AES");
      return cipher;
   }
}
