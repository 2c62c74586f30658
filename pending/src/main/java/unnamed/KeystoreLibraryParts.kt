/*
 * Implements many unrelated interfaces in one class: Tink key parsing, key serialization and
 * primitive construction, gzip stream wrapping, Firebase component creation, a feature-level check
 * and a last-location call. The only state is kind, fixed at construction, and constructPrimitive,
 * parseKey, get and serializeKey branch on it while the remaining methods ignore it. Each call
 * works only from its arguments and kind, so no order of calls is required and one instance can
 * serve any of its interfaces. Wrong argument types fail at the casts with ClassCastException, not
 * with the declared checked exceptions.
 */
package unnamed

import android.location.Location
import android.os.Build
import com.google.crypto.tink.Key
import com.google.firebase.components.Qualified
import com.google.protobuf.Internal.ListAdapter.Converter as ValueConverter

import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.ByteString

// Copies of library internals (Tink key parsing/serialization, Firebase components, gRPC gzip codec, GMS last location) from KeystoreEncryptedSerializer: they can't compile against the real libraries.
class KeystoreLibraryParts(@JvmField val kind: Int) : StreamCodec, InstanceProvider, ByteMapper, ValueConverter<Any?, Any>, ComponentFactory, FeatureLevel, ValueSource,
    PrimitiveConstructionFunction<Key, Any>, SecretCombiner, StoredKeyParser, ParamsSerializer, StoredKeySerializer, LocationCall {

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // Kinds 21 and 26 hand the cast key to a factory. Any other kind checks access, parses the
        // stored bytes and derives the output prefix, then returns an OpaquePrimitive built from
        // none of those results.
        return when (kind) {
            21 -> PrimaryPrimitives.create(key as PrimaryKeyData)
            26 -> SecondaryPrimitives.create(key as SecondaryKeyData)
            else -> {
                val holder = key as SerializedKeyHolder
                val access = KeyAccess.DEFAULT
                val serialization = holder.serialization
                // The access check comes before parsing, so a refused access stops the call before
                // any key bytes are read.
                SerializedKeyHolder.checkAccess(serialization, access)
                // Parsing validates the stored key material.
                ProtoParsers.REGISTRY.forType(ParsedKeyProto::class.java, serialization.typeUrl as String)
                    .parse(serialization.value as ByteString) as ParsedKeyProto
                // The nullable cast lets an absent id requirement through, and the computed prefix
                // value is not kept, so only an exception from forKey or value() changes the
                // outcome.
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

    /**
     * Any InvalidKeyException from SharedSecrets.compute reaches the caller unchanged.
     */
    @Throws(InvalidKeyException::class)
    override fun combine(first: ByteArray, second: ByteArray): ByteArray = SharedSecrets.compute(first, second)

    /**
     * A null or non-Int value fails the cast. A number RecordType does not know gives
     * UNRECOGNIZED.
     */
    override fun convert(value: Any?): Any {
        // Unknown numbers map to UNRECOGNIZED instead of null.
        val type = RecordType.forNumber(value as Int)
        return type ?: RecordType.UNRECOGNIZED
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeyRecord): Key {
        // Kind 24 parses an AES-GCM key and every other kind an AES-CMAC key. Both check the type
        // URL, parse the proto, reject nonzero versions and rebuild parameters and key through a
        // KeyAssembler.
        return when (kind) {
            24 -> {
                val access = KeyAccess.DEFAULT
                // This check sits outside the try, so a wrong type URL surfaces as
                // IllegalArgumentException, not GeneralSecurityException.
                if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey")
                }
                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch below
                    // turns into GeneralSecurityException.
                    val proto = GcmKeyProto.parseFrom(serialization.value as ByteString, ExtensionTable.EMPTY)
                    // Any nonzero version is rejected before any field is read.
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = GcmParams.builder()
                    // The key size comes from the stored key length, so a 32-byte key value gives
                    // keySizeBytes 32. IV and tag sizes take the builder defaults because nothing
                    // here reads them from the proto.
                    paramsBuilder.setKeySizeBytes(proto.keyValue().size())
                    paramsBuilder.setDefaultIvSize()
                    paramsBuilder.setDefaultTagSize()
                    // The variant is chosen from the serialized output prefix type.
                    paramsBuilder.variant = GcmVariants.fromPrefix(serialization.prefixType as PrefixType)
                    val params = paramsBuilder.build()
                    // The assembler collects parameters, wrapped key bytes and id requirement, and
                    // buildGcmKey combines them into the returned Key.
                    val assembler = KeyAssembler(10)
                    assembler.keyBytes = null
                    assembler.idOrVariant = null
                    assembler.parameters = params
                    // toByteArray yields a separate array, which Secrets.wrap guards behind the
                    // access token.
                    assembler.keyBytes = Secrets.wrap(proto.keyValue().toByteArray(), access)
                    assembler.idOrVariant = serialization.idRequirement as Int?
                    assembler.buildGcmKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
            else -> {
                val access = KeyAccess.DEFAULT
                // The CMAC branch follows the GCM branch, except that the tag size comes from the
                // stored params and not from a default.
                if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey")
                }
                try {
                    val proto = CmacKeyProto.parseFrom(serialization.value as ByteString, ExtensionTable.EMPTY)
                    if (proto.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val paramsBuilder = CmacParams.builder()
                    paramsBuilder.setKeySizeBytes(proto.keyValue().size())
                    // The tag size is read from the parsed proto's params, so the stored value
                    // carries through unchanged.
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
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    // Unlike the GCM branch, an IllegalArgumentException raised inside the try, by
                    // the builders or assembler, is also reported as GeneralSecurityException.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
        }
    }

    /**
     * GZIPInputStream reads the gzip header while it is constructed, so input without a valid
     * header throws here and not on the first read.
     */
    @Throws(IOException::class)
    override fun openInput(input: InputStream): InputStream = GZIPInputStream(input)

    /**
     * GZIPOutputStream writes its header at once. The caller must close or finish the stream so
     * the trailer is written.
     */
    @Throws(IOException::class)
    override fun openOutput(output: OutputStream): OutputStream = GZIPOutputStream(output)

    override fun get(): Any {
        // Kind 8 builds a fresh ConfigBundle on every call, kind 9 returns the shared
        // DefaultProvider.INSTANCE, and any other kind a new DefaultState.
        return when (kind) {
            8 -> {
                val bundle = ConfigBundle()
                bundle.base = DefaultOptions()
                bundle.layout = BasicOptions(null, false, false, 15)
                bundle.primaryStyle = StyleOptions(false, null, 15)
                bundle.primaryFormat = FormatOptions(null, 127)
                // The ORIGINAL mode provides the style and format values for the original fields,
                // while the primary fields get fixed values.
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
     * The gzip name matches the GZIP streams returned by openOutput and openInput.
     */
    override fun getMessageEncoding(): String = "gzip"

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParams): KeyAssembler {
        // kind is ignored here. A parameters object that is not EnvelopeParams fails this cast.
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
        // With ||, the SDK and extension checks run only after the entry and target are found. For
        // example, SDK_INT 34 with extension level 12 still gives 1.
        val entry = (FeatureLevelRegistry.entries as Map<*, *>)[2] as FeatureEntry?
        return if (entry == null || entry.target == null || 34 > Build.VERSION.SDK_INT ||
            13 > PlatformVersion.extensionLevel()
        ) 1 else 2
    }

    override fun create(container: DependencyContainer): Any {
        // The Executor is looked up under the WorkerQualifier qualifier, and asCoroutineDispatcher
        // wraps it so coroutines dispatched there run on that executor.
        return (container.get(Qualified(WorkerQualifier::class.java, Executor::class.java)) as Executor)
            .asCoroutineDispatcher()
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(client: Any?, completion: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a = client as LocationClient
        val source = completion as TaskCompletionSource<Location?>
        // This request is written only on the one-way path. The synchronous fallback sends an
        // empty data parcel.
        val request = LastLocationQuery(Long.MAX_VALUE, 0, false, null, null)
        // With no feature list, or without the named feature at version 1 or higher, the
        // synchronous path below is used.
        val features = gmsClient.g()
        if (features != null) {
            var feature: ApiFeature? = null
            // The first feature whose name matches is used, and any later duplicates are ignored.
            for (candidate in features) {
                if ("get_last_location_with_request" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            // A matching feature with version 0 or less falls through to the synchronous path, as
            // does one that is not found.
            if (feature != null && feature.version() >= 1L) {
                val service: BinderProxyBase = gmsClient.j() as LocationService
                // The callback holds the task source so it can complete the task when the location
                // arrives.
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
        // The fallback fills the task before execute returns, so callers see the result without
        // waiting.
        val service: BinderProxyBase = gmsClient.j() as LocationService
        // This is a blocking transaction whose reply parcel holds the location, possibly null. The
        // parcel is recycled after reading.
        val parcel = service.transact(service.obtainData(), 7)
        val location = Parcels.readTyped(parcel, Location.CREATOR) as Location?
        parcel.recycle()
        // TaskCompletionSource.setResult throws if the task is already complete, so each source
        // must be given to execute only once.
        source.setResult(location)
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: Key): KeyRecord {
        // Kind 23 serializes an AES-CTR-HMAC key and every other kind an X-AES-GCM key. Each
        // builds nested protos and wraps them in a KeyRecord with SYMMETRIC material.
        return when (kind) {
            23 -> {
                val access = KeyAccess.DEFAULT
                val ctrHmacKey = key as CtrHmacKeyData
                val keyBuilder = CtrHmacKeyProto.newBuilder()
                val ctrKeyBuilder = CtrKeyProto.newBuilder()
                val ctrParamsBuilder = CtrParamsProto.newBuilder()
                // The IV size is read from the key's parameters and goes into the CTR params
                // proto, not the outer key proto.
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
                val aesValue = ByteString.copyFrom(aesBytes, 0, aesBytes.size)
                ctrKeyBuilder.copyOnWrite()
                CtrKeyProto.setKeyValue(ctrKeyBuilder.instance as CtrKeyProto, aesValue)
                val ctrKey = ctrKeyBuilder.build() as CtrKeyProto
                keyBuilder.copyOnWrite()
                CtrHmacKeyProto.setAesCtrKey(keyBuilder.instance as CtrHmacKeyProto, ctrKey)
                // The HMAC params proto is derived from the combined CTR-HMAC parameters, not from
                // a separate HMAC parameter object.
                val hmacKeyBuilder = HmacKeyProto.newBuilder()
                val params = ctrHmacKey.params
                val hmacParams = HmacConversions.paramsFor(params)
                hmacKeyBuilder.copyOnWrite()
                HmacKeyProto.setParams(hmacKeyBuilder.instance as HmacKeyProto, hmacParams)
                val hmacBytes = ctrHmacKey.hmacKey.reveal(access)
                val hmacValue = ByteString.copyFrom(hmacBytes, 0, hmacBytes.size)
                hmacKeyBuilder.copyOnWrite()
                HmacKeyProto.setKeyValue(hmacKeyBuilder.instance as HmacKeyProto, hmacValue)
                val hmacKey = hmacKeyBuilder.build() as HmacKeyProto
                keyBuilder.copyOnWrite()
                CtrHmacKeyProto.setHmacKey(keyBuilder.instance as CtrHmacKeyProto, hmacKey)
                // The output prefix follows the parameters' variant, and the key's id requirement
                // is passed through as is.
                KeyRecord.create(
                    "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                    (keyBuilder.build() as CtrHmacKeyProto).toBytes(),
                    KeyMaterialType.SYMMETRIC,
                    HmacConversions.prefixFor(params.variant),
                    ctrHmacKey.idRequirement
                )
            }
            else -> {
                val access = KeyAccess.DEFAULT
                val gcmKey = key as XGcmKeyData
                val keyBuilder = XGcmKeyProto.newBuilder()
                // The revealed bytes are copied into the ByteString, so the proto holds its own
                // copy of the key material.
                val keyBytes = gcmKey.keyBytes.reveal(access)
                val keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.size)
                keyBuilder.copyOnWrite()
                XGcmKeyProto.setKeyValue(keyBuilder.instance as XGcmKeyProto, keyValue)
                val paramsBuilder = XGcmParamsProto.newBuilder()
                val params = gcmKey.params
                // Only the salt size goes into the params proto, and the key bytes were set on the
                // key builder before it.
                val saltSize = params.saltSize
                paramsBuilder.copyOnWrite()
                XGcmParamsProto.setSaltSize(paramsBuilder.instance as XGcmParamsProto, saltSize)
                val paramsProto = paramsBuilder.build() as XGcmParamsProto
                keyBuilder.copyOnWrite()
                XGcmKeyProto.setParams(keyBuilder.instance as XGcmKeyProto, paramsProto)
                KeyRecord.create(
                    "type.googleapis.com/google.crypto.tink.XAesGcmKey",
                    (keyBuilder.build() as XGcmKeyProto).toBytes(),
                    KeyMaterialType.SYMMETRIC,
                    XGcmConversions.prefixFor(params.variant),
                    gcmKey.idRequirement
                )
            }
        }
    }

    companion object {
        /**
         * Kind 4 matches none of the numbered branches, so this instance takes every else path:
         * the opaque primitive, AES-CMAC parsing, DefaultState from get and X-AES-GCM
         * serialization.
         */
        @JvmField val KIND_FOUR = KeystoreLibraryParts(4)
    }
}
