/*
 * Implements several library callback interfaces in one class whose kind field picks the branch in
 * constructPrimitive and canRegisterClass; the other methods ignore it. Instance methods build
 * Tink primitives, serialize and parse Tink keys and parameters, read the Android elapsed clock,
 * format and parse compact timeout strings, map enum numbers, create key pair generators, assemble
 * a Firebase component set and look up protobuf message info. The companion object adds a clamped
 * buffer pool, a backoff policy and helpers that read, merge and freeze a message's unknown
 * fields, with mergeField recursing into groups under a depth count.
 */
package unnamed

import android.os.SystemClock
import com.google.crypto.tink.Key
import com.google.firebase.components.Qualified
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Random
import java.util.concurrent.TimeUnit
import com.google.protobuf.Internal.ListAdapter.Converter as ValueConverter
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.Parameters as KeyParameters
import com.google.firebase.components.ComponentContainer
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.XAesGcmParameters as XAesGcmSettings
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction

// Copies of library internals (Tink primitives and key (de)serialization, gRPC timeouts/buffers/backoff, protobuf enum, schema and unknown fields, Firebase component) from KeyManagerFactory: they can't compile against the real libraries.
class KeyManagerLibraryParts(kind: Int) : PrimitiveConstructionFunction<Key, Any>, ElapsedClock, TimeoutMarshaller, ValueConverter<Any?, Any>, KeyParserFunction,
    KeyPairGeneratorProvider, KeySerializerFunction, ParametersSerializerFunction, ComponentCreator, MessageInfoSource,
    LegacyMessageInfoSource {
    val kind: Int = kind

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // Kind 21 builds through AlternatePrimitives; every other kind, KIND_FIVE included,
        // through DefaultPrimitives. A key of the wrong class fails the cast.
        when (kind) {
            21 -> {
                return AlternatePrimitives.create(key as AlternateKey)
            }

            else -> {
                return DefaultPrimitives.create(key as DefaultKey)
            }
        }
    }

    /**
     * Counts milliseconds since boot including deep sleep, so it does not jump when the wall clock
     * is changed.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * value is a nanosecond count. The chain picks the finest unit whose count stays below
     * 100000000, at most 8 digits, so with its one-letter suffix the result fits the 9 characters
     * parseTimeout accepts. Example: 1500000000 becomes 1500000u; 123456789012 becomes 123456m,
     * dropping the sub-millisecond part.
     */
    override fun formatDuration(value: Any?): String {
        val j = value as Long
        // coarsest unit that still fits the compact timeout format
        val timeUnit: TimeUnit
        when {
            // Negative values are rejected; 0 formats as 0n.
            j < 0L -> {
                throw IllegalArgumentException("Timeout too small")
            }

            j < 100000000L -> {
                timeUnit = TimeUnit.NANOSECONDS
            }

            j < 100000000000L -> {
                timeUnit = TimeUnit.MICROSECONDS
            }

            j < 100000000000000L -> {
                timeUnit = TimeUnit.MILLISECONDS
            }

            j < 100000000000000000L -> {
                timeUnit = TimeUnit.SECONDS
            }

            // 6e18 nanoseconds is exactly 100000000 minutes; anything larger is written in hours.
            j < 6000000000000000000L -> {
                timeUnit = TimeUnit.MINUTES
            }

            else -> {
                timeUnit = TimeUnit.HOURS
            }
        }

        if (timeUnit == TimeUnit.NANOSECONDS) {
            return "${j}n"
        }

        if (timeUnit == TimeUnit.MICROSECONDS) {
            return "${TimeUnit.NANOSECONDS.toMicros(j)}u"
        }

        if (timeUnit == TimeUnit.MILLISECONDS) {
            return "${TimeUnit.NANOSECONDS.toMillis(j)}m"
        }

        if (timeUnit == TimeUnit.SECONDS) {
            return "${TimeUnit.NANOSECONDS.toSeconds(j)}S"
        }

        if (timeUnit == TimeUnit.MINUTES) {
            return "${TimeUnit.NANOSECONDS.toMinutes(j)}M"
        }

        return "${TimeUnit.NANOSECONDS.toHours(j)}H"
    }

    /**
     * Numbers MappedEnum.forNumber does not know map to UNRECOGNIZED, so the result is never null.
     */
    override fun convert(value: Any?): Any {
        var status: MappedEnum? = MappedEnum.forNumber(value as Int)
        if (status == null) {
            status = MappedEnum.UNRECOGNIZED
        }

        return status
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeySerialization): Key {
        if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.KmsAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey")
        }
        try {
            val keyProto = KmsAeadKeyProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
            if (keyProto.version() != 0) {
                throw GeneralSecurityException("KmsAeadKey are only accepted with version 0, got $keyProto")
            }
            val keyUri = keyProto.params().keyUri()
            val prefix = serialization.outputPrefixType as OutputPrefix
            val variant: KeyVariant
            if (prefix == OutputPrefix.TINK) {
                variant = KeyVariant.TINK
            } else {
                if (prefix != OutputPrefix.RAW) {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefix")
                }
                variant = KeyVariant.NO_PREFIX
            }
            return KmsAeadKey.create(KmsAeadSettings(keyUri, variant), serialization.idRequirement as Int?)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing KmsAeadKey failed: ", e)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(
        str: String,
        provider: Provider?
    ): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(str)
        }

        return KeyPairGenerator.getInstance(str, provider)
    }

    /**
     * Inverse of formatDuration: last character is the unit, the rest a decimal count. Example:
     * 30S gives 30000000000. A one-character string passes both checks but leaves an empty number,
     * which toLong rejects with NumberFormatException.
     */
    override fun parseTimeout(str: String): Any {
        Checks.require("empty timeout", str.length > 0)
        Checks.require("bad timeout format", str.length <= 9)
        val j2 = str.substring(0, str.length - 1).toLong()
        val charAt = str[str.length - 1]
        val nanos: Long
        if (charAt == 'H') {
            // TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing, which large
            // hour counts reach.
            nanos = TimeUnit.HOURS.toNanos(j2)
        }
        else if (charAt == 'M') {
            nanos = TimeUnit.MINUTES.toNanos(j2)
        }
        else if (charAt == 'S') {
            nanos = TimeUnit.SECONDS.toNanos(j2)
        }
        else if (charAt == 'u') {
            nanos = TimeUnit.MICROSECONDS.toNanos(j2)
        }
        else if (charAt == 'm') {
            nanos = TimeUnit.MILLISECONDS.toNanos(j2)
        }
        else if (charAt == 'n') {
            nanos = j2
        }
        else {
            throw IllegalArgumentException("Invalid timeout unit: " + charAt)
        }
        return nanos
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParameters): KeyHandle {
        val xAesGcmSettings = parameters as XAesGcmSettings
        val outputPrefix = AesGcmKeyRegistry.toOutputPrefixType(xAesGcmSettings.variant)
        val formatBuilder = ProtoDataHolder.newBuilder()
        val paramsBuilder = XAesGcmParamsProto.newBuilder()
        // copyOnWrite precedes each direct setter on instance, so a message already built from
        // this builder is not changed by the write.
        paramsBuilder.copyOnWrite()
        XAesGcmParamsProto.setSaltSize(paramsBuilder.instance as XAesGcmParamsProto, xAesGcmSettings.saltSizeBytes)
        val params = paramsBuilder.build() as XAesGcmParamsProto
        formatBuilder.copyOnWrite()
        ProtoDataHolder.setParams(formatBuilder.instance as ProtoDataHolder, params)
        return KeyHandle.create(
            "type.googleapis.com/google.crypto.tink.XAesGcmKey",
            outputPrefix,
            (formatBuilder.build() as ProtoDataHolder).toByteString()
        )
    }

    override fun create(container: ComponentContainer): Any {
        val set = container.setOf(Qualified.of(LibraryComponent::class.java))
        return LibraryComponentSet(set)
    }

    /**
     * Always throws, so no caller gets a SchemaInfo from this class.
     */
    override fun resolveAdapter(messageLite: Class<*>): SchemaInfo {
        throw IllegalStateException("This should never be called.")
    }

    /**
     * Only kind 5 accepts classes, and then only LiteMessage subclasses.
     */
    override fun canRegisterClass(cls: Class<*>): Boolean {
        when (kind) {
            5 -> {
                return LiteMessage::class.java.isAssignableFrom(cls)
            }

            else -> {
                return false
            }
        }
    }

    /**
     * The class's default instance answers dynamicMethod(3, null) with its MessageInfo; any
     * exception there is wrapped in a RuntimeException naming the class.
     */
    override fun messageInfoFor(cls: Class<*>): MessageInfo {
        if (!LiteMessage::class.java.isAssignableFrom(cls)) {
            throw IllegalArgumentException("Unsupported message type: " + cls.name)
        }
        try {
            return LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage::class.java)).dynamicMethod(3, null) as MessageInfo
        }
        catch (exception: Exception) {
            throw RuntimeException("Unable to get message info for " + cls.name, exception)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: Key): KeySerialization {
        val access = SecretAccess.INSTANCE
        val sivKey = key as SivKey
        val keyBuilder = SivKeyProto.newBuilder()
        val keyBytes = sivKey.keyBytes.toByteArray(access)
        val keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.size)
        keyBuilder.copyOnWrite()
        SivKeyProto.setKeyValue(keyBuilder.instance as SivKeyProto, keyValue)
        val serializedKey = (keyBuilder.build() as SivKeyProto).toByteString()
        val materialType = KeyMaterialType.SYMMETRIC
        val variant = sivKey.parameters.variant
        val prefixes = SivVariants.OUTPUT_PREFIXES
        if (!prefixes.containsKey(variant)) {
            throw GeneralSecurityException("Unable to serialize variant: $variant")
        }
        return KeySerialization.create(
            "type.googleapis.com/google.crypto.tink.AesSivKey",
            serializedKey,
            materialType,
            prefixes[variant] as OutputPrefix,
            sivKey.idRequirement
        )
    }

    companion object {
        @JvmField
        val KIND_FIVE: KeyManagerLibraryParts = KeyManagerLibraryParts(5)

        @JvmStatic
        fun newBufferPool(i: Int): SizedBufferPool {
            // Clamps the size to 4096..1048576: 100 becomes 4096, 2000000 becomes 1048576, 65536
            // is kept.
            val min = Math.min(1048576, Math.max(4096, i))
            return SizedBufferPool(BufferFactory(), min)
        }

        @JvmStatic
        fun newBackoffPolicy(): BackoffPolicy {
            // Initial delay 1 second, cap 2 minutes, multiplier 1.6, jitter 0.2, with a new Random
            // per policy.
            val policy = BackoffPolicy()
            policy.random = Random()
            val initialNanos = TimeUnit.SECONDS.toNanos(1L)
            policy.maxBackoffNanos = TimeUnit.MINUTES.toNanos(2L)
            policy.multiplier = 1.6
            policy.jitter = 0.2
            policy.nextBackoffNanos = initialNanos
            return policy
        }

        @JvmStatic
        fun sizeOf(fields: UnknownFields): Int {
            return fields.serializedSize()
        }

        /** Reads one unknown field from [reader] into [obj]; returns false at an end-group tag. */
        @JvmStatic
        fun mergeField(i: Int, reader: FieldReader, obj: Any?): Boolean {
            // The tag's low 3 bits are the wire type, the rest the field number; each value is
            // stored under the tag rebuilt from both. Example: tag 26 is field 3, wire type 2,
            // stored as bytes under 26. i is the group nesting depth, 0 at top level.
            val b = reader.tag
            val fieldNumber = b ushr 3
            val wireType = b and 7
            val codedInput = reader.input as CodedInput

            if (wireType == 0) {
                reader.requireWireType(0)
                (obj as UnknownFields).storeField(fieldNumber shl 3, codedInput.readInt64())
                return true
            } else if (wireType == 1) {
                reader.requireWireType(1)
                (obj as UnknownFields).storeField((fieldNumber shl 3) or 1, codedInput.readFixed64())
                return true
            } else if (wireType == 2) {
                val bytes = reader.readBytes()
                (obj as UnknownFields).storeField((fieldNumber shl 3) or 2, bytes)
                return true
            } else if (wireType == 3) {
                // A start-group field recurses with depth i + 1 into a fresh UnknownFields,
                // refusing depth 100 or more; afterwards the last tag read must be this group's
                // end tag.
                val group = UnknownFields.newInstance()
                val startTag = fieldNumber shl 3
                val endTag = startTag or 4
                val depth = i + 1
                if (depth >= 100) {
                    throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                while (reader.nextField() != Int.MAX_VALUE && mergeField(depth, reader, group)) {
                    // fields are merged into the group until its end tag or end of input
                }
                if (endTag != reader.tag) {
                    throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
                }
                // The finished group is frozen before it is stored in obj.
                if (group.isMutable) {
                    group.isMutable = false
                }
                (obj as UnknownFields).storeField(startTag or 3, group)
                return true
            } else if (wireType == 4) {
                // An end-group tag at depth 0 closes no open group and is an error; deeper,
                // returning false ends the caller's loop.
                if (i == 0) {
                    throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
                }
                return false
            } else if (wireType == 5) {
                reader.requireWireType(5)
                val value = codedInput.readFixed32()
                (obj as UnknownFields).storeField(5 or (fieldNumber shl 3), value)
                return true
            } else {
                // Wire types 6 and 7 are undefined and rejected.
                throw InvalidProtocolBufferException.invalidWireType()
            }
        }

        @JvmStatic
        fun writeFields(fields: UnknownFields, writer: FieldWriter) {
            fields.writeTo(writer)
        }

        @JvmStatic
        fun getMutableUnknownFields(obj: Any?): UnknownFields {
            val message = obj as ShadedLiteMessage
            var unknownFields = message.unknownFields
            // The shared EMPTY instance is compared by identity and replaced with a new instance
            // on the message, so writes never reach the shared one.
            if (unknownFields === UnknownFields.EMPTY) {
                unknownFields = UnknownFields.newInstance()
                message.unknownFields = unknownFields
            }
            return unknownFields
        }

        @JvmStatic
        fun getUnknownFields(obj: Any?): UnknownFields {
            return (obj as ShadedLiteMessage).unknownFields
        }

        @JvmStatic
        fun makeUnknownFieldsImmutable(obj: Any?) {
            val unknownFields = (obj as ShadedLiteMessage).unknownFields
            if (unknownFields.isMutable) {
                unknownFields.isMutable = false
            }
        }
    }
}
