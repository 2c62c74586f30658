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
class KeystoreEncryptedSerializer(@JvmField val kind: Int) : StreamCodec, OkioSerializer<Preferences>,
    InstanceProvider, ByteMapper, ValueConverter, DigestFactory, ComponentFactory, FeatureLevel, ValueSource,
    PrimitiveFactory, SecretCombiner, StoredKeyParser, ParamsSerializer, StoredKeySerializer, LocationCall {

    override val defaultValue: Preferences
        get() = emptyPreferences()

    /**
     * An empty file is treated as no saved data yet and yields empty preferences rather than a
     * corruption error.
     */
    override suspend fun readFrom(source: BufferedSource): Preferences {
        val fileBytes = source.readByteArray()

        if (fileBytes.isEmpty()) return emptyPreferences()

        val payload = try {
            decrypt(fileBytes)
        } catch (e: Exception) {
            // Any decrypt failure, including ones that survived all retries, becomes a
            // CorruptionException so DataStore's corruption handling can take over.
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
        // Encryption always goes through the shared ENCRYPTOR instance. If encryption fails, the
        // plain bytes are written, and the next read sends them through the upgrade step.
        sink.write(ENCRYPTOR.encrypt(buffer.readByteArray()))
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: CryptoKey): Any {
        return when (kind) {
            21 -> PrimaryPrimitives.create(key as PrimaryKeyData)
            26 -> SecondaryPrimitives.create(key as SecondaryKeyData)
            else -> {
                val holder = key as SerializedKeyHolder
                val access = KeyAccess.DEFAULT
                val serialization = holder.serialization
                SerializedKeyHolder.checkAccess(serialization, access)
                // Parsing validates the stored key material.
                ProtoParsers.REGISTRY.forType(ParsedKeyProto::class.java, serialization.typeUrl as String)
                    .parse(serialization.value as ProtoBytes) as ParsedKeyProto
                val idRequirement = holder.serialization.idRequirement as Int?
                OutputPrefixes.forKey(serialization.prefixType as PrefixType, idRequirement).value()
                OpaquePrimitive()
            }
        }
    }

    /**
     * A null or non-byte-array argument fails the cast and throws.
     */
    override fun apply(value: Any?): Any? = value as ByteArray

    @Throws(InvalidKeyException::class)
    override fun combine(first: ByteArray, second: ByteArray): ByteArray = SharedSecrets.compute(first, second)

    override fun convert(value: Any?): Any {
        // Unknown numbers map to UNRECOGNIZED instead of null.
        val type = RecordType.forNumber(value as Int)
        return type ?: RecordType.UNRECOGNIZED
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeyRecord): CryptoKey {
        return when (kind) {
            24 -> {
                val access = KeyAccess.DEFAULT
                // This check sits outside the try, so a wrong type URL surfaces as
                // IllegalArgumentException, not GeneralSecurityException.
                if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey")
                }
                try {
                    val proto = GcmKeyProto.parseFrom(serialization.value as ProtoBytes, ExtensionTable.EMPTY)
                    // Any nonzero version is rejected before any field is read.
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = GcmParams.builder()
                    paramsBuilder.setKeySizeBytes(proto.keyValue().size())
                    paramsBuilder.setDefaultIvSize()
                    paramsBuilder.setDefaultTagSize()
                    paramsBuilder.variant = GcmVariants.fromPrefix(serialization.prefixType as PrefixType)
                    val params = paramsBuilder.build()
                    val assembler = KeyAssembler(10)
                    assembler.keyBytes = null
                    assembler.idOrVariant = null
                    assembler.parameters = params
                    assembler.keyBytes = Secrets.wrap(proto.keyValue().toByteArray(), access)
                    assembler.idOrVariant = serialization.idRequirement as Int?
                    assembler.buildGcmKey()
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
            else -> {
                val access = KeyAccess.DEFAULT
                if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
                }
                try {
                    val proto = CmacKeyProto.parseFrom(serialization.value as ProtoBytes, ExtensionTable.EMPTY)
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = CmacParams.builder()
                    paramsBuilder.setKeySizeBytes(proto.keyValue().size())
                    paramsBuilder.setTagSizeBytes(proto.params().tagSize())
                    paramsBuilder.idOrVariant = CmacVariants.fromPrefix(serialization.prefixType as PrefixType)
                    val params = paramsBuilder.buildCmacParams()
                    val assembler = KeyAssembler(18)
                    assembler.keyBytes = null
                    assembler.idOrVariant = null
                    assembler.parameters = params
                    assembler.keyBytes = Secrets.wrap(proto.keyValue().toByteArray(), access)
                    assembler.idOrVariant = serialization.idRequirement as Int?
                    assembler.buildCmacKey()
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Without a provider, the default provider lookup for the algorithm is used.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    @Throws(IOException::class)
    override fun decompress(input: MessageInputStream): InputStream = GZIPInputStream(input)

    @Throws(IOException::class)
    override fun compress(output: MessageOutputStream): OutputStream = GZIPOutputStream(output)

    override fun get(): Any {
        return when (kind) {
            8 -> {
                val bundle = ConfigBundle()
                bundle.base = DefaultOptions()
                bundle.layout = BasicOptions(null, false, false, 15)
                bundle.primaryStyle = StyleOptions(false, null, 15)
                bundle.primaryFormat = FormatOptions(null, 127)
                val mode = SourceMode.ORIGINAL
                bundle.originalStyle = StyleOptions(true, mode.primary, 6)
                bundle.originalFormat = FormatOptions(mode.secondary, 126)
                bundle
            }
            9 -> DefaultProvider.INSTANCE
            else -> DefaultState()
        }
    }

    /**
     * The gzip name matches the GZIP streams returned by compress and decompress.
     */
    override fun getMessageEncoding(): String = "gzip"

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParams): KeyAssembler {
        val envelope = parameters as EnvelopeParams
        return KeyAssembler.parametersRecord(
            "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
            EnvelopeSerialization.templateFor(envelope.settings),
            EnvelopeSerialization.toProto(envelope).toBytes()
        )
    }

    /**
     * Returns 2 only when registry entry 2 exists with a target, SDK_INT is at least 34 and the
     * extension level is at least 13. Any missing condition gives 1.
     */
    override fun level(): Int {
        val entry = (FeatureLevelRegistry.entries as Map<*, *>)[2] as FeatureEntry?
        return if (entry == null || entry.target == null || 34 > Build.VERSION.SDK_INT ||
            13 > PlatformVersion.extensionLevel()
        ) 1 else 2
    }

    override fun create(container: DependencyContainer): Any {
        return (container.get(QualifiedType(WorkerQualifier::class.java, Executor::class.java)) as Executor)
            .asCoroutineDispatcher()
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(client: Any?, completion: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a = client as LocationClient
        val source = completion as TaskCompletionSource<Location?>
        val request = LastLocationQuery(Long.MAX_VALUE, 0, false, null, null)
        // With no feature list, or without the named feature at version 1 or higher, the
        // synchronous path below is used.
        val features = gmsClient.g()
        if (features != null) {
            var feature: ApiFeature? = null
            for (candidate in features) {
                if ("get_last_location_with_request" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.version() >= 1L) {
                val service: BinderProxyBase = gmsClient.j() as LocationService
                val callback = LocationCallbackStub(source)
                val parcel = service.obtainData()
                Parcels.writeTyped(parcel, request)
                Parcels.writeStrongBinder(parcel, callback)
                // This is a one-way call, so the result reaches the task later through the
                // callback rather than here.
                service.transactOneway(parcel, 82)
                return
            }
        }
        val service: BinderProxyBase = gmsClient.j() as LocationService
        // This is a blocking transaction whose reply parcel holds the location, possibly null. The
        // parcel is recycled after reading.
        val parcel = service.transact(service.obtainData(), 7)
        val location = Parcels.readTyped(parcel, Location.CREATOR) as Location?
        parcel.recycle()
        source.setResult(location)
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: CryptoKey): KeyRecord {
        return when (kind) {
            23 -> {
                val access = KeyAccess.DEFAULT
                val ctrHmacKey = key as CtrHmacKeyData
                val keyBuilder = CtrHmacKeyProto.newBuilder()
                val ctrKeyBuilder = CtrKeyProto.newBuilder()
                val ctrParamsBuilder = CtrParamsProto.newBuilder()
                val ivSize = ctrHmacKey.params.ivSize
                // Per protobuf-lite builder rules, copyOnWrite must come before each direct write
                // to instance, so a message already returned by build() is never changed.
                ctrParamsBuilder.copyOnWrite()
                CtrParamsProto.setIvSize(ctrParamsBuilder.instance as CtrParamsProto, ivSize)
                val ctrParams = ctrParamsBuilder.build() as CtrParamsProto
                ctrKeyBuilder.copyOnWrite()
                CtrKeyProto.setParams(ctrKeyBuilder.instance as CtrKeyProto, ctrParams)
                // Raw key bytes are revealed under the access token and copied into the proto.
                val aesBytes = ctrHmacKey.aesKey.reveal(access)
                val aesValue = ProtoBytes.copyFrom(aesBytes, 0, aesBytes.size)
                ctrKeyBuilder.copyOnWrite()
                CtrKeyProto.setKeyValue(ctrKeyBuilder.instance as CtrKeyProto, aesValue)
                val ctrKey = ctrKeyBuilder.build() as CtrKeyProto
                keyBuilder.copyOnWrite()
                CtrHmacKeyProto.setAesCtrKey(keyBuilder.instance as CtrHmacKeyProto, ctrKey)
                val hmacKeyBuilder = HmacKeyProto.newBuilder()
                val params = ctrHmacKey.params
                val hmacParams = HmacConversions.paramsFor(params)
                hmacKeyBuilder.copyOnWrite()
                HmacKeyProto.setParams(hmacKeyBuilder.instance as HmacKeyProto, hmacParams)
                val hmacBytes = ctrHmacKey.hmacKey.reveal(access)
                val hmacValue = ProtoBytes.copyFrom(hmacBytes, 0, hmacBytes.size)
                hmacKeyBuilder.copyOnWrite()
                HmacKeyProto.setKeyValue(hmacKeyBuilder.instance as HmacKeyProto, hmacValue)
                val hmacKey = hmacKeyBuilder.build() as HmacKeyProto
                keyBuilder.copyOnWrite()
                CtrHmacKeyProto.setHmacKey(keyBuilder.instance as CtrHmacKeyProto, hmacKey)
                KeyRecord.create(
                    "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                    (keyBuilder.build() as CtrHmacKeyProto).toBytes(),
                    KeyMaterialKind.SYMMETRIC,
                    HmacConversions.prefixFor(params.variant),
                    ctrHmacKey.idRequirement
                )
            }
            else -> {
                val access = KeyAccess.DEFAULT
                val gcmKey = key as XGcmKeyData
                val keyBuilder = XGcmKeyProto.newBuilder()
                val keyBytes = gcmKey.keyBytes.reveal(access)
                val keyValue = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.size)
                keyBuilder.copyOnWrite()
                XGcmKeyProto.setKeyValue(keyBuilder.instance as XGcmKeyProto, keyValue)
                val paramsBuilder = XGcmParamsProto.newBuilder()
                val params = gcmKey.params
                val saltSize = params.saltSize
                paramsBuilder.copyOnWrite()
                XGcmParamsProto.setSaltSize(paramsBuilder.instance as XGcmParamsProto, saltSize)
                val paramsProto = paramsBuilder.build() as XGcmParamsProto
                keyBuilder.copyOnWrite()
                XGcmKeyProto.setParams(keyBuilder.instance as XGcmKeyProto, paramsProto)
                KeyRecord.create(
                    "type.googleapis.com/google.crypto.tink.XAesGcmKey",
                    (keyBuilder.build() as XGcmKeyProto).toBytes(),
                    KeyMaterialKind.SYMMETRIC,
                    XGcmConversions.prefixFor(params.variant),
                    gcmKey.idRequirement
                )
            }
        }
    }

    fun encryptString(value: String): String {
        val encrypted = encrypt(value.toByteArray())
        // Without the header, encryption failed and returned the input. The string is then kept as
        // plain text with no prefix, and decryptString returns it unchanged.
        return if (encrypted.hasMagicHeader()) {
            "hse1:" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } else {
            value
        }
    }

    fun encrypt(plainText: ByteArray): ByteArray {
        return runCatching {
            // The key is generated without a caller-supplied IV, so Keystore picks a fresh IV per
            // encryption and it is read back from cipher.iv.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            // The layout is 4 header bytes, then the 12-byte IV that decrypt reads at offsets 4 to
            // 15, then ciphertext with a 16-byte tag. Empty plaintext gives 4 + 12 + 16 = 32
            // bytes, the minimum hasMagicHeader accepts.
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
        // This is a fast path without the lock. The second check inside the lock stops two threads
        // that both missed from generating a key each.
        cachedKey?.let { return it }

        return synchronized(this) {
            cachedKey?.let { return it }

            // AndroidKeyStore must be loaded with null before any lookup.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

            if (keyStore.containsAlias(KEY_ALIAS)) {
                // An alias that exists but holds something other than a SecretKey is an error. A
                // new key is not generated over it.
                return (keyStore.getKey(KEY_ALIAS, null) as? SecretKey
                    ?: error("The saved key couldn't be loaded.")).also { cachedKey = it }
            }

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            // The key never leaves Keystore: 256-bit AES, GCM only, no padding.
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
        /**
         * Changing the alias makes a new key, and all data encrypted under the old one can no
         * longer be decrypted.
         */
        private const val KEY_ALIAS = "alvalio_local_v1"
        @JvmField val MAGIC_HEADER = byteArrayOf('H'.code.toByte(), 'S'.code.toByte(), 'E'.code.toByte(), '1'.code.toByte())
        /**
         * These are waits in milliseconds between decrypt attempts. Three entries mean four
         * attempts in total.
         */
        @JvmField val RETRY_DELAYS = longArrayOf(0, 250, 700)
        /**
         * This cache is shared by every instance. decrypt clears it to force a fresh Keystore
         * lookup.
         */
        @Volatile @JvmField var cachedKey: SecretKey? = null
        @JvmField var instance: KeystoreEncryptedSerializer? = null
        @JvmField var registeredInstance: KeystoreEncryptedSerializer? = null
        @JvmField var alternateInstance: KeystoreEncryptedSerializer? = null
        @JvmField val KIND_ONE = KeystoreEncryptedSerializer(1)
        @JvmField val ENCRYPTOR = KeystoreEncryptedSerializer(2)
        @JvmField val KIND_THREE = KeystoreEncryptedSerializer(3)
        @JvmField val KIND_FOUR = KeystoreEncryptedSerializer(4)
        @JvmField val KIND_FIVE = KeystoreEncryptedSerializer(5)

        @JvmStatic
        fun fileSerializer() {
            // The lock is the companion object, so only one instance is ever created.
            synchronized(this) {
                if (instance == null) {
                    instance = KeystoreEncryptedSerializer(0)
                }
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            val name = path.name
            // Names shorter than six characters give a negative offset, regionMatches returns
            // false, and they count as not being class files.
            return !name.regionMatches(name.length - 6, ".class", 0, 6, ignoreCase = true)
        }

        @JvmStatic
        fun pathOf(text: String, normalize: Boolean): Path = text.toPath(normalize)

        @JvmStatic
        fun decryptString(value: String?): String? {
            // Null and unprefixed values pass through, which covers strings stored before
            // encryption or when encryption failed.
            if (value == null || !value.startsWith("hse1:")) return value

            // Any decoding or decryption failure yields null, not an exception.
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
            // Unheadered input is returned as is and handled as plain data by the callers.
            if (!cipherText.hasMagicHeader()) {
                return cipherText
            }

            var attempt = 0
            while (true) {
                try {
                    // The header check guarantees at least 32 bytes, so both ranges are in bounds.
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
                    // Attempts 0 to 2 drop the cached key and wait 0, 250 and 700 ms before the
                    // next attempt. The wait blocks the calling thread.
                    if (attempt < RETRY_DELAYS.size) {
                        cachedKey = null
                        RETRY_DELAYS[attempt].takeIf { it > 0 }?.let(Thread::sleep)
                    }
                    // After the fourth failed attempt, the last exception is rethrown.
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
