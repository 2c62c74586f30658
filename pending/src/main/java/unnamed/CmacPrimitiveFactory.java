/*
 * Builds an AES-CMAC block transform from a validated key. It tries to use the Conscrypt provider
 * and probes that the provider offers AES-CMAC. If the provider is absent or the probe fails, it
 * returns the CmacFallback built first from the same key bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public abstract class CmacPrimitiveFactory implements BlockTransform {
    public static BlockTransform create(ValidatedKey validatedKey) throws GeneralSecurityException {
        KeyData2 keyData2 = validatedKey.key;
        CmacFallback fallback = new CmacFallback(((OutputPrefix) keyData2.value).toBytes());
        try {
            Provider provider = com.google.crypto.tink.internal.ConscryptUtil.providerOrNull();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // Probes that the provider supports AES-CMAC before using it.
            Mac.getInstance("AESCMAC", provider);
            return new AsyncTaskHolder(12, fallback, new KeyMaterial(((OutputPrefix) keyData2.value).toBytes(), provider));
        } catch (GeneralSecurityException e) {
            // Every GeneralSecurityException ends here, including the one thrown above when the
            // provider is missing, so callers always get a usable transform and never see the
            // provider error.
            return fallback;
        }
    }
}
