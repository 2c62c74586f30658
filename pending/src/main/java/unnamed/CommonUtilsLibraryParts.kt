// Copies of library internals (Tink key (de)serialization, protobuf wire and timestamps, Firebase Auth, messaging, components and crash trimming, Play services module flags): they name undeclared internals of libraries the class path serves otherwise.
package unnamed

import android.content.Context
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.WireFormat
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey
import android.content.SharedPreferences
import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * One instance can serve as each of many single-method interfaces, and the Int in value picks the
 * branch only where a method switches on it: 26 in getPrimitive and 24 in create, with every other
 * value taking the else branch. The key-writing methods all follow one path: call prepareWrite
 * before each setter on the builder's message, build it, serialize it to bytes, and pass those
 * bytes with a Tink type URL and an output prefix to a factory. The parsing methods run the other
 * way: they check the exact type URL, parse the bytes with an empty extension registry, insist on
 * version 0 and then build parameters or a key. The remaining members hold no state: timestamp
 * range checks, shared-preference helpers, stack-trace trimming, a task continuation, flag reads
 * and a provider factory.
 */
class CommonUtilsLibraryParts(@JvmField val value: Int) : CloseGuard, ByteArrayCopier, ClockSource, ExtensionMarker, IndexedChecker, FlagReader, WireWriter, ProviderFactory, SuccessContinuation<Any?, Bundle?>, Hasher, ConfigIntReader, Parser, KeyFactory2, KeyCreator, PrimitiveFactory2 {

    @Throws(GeneralSecurityException::class)
    override fun getPrimitive(key: KeyFormatParams): ProtoKeySerialization = when (value) {
        // With any value other than 26, key is cast to EciesPublicKeyFormat in the else branch, so
        // a value that does not match the key's real type fails at the cast with a
        // ClassCastException.
        26 -> {
            val access = StepTrustHelper.DEFAULT
            val chaChaKey = key as ChaChaKeyFormat
            val builder = ChaChaKeyProto.newBuilder()
            // The key bytes are read through the access object and copied in full, from index 0 to
            // bytes.size, into a protobuf ByteString.
            val bytes = chaChaKey.keyBytes.toByteArray(access)
            val keyValue = ByteString.copyFrom(bytes, 0, bytes.size)
            builder.prepareWrite()
            ChaChaKeyProto.setKeyValue(builder.message as ChaChaKeyProto, keyValue)
            ProtoKeySerialization.create(
                "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                (builder.build() as ChaChaKeyProto).toBytes(),
                KeyMaterialType.SYMMETRIC,
                ChaChaVariantMapper.toOutputPrefix(chaChaKey.parameters.variant),
                chaChaKey.idRequirement
            )
        }
        else -> {
            val publicKey = key as EciesPublicKeyFormat
            ProtoKeySerialization.create(
                "type.googleapis.com/google.crypto.tink.HpkePublicKey",
                HpkeProtoConverter.toProto(publicKey).toBytes(),
                KeyMaterialType.ASYMMETRIC_PUBLIC,
                HpkeProtoConverter.toOutputPrefix(publicKey.parameters.variant),
                publicKey.idRequirement
            )
        }
    }

    companion object {

        // Throws when the nanoseconds or seconds of a timestamp are out of range
        @JvmStatic
        fun validateTimestamp(nanos: Int, seconds: Long) {
            // Nanos must lie in 0..999999999; for example 1000000000 throws and 999999999 passes.
            if (nanos < 0 || nanos >= 1000000000)
                throw IllegalArgumentException("Timestamp nanoseconds out of range: $nanos")
            // The lower bound is inclusive and the upper one exclusive: seconds = 253402300800
            // throws, while 253402300799 passes.
            if (-62135596800L > seconds || seconds >= 253402300800L)
                throw IllegalArgumentException("Timestamp seconds out of range: $seconds")
        }

        /**
         * Adding appName to the file name gives each app name its own private preference file.
         */
        @JvmStatic
        fun getBrowserSignInPrefs(context: Context, appName: String): SharedPreferences = context.getSharedPreferences(
            "com.google.firebase.auth.internal.browserSignInSessionStore.$appName",
            Context.MODE_PRIVATE
        )

        @JvmStatic
        fun clearPreferences(prefs: SharedPreferences) {
            prefs.edit().run {
                // Removals are only staged in the editor, so they don't alter the key set being
                // iterated; apply then writes them all in one asynchronous commit.
                for (key in prefs.all.keys) {
                    remove(key)
                }
                apply()
            }
        }

        /**
         * A null argument or any object that is not a ReleasableHolder fails at the cast before
         * close is reached.
         */
        @JvmStatic
        fun releaseResources(objectToBeReleased: Any?) {
            (objectToBeReleased as ReleasableHolder).releasable.close()
        }

        // Always throws
        @JvmStatic
        fun throwOnGroupEntry(output: PendingIntentRunnable, entry: Map.Entry<*, *>) {
            // Because the cast runs first, an entry whose key is not a FieldType ends in a
            // ClassCastException instead of the NullPointerException.
            val key = entry.key as FieldType
            val group = WireFormat.FieldType.GROUP
            key.javaClass
            throw NullPointerException()
        }
    }

    override fun then(result: Any?): Task<Bundle?> {
        val bundle = result as Bundle?
        val status = MessengerRpc.status
        // A bundle that carries the "google.messenger" key resolves to null; any other bundle,
        // including null, passes through unchanged.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else Tasks.forResult(bundle)
    }

