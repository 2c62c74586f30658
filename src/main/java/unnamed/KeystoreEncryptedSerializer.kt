/*
 * Stores preferences as AES-GCM ciphertext under a key that is generated in, and later loaded
 * from, the Android Keystore. readFrom and writeTo wrap the standard preferences serializer:
 * writes encrypt through the shared ENCRYPTOR instance, and reads go through the companion's
 * decrypt, with both using the one cachedKey held in the companion. Encrypted bytes are a
 * four-byte header, then the IV, then the ciphertext with its tag, and input without the header
 * passes through unchanged. The class also hands out MessageDigest instances through
 * EngineWrapper, and offers string helpers that add or strip a text prefix around Base64
 * ciphertext.
 */
package unnamed

import android.location.Location
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.subtle.EngineWrapper

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Provider
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import kotlinx.coroutines.asCoroutineDispatcher

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath

// Encrypts preferences at rest using an AES key that stays inside Android Keystore.
// The other interface methods dispatch on [kind] to pick the behaviour of each instance.
class KeystoreEncryptedSerializer(@JvmField val kind: Int) : OkioSerializer<Preferences>,
    EngineWrapper<Any> {

    override val defaultValue: Preferences
        get() = emptyPreferences()

    override suspend fun readFrom(source: BufferedSource): Preferences {
        val fileBytes = source.readByteArray()

        // An empty file yields empty preferences without touching the keystore.
        if (fileBytes.isEmpty()) return emptyPreferences()

        // Any failure from decrypt is rethrown as a CorruptionException, whether retries ran out
        // or the tag did not match, so DataStore's corruption handling applies.
        val payload = try {
            decrypt(fileBytes)
        } catch (e: Exception) {
            throw CorruptionException("Couldn't open the saved data.", e)
        }

        val buffer = Buffer().apply { write(payload, 0, payload.size) }
        val restored = PreferencesSerializer.readFrom(buffer)
        // Data that was not stored encrypted goes through the upgrade step.
        return if (fileBytes.hasMagicHeader()) restored else PreferencesUpgrade.upgradePreferences(restored)
    }

    override suspend fun writeTo(t: Preferences, sink: BufferedSink) {
        val buffer = Buffer()
        PreferencesSerializer.writeTo(t, buffer)
        // If encryption fails, encrypt returns the plain bytes, so the file is written unencrypted
        // and a later readFrom sends it through the upgrade step.
        sink.write(ENCRYPTOR.encrypt(buffer.readByteArray()))
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup for the algorithm.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    fun encryptString(value: String): String {
        val encrypted = encrypt(value.toByteArray())
        // The header check is the only sign that encryption worked, because encrypt returns its
        // input on failure. For example, with the keystore unavailable, "abc" is stored as "abc"
        // with no prefix.
        return if (encrypted.hasMagicHeader()) {
            "hse1:" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } else {
            value
        }
    }

    fun encrypt(plainText: ByteArray): ByteArray {
        // Any exception yields the plaintext unchanged. With a 12-byte IV and a 16-byte tag, an
        // empty plaintext gives 4 + 12 + 16 = 32 bytes, which is exactly the minimum
        // hasMagicHeader accepts.
        return runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher picks one, and it is read back through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            MAGIC_HEADER + cipher.iv + cipher.doFinal(plainText)
        }.getOrElse { plainText }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    fun getOrCreateKey(): SecretKey {
        // This is double-checked locking: the first read takes no lock, and the second check
        // inside the lock stops two threads from generating or loading the key twice.
        cachedKey?.let { return it }

        return synchronized(this) {
            cachedKey?.let { return it }

            // An AndroidKeyStore instance must be loaded with null before aliases can be queried.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            if (keyStore.containsAlias(KEY_ALIAS)) {
                // If the alias holds something that is not a SecretKey, this throws
                // IllegalStateException instead of replacing the key.
                return (keyStore.getKey(KEY_ALIAS, null) as? SecretKey
                    ?: error("The saved key couldn't be loaded.")).also { cachedKey = it }
            }

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            // The key is limited to GCM with no padding at 256 bits, matching the
            // "AES/GCM/NoPadding" transformation used by encrypt and decrypt.
            val parameterSpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()

            keyGenerator.init(parameterSpec)
            keyGenerator.generateKey().also { cachedKey = it }
        }
    }

    companion object {
        private const val KEY_ALIAS = "alvalio_local_v1"
        /**
         * Four ASCII bytes that mark data as encrypted by this class.
         */
        @JvmField val MAGIC_HEADER = byteArrayOf('H'.code.toByte(), 'S'.code.toByte(), 'E'.code.toByte(), '1'.code.toByte())
        /**
         * Milliseconds to wait before each retry in decrypt. A zero means no sleep.
         */
        @JvmField val RETRY_DELAYS = longArrayOf(0, 250, 700)
        /**
         * Shared by every instance. It is volatile so that the lock-free read in getOrCreateKey
         * sees a key published inside the lock.
         */
        @Volatile @JvmField var cachedKey: SecretKey? = null
        @JvmField var instance: KeystoreEncryptedSerializer? = null
        @JvmField var registeredInstance: KeystoreEncryptedSerializer? = null
        @JvmField var alternateInstance: KeystoreEncryptedSerializer? = null
        @JvmField val KIND_ONE = KeystoreEncryptedSerializer(1)
        @JvmField val ENCRYPTOR = KeystoreEncryptedSerializer(2)
        @JvmField val KIND_THREE = KeystoreEncryptedSerializer(3)
        @JvmField val KIND_FIVE = KeystoreEncryptedSerializer(5)

        @JvmStatic
        fun fileSerializer() {
            // Creates the kind-0 instance at most once, guarded by the companion lock.
            synchronized(this) {
                if (instance == null) {
                    instance = KeystoreEncryptedSerializer(0)
                }
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val name = path.name
            // Compares the last six characters without regard to case. For names shorter than six
            // characters the offset is negative, regionMatches returns false, and the path counts
            // as not a class file.
            return !name.regionMatches(name.length - 6, ".class", 0, 6, ignoreCase = true)
        }

        @JvmStatic
        fun pathOf(text: String, normalize: Boolean): Path = text.toPath(normalize)

        @JvmStatic
        fun decryptString(value: String?): String? {
            // Null and unprefixed values are returned as given, so strings stored in plain form
            // read back unchanged.
            if (value == null || !value.startsWith("hse1:")) return value

            // Any failure to decode or decrypt gives null, not the original string.
            return runCatching {
                decrypt(Base64.decode(value.substring("hse1:".length), Base64.NO_WRAP)).toString(Charsets.UTF_8)
            }.getOrNull()
        }

        @JvmStatic
        @Throws(
            IOException::class,
            InterruptedException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun decrypt(cipherText: ByteArray): ByteArray {
            // Input without the header is treated as plain data and returned as is.
            if (!cipherText.hasMagicHeader()) {
                return cipherText
            }

            // Trace: the first failure clears the key and retries at once, the second waits 250
            // ms, and the third waits 700 ms. The fourth failure finds attempt equal to 3 and
            // throws, so there are four tries in all.
            var attempt = 0
            while (true) {
                try {
                    // Bytes 4 to 15 are the IV, and the rest is the ciphertext followed by the
                    // 128-bit tag.
                    val iv = cipherText.copyOfRange(4, 16)
                    val encryptedPayload =
                        cipherText.copyOfRange(16, cipherText.size)
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        ENCRYPTOR.getOrCreateKey(),
                        GCMParameterSpec(128, iv)
                    )
                    return cipher.doFinal(encryptedPayload)
                } catch (e: Exception) {
                    // A wrong tag or block size means the data itself is bad, so retrying can't help.
                    if (generateSequence<Throwable>(e) { it.cause }.take(5).any { it is BadPaddingException || it is IllegalBlockSizeException }) {
                        throw e
                    }
                    if (attempt < RETRY_DELAYS.size) {
                        // Clearing the cached key makes the next try load the key again from the
                        // keystore.
                        cachedKey = null
                        RETRY_DELAYS[attempt].takeIf { it > 0 }?.let(Thread::sleep)
                    }
                    if (attempt == RETRY_DELAYS.size) {
                        throw e
                    }
                    attempt++
                }
            }
        }

        // Encrypted payloads carry the header and are at least 32 bytes long.
        private fun ByteArray.hasMagicHeader(): Boolean =
            size >= 32 && copyOfRange(0, MAGIC_HEADER.size).contentEquals(MAGIC_HEADER)
    }
}
