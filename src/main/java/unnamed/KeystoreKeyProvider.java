/*
 * Creates and checks AES-GCM keys held in the Android Keystore, using Tink's key URI validation
 * and keystore AEAD. Both methods hold the shared LOCK, so one thread's alias check and key
 * generation cannot interleave with another's. createKey reports whether it generated a new key;
 * createVerifiedKey wraps the alias in an AEAD and proves it with an encrypt-decrypt round trip
 * before returning it.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class KeystoreKeyProvider {
    public static final Object LOCK = new Object();

    public static boolean createKey(String str) throws GeneralSecurityException {
        synchronized (LOCK) {
            // Strips AndroidKeystoreKmsClient.PREFIX, leaving the keystore alias used in every
            // later step.
            String strEncode = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, str);
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // An existing alias is left untouched and reported as false, so repeated calls
                // never replace a key.
                if (keyStore.containsAlias(strEncode)) {
                    return false;
                }
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT, giving a 256-bit AES key usable
                // only in GCM mode with no padding.
                KeyGenParameterSpec keyGenParameterSpecBuild = new KeyGenParameterSpec.Builder(strEncode, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(keyGenParameterSpecBuild);
                keyGenerator.generateKey();
                return true;
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
        }
    }

    public final AndroidKeystoreAesGcm createVerifiedKey(String str) throws GeneralSecurityException {
        try {
            if (false) {
                throw (IOException) null;
            }
            synchronized (LOCK) {
                AndroidKeystoreAesGcm keystoreAead = new AndroidKeystoreAesGcm(Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, str));
                byte[] bArrRandomBytes = Random.randBytes(10);
                byte[] bArr = new byte[0];
                // Ten random bytes are encrypted and decrypted with empty associated data; any
                // mismatch makes the key unusable and raises KeyStoreException.
                if (Arrays.equals(bArrRandomBytes, keystoreAead.decrypt(keystoreAead.encrypt(bArrRandomBytes, bArr), bArr))) {
                    return keystoreAead;
                }
                throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
            }
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
