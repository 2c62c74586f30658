package unnamed

import android.content.Context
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
 * The value picks the branch in getPrimitive (26) and create (24); every other value takes the
 * second branch of each.
 */
class CommonUtils(val value: Int) : CloseGuard, ByteArrayCopier, ClockSource, ExtensionMarker, IndexedChecker, FlagReader, WireWriter, ProviderFactory, SuccessContinuation<Any?, Bundle?>, Hasher, ConfigIntReader, Parser, KeyFactory2, KeyCreator, PrimitiveFactory2 {

    @Throws(GeneralSecurityException::class)
    override fun getPrimitive(key: KeyFormatParams): MetadataBuilder = when (value) {
        26 -> {
            val access = StepTrustHelper.DEFAULT
            val chaChaKey = key as ChaChaKeyFormat
            val builder = ChaChaKeyProto.newBuilder()
            val bytes = chaChaKey.keyBytes.toByteArray(access)
            val keyValue = ByteSequence.copyOf(bytes, 0, bytes.size)
            builder.prepareWrite()
            ChaChaKeyProto.setKeyValue(builder.message as ChaChaKeyProto, keyValue)
            MetadataBuilder.create(
                "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                (builder.build() as ChaChaKeyProto).toBytes(),
                KeyMaterialKind.SYMMETRIC,
                ChaChaVariantMapper.toOutputPrefix(chaChaKey.parameters.variant),
                chaChaKey.idRequirement
            )
        }
        else -> {
            val publicKey = key as EciesPublicKeyFormat
            MetadataBuilder.create(
                "type.googleapis.com/google.crypto.tink.HpkePublicKey",
                HpkeProtoConverter.toProto(publicKey).toBytes(),
                KeyMaterialKind.ASYMMETRIC_PUBLIC,
                HpkeProtoConverter.toOutputPrefix(publicKey.parameters.variant),
                publicKey.idRequirement
            )
        }
    }