    // Keeps the first and last 512 frames of an overly long stack trace
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Arrays of up to 1024 frames are returned as the same array and are not copied.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // With 2000 frames this copies indices 0-511 and 1488-1999, so the 976 frames in the
        // middle are dropped.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    @Throws(GeneralSecurityException::class)
    override fun create(parameters: Condition2): KeyHandle = when (value) {
        // Value 24 builds an AES-EAX key; every other value casts parameters to
        // EciesPrivateKeyFormat.
        24 -> {
            val format = parameters as AesEaxKeyFormat
            val prefix = AesEaxHelper.prefixFor(format.variant)
            val builder = DaoConfig.newBuilder()
            val params = AesEaxHelper.ivFor(format)
            builder.prepareWrite()
            DaoConfig.setHeader(builder.message as DaoConfig, params)
            builder.prepareWrite()
            DaoConfig.setKeySize(builder.message as DaoConfig, format.keySize)
            // The handle gets the type URL, the output prefix worked out from the variant, and the
            // serialized key bytes.
            KeyHandle.create("type.googleapis.com/google.crypto.tink.AesEaxKey", prefix,
                (builder.build() as DaoConfig).toBytes())
        }
        else -> {
            val format = parameters as EciesPrivateKeyFormat
            val prefix = EciesHelper.prefixFor(format.variant)
            val builder = EciesPrivateKeyBuilder.newBuilder()
            val params = EciesHelper.keyFor(format)
            builder.prepareWrite()
            EciesPrivateKeyBuilder.setKey(builder.message as EciesPrivateKeyBuilder, params)
            KeyHandle.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", prefix,
                (builder.build() as EciesPrivateKeyBuilder).toBytes())
        }
    }

    /**
     * Each call constructs a new StepTrustHelper(12); none is cached.
     */
    override fun get(): Any = StepTrustHelper(12)

    @Throws(GeneralSecurityException::class)
    override fun deriveKey(serialization: KeyHandle): Condition2 {
        val typeUrl = serialization.typeUrl as String
        // A wrong type URL throws IllegalArgumentException, while a parse or version failure below
        // throws GeneralSecurityException.
        if (typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: $typeUrl")
        }
        val format = try {
            RecordMessage.parse(serialization.value as ByteString?, ExtensionRegistryHolder.EMPTY)
        } catch (exception: InvalidProtocolBufferException) {
            // The protobuf parse error is kept as the cause.
            throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", exception)
        }
        if (format.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val builder = AesGcmSivParams.builder()
        builder.setKeySize(format.getKeySize())
        // The variant comes from the serialization's output prefix and not from the parsed bytes.
        builder.variant = Variant.fromPrefix(serialization.outputPrefix as OutputPrefixType?)
        return builder.build()
    }

    /**
     * accepts and rank both cast item to Condition, so any other type fails with a
     * ClassCastException.
     */
    override fun accepts(item: Any?): Boolean = (item as Condition).isSatisfied()

    @Throws(GeneralSecurityException::class)
    override fun parseKmsKey(c: ProtoKeySerialization): KeyFormatParams {
        if ((c.typeUrl as String) != "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey")
        }
        try {
            val keyProto = SettingsMessage3.parse(c.value as ByteString?, ExtensionRegistryHolder.EMPTY)
            if (keyProto.getVersion() != 0) {
                throw GeneralSecurityException(
                    "KmsEnvelopeAeadKeys are only accepted with version 0, got $keyProto")
            }
            val params = keyProto.getParams()
            val prefix = c.outputPrefixType as OutputPrefixType?
            var accepted = OutputPrefixType.TINK
            // Only TINK or RAW is accepted, and accepted ends up holding whichever one matched;
            // LEGACY, for example, throws.
            if (prefix !== accepted) {
                accepted = OutputPrefixType.RAW
                if (prefix !== accepted) {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefix")
                }
            }
            // A null id requirement is passed through as null.
            return LegacyKmsEnvelopeAeadKey.create(
                KmsParamsFactory.create(params, accepted),
                c.idRequirementOrNull as Int?)
        }
        catch (exception: InvalidProtocolBufferException) {
            // The version-0 GeneralSecurityException thrown inside the try is not caught here,
            // because only InvalidProtocolBufferException is caught.
            throw GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", exception)
        }
    }

    override fun rank(item: Any?): Int = (item as Condition).getPriority()

    override fun writeLengthDelimited(output: CodedOutput, length: Int, obj: Any?, offset: Int): Int {
        // The bytes are written starting at offset, and the offset just past them is returned:
        // offset 4 with length 10 returns 14.
        output.write(obj as ByteArray, offset, length)
        return offset + length
    }

    /**
     * The end index of copyOfRange is exclusive, so offset 2 with length 3 copies bytes 2, 3 and
     * 4.
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray =
        Arrays.copyOfRange(bytes, offset, length + offset)

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun getLocalFlag(context: Context, str: String): Int = FlagStore.readLocalFlag(context, str)

    override fun getFlagValue(context: Context, str: String, mcc: Boolean): Int = FlagStore.readFlag(context, str, mcc)

    override fun createProvider(container: ComponentLookup): Any {
        // The lookup runs each time createProvider is called, and whatever the container returns
        // for ProviderKey is wrapped.
        return KeyedProvider(container.get(ProviderKey::class.java))
    }

}
