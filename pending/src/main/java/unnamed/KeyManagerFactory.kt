package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import com.google.firebase.auth.FirebaseAuth
import com.alvalio.app.data.ReminderReceiver
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Random
import java.util.concurrent.TimeUnit

class KeyManagerFactory(kind: Int) : PrimitiveFactory, ElapsedClock, TimeoutMarshaller, ValueConverter, KeyParserFunction,
    KeyPairGeneratorProvider, KeySerializerFunction, ParametersSerializerFunction, ComponentCreator, MessageInfoSource,
    LegacyMessageInfoSource {
    // selects which of the implemented roles this instance serves
    val kind: Int

    init {
        this.kind = kind
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: CryptoKey): Any {
        // Kind 21 expects an AlternateKey; every other kind casts to DefaultKey, so a mismatched
        // key fails with ClassCastException.
        when (kind) {
            21 -> {
                return AlternatePrimitives.create(key as AlternateKey)
            }

            else -> {
                return DefaultPrimitives.create(key as DefaultKey)
            }
        }
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun formatDuration(value: Any?): String {
        val j = value as Long
        // coarsest unit that still fits the compact timeout format
        val timeUnit: TimeUnit
        when {
            j < 0L -> {
                throw IllegalArgumentException("Timeout too small")
            }

            // Each branch picks the finest unit whose value stays below 10^8, so the number has at
            // most 8 digits and, with the unit letter, fits parseTimeout's 9-character limit. For
            // example, 1_500_000_000 ns gives "1500000u".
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

            // 6e18 ns is 10^8 minutes, which keeps the same 8-digit bound for minutes.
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
            // TimeUnit conversion truncates, so sub-unit remainders are lost: 1_999 ns at this
            // scale would become "1u".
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

    override fun convert(value: Any?): Any {
        // Numbers with no matching constant map to UNRECOGNIZED, so this never returns null.
        var status: MappedEnum? = MappedEnum.forNumber(value as Int)
        if (status == null) {
            status = MappedEnum.UNRECOGNIZED
        }

        return status
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeySerialization): CryptoKey {
        if ((serialization.typeUrl as String) != "type.googleapis.com/google.crypto.tink.KmsAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey")
        }
        try {
            val keyProto = KmsAeadKeyProto.parseFrom(serialization.value as ByteSequence, ExtensionRegistry.EMPTY)
            // Only version 0 is accepted.
            if (keyProto.version() != 0) {
                throw GeneralSecurityException("KmsAeadKey are only accepted with version 0, got $keyProto")
            }
            val keyUri = keyProto.params().keyUri()
            val prefix = serialization.outputPrefixType as OutputPrefix
            val variant: KeyVariant
            // Only TINK and RAW prefixes are accepted; any other output prefix is rejected.
            if (prefix == OutputPrefix.TINK) {
                variant = KeyVariant.TINK
            } else {
                if (prefix != OutputPrefix.RAW) {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefix")
                }
                variant = KeyVariant.NO_PREFIX
            }
            return KmsAeadKey.create(KmsAeadSettings(keyUri, variant), serialization.idRequirement as Int?)
        } catch (e: ProtocolParseException) {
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

    override fun parseTimeout(str: String): Any {
        Checks.require("empty timeout", str.length > 0)
        // Up to 8 digits plus one unit letter; a lone letter leaves an empty number, and toLong
        // then throws NumberFormatException.
        Checks.require("bad timeout format", str.length <= 9)
        val j2 = str.substring(0, str.length - 1).toLong()
        val charAt = str[str.length - 1]
        val nanos: Long
        // Unit letters are case-sensitive: 'M' is minutes and 'm' is milliseconds. For example,
        // "100m" is 100_000_000 ns.
        if (charAt == 'H') {
            // TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing, e.g. for large
            // hour counts.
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

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(
        packageManager: PackageManager,
        str: String
    ): Array<Signature>? {
        return packageManager.getPackageInfo(str, 64).signatures
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParameters): KeyHandle {
        val xAesGcmSettings = parameters as XAesGcmSettings
        val outputPrefix = AesGcmKeyRegistry.toOutputPrefixType(xAesGcmSettings.variant)
        val formatBuilder = ProtoDataHolder.newBuilder()
        val paramsBuilder = XAesGcmParamsProto.newBuilder()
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
        val set = container.setOf(QualifiedType.of(LibraryComponent::class.java))
        return LibraryComponentSet(set)
    }

    suspend fun syncPurchases(purchases: List<Pair<String, String>>): Any {
        val payload = JSONObject()
        val array = JSONArray()
        // Only the first five purchases are sent. An empty list still makes the request.
        for (purchase in purchases.take(5)) {
            val productId = purchase.first
            val purchaseToken = purchase.second
            array.put(JSONObject().put("productId", productId).put("purchaseToken", purchaseToken))
        }
        val body = payload.put("purchases", array).toString()

        // the second attempt forces a fresh ID token after a 401
        var attempt = 0
        var responseBody = ""
        while (true) {
            // At most two requests: the first uses the cached ID token, and the second, made only
            // after a 401, forces a refresh.
            if (attempt >= 2) {
                return SyncUnavailable
            }
            val token: String? = try {
                FirebaseAuth.getInstance().currentUser?.getIdToken(attempt == 1)?.await()?.token
            } catch (exception: Exception) {
                null
            }
            // No signed-in user or a failed token fetch ends the sync instead of sending an
            // unauthenticated request.
            if (token == null) {
                return SyncUnavailable
            }
            val response = try {
                syncBilling(body, token)
            } catch (exception: Exception) {
                return SyncUnavailable
            }
            val status = response.first
            if (status == 200) {
                responseBody = response.second
                break
            }
            // Any status other than 200 or 401 ends the sync without a retry.
            if (status != 401) {
                return SyncUnavailable
            }
            attempt++
        }

        val empty = purchases.isEmpty()
        val json = try {
            JSONObject(responseBody)
        } catch (exception: Exception) {
            return SyncUnavailable
        }
        // Outcomes: "verified" true gives SyncVerified and "verified" false gives SyncRejected.
        // With the key absent, an empty purchase list gives SyncRejected and a non-empty one gives
        // SyncUnavailable.
        val has = json.has("verified")
        if (has) {
            try {
                if (json.optBoolean("verified", false)) {
                    return SyncVerified
                }
            } catch (exception: Exception) {
                return SyncUnavailable
            }
        } else if (!empty) {
            return SyncUnavailable
        }
        return SyncRejected
    }

    override fun resolveAdapter(messageLite: Class<*>): SchemaInfo {
        // Always throws.
        throw IllegalStateException("This should never be called.")
    }

    override fun canRegisterClass(cls: Class<*>): Boolean {
        // Only kind 5 registers classes, and then only LiteMessage subclasses.
        when (kind) {
            5 -> {
                return LiteMessage::class.java.isAssignableFrom(cls)
            }

            else -> {
                return false
            }
        }
    }

    override fun messageInfoFor(cls: Class<*>): MessageInfo {
        if (!LiteMessage::class.java.isAssignableFrom(cls)) {
            throw IllegalArgumentException("Unsupported message type: " + cls.name)
        }
        try {
            return LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage::class.java)).dynamicMethod(3, null) as MessageInfo
        }
        catch (exception: Exception) {
            // Any reflective failure is wrapped along with the class name.
            throw RuntimeException("Unable to get message info for " + cls.name, exception)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: CryptoKey): KeySerialization {
        val access = SecretAccess.INSTANCE
        val sivKey = key as SivKey
        val keyBuilder = SivKeyProto.newBuilder()
        val keyBytes = sivKey.keyBytes.toByteArray(access)
        val keyValue = ByteSequence.copyFrom(keyBytes, 0, keyBytes.size)
        keyBuilder.copyOnWrite()
        SivKeyProto.setKeyValue(keyBuilder.instance as SivKeyProto, keyValue)
        val serializedKey = (keyBuilder.build() as SivKeyProto).toByteString()
        val materialType = KeyMaterial.SYMMETRIC
        val variant = sivKey.parameters.variant
        val prefixes = SivVariants.OUTPUT_PREFIXES
        // Variants with no output-prefix mapping cannot be serialized.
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
        var keyManagerFactoryInstance: KeyManagerFactory? = null

        @JvmField
        val KIND_ONE: KeyManagerFactory = KeyManagerFactory(1)

        @JvmField
        val KIND_THREE: KeyManagerFactory = KeyManagerFactory(3)

        @JvmField
        val KIND_FIVE: KeyManagerFactory = KeyManagerFactory(5)

        /**
         * Synchronized so concurrent first calls still create a single kind-0 instance.
         */
        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (keyManagerFactoryInstance == null) {
                keyManagerFactoryInstance = KeyManagerFactory(0)
            }
        }

        @JvmStatic
        fun postRooms(
            str: String,
            str2: String
        ): Pair<Int, String> {
            val url = URL("https://app.example/app/api/rooms")
            require(url.protocol == "https" && url.host == "app.example") { "blocked host" }
            val httpURLConnection = url.openConnection() as HttpURLConnection
            try {
                httpURLConnection.requestMethod = "POST"
                // A 3xx is returned as the status code rather than followed, so the bearer header
                // is only sent to this host.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.connectTimeout = 12000
                httpURLConnection.readTimeout = 20000
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Authorization", "Bearer $str2")
                httpURLConnection.outputStream.use { it.write(str.toByteArray(Charsets.UTF_8)) }
                val responseCode = httpURLConnection.responseCode
                // Non-2xx bodies come from errorStream, which can be null; that case yields an
                // empty string.
                val inputStream = if (responseCode in 200..299) {
                    httpURLConnection.inputStream
                }
                else {
                    httpURLConnection.errorStream
                }
                val text = if (inputStream == null) {
                    ""
                }
                else {
                    // The body is capped at 32768 characters.
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { it.readText().take(32768) }
                }
                return Pair(responseCode, text)
            }
            finally {
                // disconnect runs even when writing or reading throws.
                httpURLConnection.disconnect()
            }
        }

        @JvmStatic
        fun newBufferPool(i: Int): SizedBufferPool {
            // Clamps the requested size to [4096, 1048576]: 100 becomes 4096, and 2_000_000
            // becomes 1_048_576.
            val min = Math.min(1048576, Math.max(4096, i))
            return SizedBufferPool(BufferFactory(), min)
        }

        @JvmStatic
        fun newBackoffPolicy(): BackoffPolicy {
            // The first delay is 1 s, growing by a factor of 1.6 with 0.2 jitter and capped at 2
            // minutes. Without the cap and jitter that is 1 s, 1.6 s, 2.56 s, and so on.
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
        @Throws(IOException::class)
        fun syncBilling(
            str: String,
            str2: String
        ): Pair<Int, String> {
            val url = URL("https://app.example/app/api/billing/sync")
            require(url.protocol == "https" && url.host == "app.example") { "blocked host" }
            val httpURLConnection = url.openConnection() as HttpURLConnection
            try {
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.connectTimeout = 15000
                httpURLConnection.readTimeout = 30000
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Authorization", "Bearer $str2")
                httpURLConnection.outputStream.use { it.write(str.toByteArray(Charsets.UTF_8)) }
                val responseCode = httpURLConnection.responseCode
                val inputStream = if (responseCode in 200..299) {
                    httpURLConnection.inputStream
                }
                else {
                    httpURLConnection.errorStream
                }
                val text = if (inputStream == null) {
                    ""
                }
                else {
                    // The billing body is capped at 16384 characters.
                    BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { it.readText().take(16384) }
                }
                return Pair(responseCode, text)
            }
            finally {
                httpURLConnection.disconnect()
            }
        }

        @JvmStatic
        fun scheduleDailyReminder(
            context: Context,
            reminderTime: ReminderTime
        ) {
            try {
                // Any unique work under this name is cancelled first, so switching to alarms, or
                // to OFF, never leaves a second reminder running.
                WorkManagerProvider.getInstance(context).cancelUniqueWork("alvalio_daily_reminder")
            }
            catch (throwable: Throwable) {
                // older scheduling may not exist; nothing to cancel
            }

            if (reminderTime == ReminderTime.OFF) {
                val alarmManager = context.getSystemService("alarm") as? AlarmManager
                if (alarmManager != null) {
                    try {
                        // Cancel only matches a PendingIntent built with the same request code and
                        // an equal intent (component and action). These must stay in step with
                        // whatever schedules the alarm.
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                context,
                                3001,
                                Intent(context, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.FAITH"),
                                201326592
                            )
                        )
                    }
                    catch (throwable: Throwable) {
                        // cancelling is best effort
                    }
                }
                return
            }
            // MIDDAY fires at half past the hour; every other time fires on the hour.
            val minute = if (reminderTime == ReminderTime.MIDDAY) 30 else 0
            AlarmScheduler.scheduleDaily(context, "com.alvalio.app.alarm.FAITH", reminderTime.hour, minute)
        }

        @JvmStatic
        fun sizeOf(fields: UnknownFields): Int {
            return fields.serializedSize()
        }

        /** Reads one unknown field from [reader] into [obj]; returns false at an end-group tag. */
        @JvmStatic
        fun mergeField(i: Int, reader: FieldReader, obj: Any?): Boolean {
            // A tag is fieldNumber << 3 | wireType, as in the protobuf wire format. For example,
            // field 7 with wire type 2 is tag 58.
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
                val group = UnknownFields.newInstance()
                // For field 7 the group starts with tag 59 and must end with tag 60.
                val startTag = fieldNumber shl 3
                val endTag = startTag or 4
                val depth = i + 1
                // Nesting is capped at 100 levels so deeply nested groups cannot exhaust the
                // stack.
                if (depth >= 100) {
                    throw ProtocolParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                // Int.MAX_VALUE from nextField marks end of input. The inner call returns false at
                // an end-group tag, which stops the loop.
                while (reader.nextField() != Int.MAX_VALUE && mergeField(depth, reader, group)) {
                    // fields are merged into the group until its end tag or end of input
                }
                // The loop may also stop at end of input, so the last tag must be this group's end
                // tag.
                if (endTag != reader.tag) {
                    throw ProtocolParseException("Protocol message end-group tag did not match expected tag.")
                }
                // The finished group is frozen before being stored.
                if (group.isMutable) {
                    group.isMutable = false
                }
                (obj as UnknownFields).storeField(startTag or 3, group)
                return true
            } else if (wireType == 4) {
                // An end-group tag at depth 0 has no open group to close.
                if (i == 0) {
                    throw ProtocolParseException("Protocol message end-group tag did not match expected tag.")
                }
                return false
            } else if (wireType == 5) {
                reader.requireWireType(5)
                val value = codedInput.readFixed32()
                (obj as UnknownFields).storeField(5 or (fieldNumber shl 3), value)
                return true
            } else {
                throw ProtocolParseException.invalidWireType()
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
            // EMPTY is a shared instance compared by identity; it is replaced with a fresh one
            // before any write, so writes never reach other messages.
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