    companion object {
        @JvmField
        val ONE = CommonUtils(1)
        @JvmField
        val TWO = CommonUtils(2)
        @JvmField
        val FOUR = CommonUtils(4)
        @JvmField
        val SIX = CommonUtils(6)
        @JvmField
        val TWENTY = CommonUtils(20)

        // Throws when the nanoseconds or seconds of a timestamp are out of range
        @JvmStatic
        fun validateTimestamp(nanos: Int, seconds: Long) {
            // Valid nanoseconds run from 0 to 999999999; a full second must be carried into
            // seconds.
            if (nanos < 0 || nanos >= 1000000000)
                throw IllegalArgumentException("Timestamp nanoseconds out of range: $nanos")
            // The lower bound is inclusive and the upper is exclusive, so seconds equal to
            // 253402300800 fail.
            if (-62135596800L > seconds || seconds >= 253402300800L)
                throw IllegalArgumentException("Timestamp seconds out of range: $seconds")
        }

        @JvmStatic
        fun classifyMetric(
            type: MetricType,
            value: Double,
            secondary: Double?,
            isMale: Boolean,
            heightCm: Int,
            isPregnant: Boolean
        ): MetricAdvice? = when (type.ordinal) {
            // BMI from weight in pounds and height in centimetres
            0 -> {
                // BMI is computed only for heights of 100 to 230 cm and a positive weight;
                // otherwise the result is null.
                val bmi = if (100 <= heightCm && heightCm < 231 && !(value <= 0.0)) {
                    val heightM = heightCm / 100.0
                    // The factor converts pounds to kilograms. For example, 150 lb at 170 cm gives
                    // 68.04 / 2.89 = 23.5, which is the healthy range.
                    0.45359237 * value / (heightM * heightM)
                } else null
                if (bmi == null) null
                else {
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is.
                    val text = String.format(Locale.US, "%.1f", bmi)
                    // The branches are checked in order, so obesity is tested before overweight,
                    // and underweight is reached only below 25.
                    when {
                        bmi >= 30.0 -> MetricAdvice(2, "BMI $text (obesity range).")
                        bmi >= 25.0 -> MetricAdvice(2, "BMI $text (overweight range).")
                        bmi < 18.5 -> MetricAdvice(2, "BMI $text (underweight range).")
                        else -> MetricAdvice(1, "BMI $text (healthy range).")
                    }
                }
            }
            // Waist size in inches
            1 -> {
                val highCutoff = if (isMale) 40 else 35
                // The comparison is strict, so a waist exactly at the cutoff counts as healthy.
                if (value > highCutoff)
                    MetricAdvice(2, "Above $highCutoff inches, which raises heart and diabetes risk.")
                else MetricAdvice(1, "In a healthy range.")
            }
            // Blood pressure: systolic in value, diastolic in secondary
            2 -> {
                // A missing diastolic reading becomes 0, so only the systolic value can trigger a
                // category.
                val diastolic = secondary ?: 0.0
                // The pregnancy branches come first so they win over the general thresholds. The
                // first matching branch decides.
                when {
                     isPregnant && (value >= 160.0 || diastolic >= 110.0) ->
                        MetricAdvice(4, "Very high for pregnancy or after birth. Call your doctor, midwife or labor and delivery now. Call 911 if you also have a severe headache, vision changes, chest pain, trouble breathing, confusion or a seizure.")
                     isPregnant && (value >= 140.0 || diastolic >= 90.0) ->
                        MetricAdvice(3, "High for pregnancy or after birth. Call your doctor or midwife today, and sooner if you have a headache, vision changes, belly pain or swelling of the face or hands.")
                     // The thresholds here are strict (above 180 or 120), while those below are
                     // inclusive.
                     value > 180.0 || diastolic > 120.0 ->
                        MetricAdvice(4, "Very high. If you also have chest pain, shortness of breath, weakness or trouble speaking, call 911. Otherwise, wait a few minutes, check again, and call your doctor today.")
                     value >= 140.0 || diastolic >= 90.0 -> MetricAdvice(3, "High (stage 2). See your doctor soon.")
                     value >= 130.0 || diastolic >= 80.0 -> MetricAdvice(3, "High (stage 1). Worth talking to your doctor.")
                     value >= 120.0 -> MetricAdvice(2, "Elevated. Walking, less salt and less alcohol help.")
                     else         -> MetricAdvice(1, "Normal.")
                }
            }
            // Heart rate
            3 -> when {
                // The endpoints 100 and 50 fall in the usual range.
                value > 100.0 -> MetricAdvice(3, "Above the usual range (60 to 100). Mention it to your doctor if it stays there.")
                value < 50.0  -> MetricAdvice(2, "Low. Common in fit people; see a doctor if you feel dizzy or faint.")
                else        -> MetricAdvice(1, "In the usual range.")
            }
            // Total cholesterol
            4 -> when {
                value >= 240.0 -> MetricAdvice(3, "High.")
                value >= 200.0 -> MetricAdvice(2, "Borderline high.")
                else         -> MetricAdvice(1, "Desirable.")
            }
            // LDL cholesterol
            5 -> when {
                value >= 190.0 -> MetricAdvice(3, "Very high. Talk to your doctor.")
                value >= 160.0 -> MetricAdvice(3, "High.")
                value >= 130.0 -> MetricAdvice(2, "Borderline high.")
                value >= 100.0 -> MetricAdvice(2, "Near optimal.")
                else         -> MetricAdvice(1, "Optimal.")
            }
            // HDL cholesterol
            6 -> when {
                // A value of 60 or more is good whatever the sex. The low cutoff is 40 for males
                // and 50 otherwise.
                value >= 60.0 -> MetricAdvice(1, "Good: this is the protective kind.")
                value < (if (isMale) 40 else 50) ->
                    MetricAdvice(2, "Low. Exercise is one of the best ways to raise it.")
                else -> MetricAdvice(1, "Fine.")
            }
            // Fasting glucose
            7 -> when {
                value >= 126.0 -> MetricAdvice(3, "In the diabetes range. See your doctor.")
                value >= 100.0 -> MetricAdvice(2, "In the prediabetes range. Walking after meals helps.")
                else         -> MetricAdvice(1, "Normal.")
            }
            // HbA1c
            8 -> when {
                value >= 6.5 -> MetricAdvice(3, "In the diabetes range. See your doctor.")
                value >= 5.7 -> MetricAdvice(2, "In the prediabetes range.")
                else -> MetricAdvice(1, "Normal.")
            }
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun classifyBloodPressure(systolic: Double, diastolic: Double?, isPregnant: Boolean): MetricAdvice? =
            classifyMetric(MetricType.BP, systolic, diastolic, true, 0, isPregnant)

        @JvmStatic
        fun getBrowserSignInPrefs(context: Context, appName: String): SharedPreferences = context.getSharedPreferences(
            "com.google.firebase.auth.internal.browserSignInSessionStore.$appName",
            Context.MODE_PRIVATE
        )

        @JvmStatic
        fun clearPreferences(prefs: SharedPreferences) {
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            prefs.edit().run {
                for (key in prefs.all.keys) {
                    remove(key)
                }
                apply()
            }
        }

        @JvmStatic
        fun releaseResources(objectToBeReleased: Any?) {
            (objectToBeReleased as ReleasableHolder).releasable.close()
        }

        // Always throws
        @JvmStatic
        fun throwOnGroupEntry(output: PendingIntentRunnable, entry: Map.Entry<*, *>) {
            // If the key is not a FieldType, the cast throws ClassCastException before the
            // NullPointerException.
            val key = entry.key as FieldType
            val group = WireFieldType.GROUP
            key.javaClass
            throw NullPointerException()
        }
    }

    override fun then(result: Any?): Task<Bundle?> {
        val bundle = result as Bundle?
        val status = MessengerRpc.status
        // A bundle with the "google.messenger" key resolves to null; a null bundle also passes
        // through as null.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else Tasks.forResult(bundle)
    }

    // Keeps the first and last 512 frames of an overly long stack trace
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // An array of up to 1024 frames is returned as the same array, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // For example, 2000 frames keep indices 0 to 511 and 1488 to 1999.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    @Throws(GeneralSecurityException::class)
    override fun create(parameters: Condition2): KeyHandle = when (value) {
        24 -> {
            val format = parameters as AesEaxKeyFormat
            val prefix = AesEaxHelper.prefixFor(format.variant)
            val builder = DaoConfig.newBuilder()
            val params = AesEaxHelper.ivFor(format)
            builder.prepareWrite()
            DaoConfig.setHeader(builder.message as DaoConfig, params)
            builder.prepareWrite()
            DaoConfig.setKeySize(builder.message as DaoConfig, format.keySize)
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
     * Each call builds a new StepTrustHelper.
     */
    override fun get(): Any = StepTrustHelper(12)

    @Throws(GeneralSecurityException::class)
    override fun deriveKey(serialization: KeyHandle): Condition2 {
        val typeUrl = serialization.typeUrl as String
        // The type URL is checked before parsing, and a mismatch throws IllegalArgumentException
        // rather than GeneralSecurityException.
        if (typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: $typeUrl")
        }
        val format = try {
            RecordMessage.parse(serialization.value as ByteSequence?, ExtensionRegistryHolder.EMPTY)
        } catch (exception: ProtoParseException) {
            // A parse failure is rethrown as GeneralSecurityException with the cause attached.
            throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", exception)
        }
        // Only version 0 is accepted, even when the bytes parse.
        if (format.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val builder = AesGcmSivParams.builder()
        builder.setKeySize(format.getKeySize())
        builder.variant = Variant.fromPrefix(serialization.outputPrefix as PrefixKind?)
        return builder.build()
    }

    override fun accepts(item: Any?): Boolean = (item as Condition).isSatisfied()

    @Throws(GeneralSecurityException::class)
    override fun parseKmsKey(c: MetadataBuilder): KeyFormatParams {
        // A wrong type URL throws IllegalArgumentException outside the try block.
        if ((c.typeUrl as String) != "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey")
        }
        try {
            val keyProto = SettingsMessage3.parse(c.value as ByteSequence?, ExtensionRegistryHolder.EMPTY)
            if (keyProto.getVersion() != 0) {
                throw GeneralSecurityException(
                    "KmsEnvelopeAeadKeys are only accepted with version 0, got $keyProto")
            }
            val params = keyProto.getParams()
            val prefix = c.outputPrefix as PrefixKind?
            var accepted = PrefixKind.TINK
            if (prefix !== accepted) {
                accepted = PrefixKind.RAW
                if (prefix !== accepted) {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefix")
                }
            }
            return KmsEnvelopeAeadKeyProto.create(
                KmsParamsFactory.create(params, accepted),
                c.idRequirement as Int?)
        }
        catch (exception: ProtoParseException) {
            // Only proto parse errors are wrapped here; the version and prefix errors propagate
            // unchanged.
            throw GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", exception)
        }
    }

    override fun rank(item: Any?): Int = (item as Condition).getPriority()

    override fun writeLengthDelimited(output: CodedOutput, length: Int, obj: Any?, offset: Int): Int {
        output.write(obj as ByteArray, offset, length)
        // This returns the offset just past the written bytes: for example, offset 10 with length
        // 5 gives 15.
        return offset + length
    }

    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray =
        Arrays.copyOfRange(bytes, offset, length + offset)

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun getLocalFlag(context: Context, str: String): Int = FlagStore.readLocalFlag(context, str)

    override fun getFlagValue(context: Context, str: String, mcc: Boolean): Int = FlagStore.readFlag(context, str, mcc)

    override fun createProvider(container: ComponentLookup): Any {
        return KeyedProvider(container.get(ProviderKey::class.java))
    }

    suspend fun sendHeartEvents(context: Context, voiceId: String, list: List<String>, delayMillis: Long): Boolean {
        // If no session is available, nothing is played and the result is false.
        val session = VoicePlayer.ensureVoiceDefaults(context, "af_heart", voiceId) ?: return false
        // An empty list plays nothing and still returns true.
        list.forEachIndexed { index, text ->
            // Plays the translated line when translation applies, else the original text
            if (!(LanguageManager.isSpanish() && VoicePlayer.playVoiceClip(session, Translator.translate(text)))) {
                VoicePlayer.playVoiceClip(session, text)
            }
            // Pauses between lines, not after the last one
            if (index < list.lastIndex) {
                delay(delayMillis)
            }
        }
        return true
    }
}
