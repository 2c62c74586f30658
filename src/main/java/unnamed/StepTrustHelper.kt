package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.MultiProcessDataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Arrays
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the locally stored trust facts ("step_trust" preferences) and the step limits derived
 * from them. The [kind] selects which of the shared behaviours an instance provides.
 */
class StepTrustHelper(@JvmField val kind: Int) {

    companion object {
        @JvmField
        val KIND_ONE = StepTrustHelper(1)

        @JvmField
        val KIND_THREE = StepTrustHelper(3)

        @JvmField
        val KIND_FOUR = StepTrustHelper(4)

        /** Token passed where access to secret key material is required. */
        @JvmField
        val SECRET_KEY_ACCESS = StepTrustHelper(5)

        /** Names the Java Tink copies use for [SECRET_KEY_ACCESS]. */
        @JvmField
        val kindFive = SECRET_KEY_ACCESS

        @JvmField
        val instance = SECRET_KEY_ACCESS

        @JvmField
        val KIND_SIX = StepTrustHelper(6)

        @JvmField
        val KIND_TWENTY = StepTrustHelper(20)

        private const val PREFS = "step_trust"
        private const val KEY_AT = "at"
        private const val KEY_KEY = "key"
        private const val KEY_CAP = "cap"
        private const val KEY_TIER = "tier"
        const val TIER_BLOCKED = "blocked"

        /** Shortest stored key that is accepted. */
        private const val MIN_KEY_LEN = 32

        /** How long a granted vouch stays valid. */
        private const val VOUCH_TTL_MS = 7L * 24 * 60 * 60 * 1000 // 7 days

        /**
         * Clamps [steps] to the number of steps allowed since [startDate]: one daily cap per elapsed
         * day plus two, but at most [maxDays] caps.
         */
        @JvmStatic
        fun computeAllowance(
            context: Context,
            steps: Long,
            startDate: String,
            maxDays: Int,
            useServerCap: Boolean
        ): Long {
            val now = System.currentTimeMillis()
            val serverCap = context.applicationContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_CAP, -1)
            val recently = isVouchedRecently(context, now)
            // Default daily cap, lower after a fixed cutoff time.
            var dailyCap = if (now < 1797292800000L) 35_000 else 15_000
            if (serverCap >= 0) {
                // A stored cap of -1 means none is stored. The server cap replaces the default
                // only when the caller allows it and a vouch is recent. Otherwise it can only
                // lower the default, never raise it.
                dailyCap = if (!useServerCap || !recently) minOf(serverCap, dailyCap) else serverCap
            }
            // The date must be ISO yyyy-MM-dd. It is taken as UTC midnight, not local midnight.
            val sinceStart: Long? = try {
                now - LocalDate.parse(startDate).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            } catch (e: Exception) {
                null
            }
            var limit = 0L
            // Start dates up to 54,000,000 ms (15 hours) in the future still get an allowance.
            // Anything further ahead, and any unparsable date, leaves the limit at 0, so the
            // result is 0.
            if (sinceStart != null && sinceStart > -54_000_000L) {
                // A slightly future start counts as day -1, which gives one daily cap. Otherwise
                // whole elapsed UTC days are counted. For example, 2.5 days since start gives days
                // = 2.
                val days = if (sinceStart < 0L) -1L else sinceStart / 86_400_000L
                // With days = 2, maxDays = 7 and dailyCap = 15,000, the limit is min(4, 7) *
                // 15,000 = 60,000. A negative maxDays makes the limit negative, and coerceIn then
                // throws, so callers must pass maxDays >= 0.
                limit = minOf(days + 2, maxDays.toLong()) * dailyCap
            }
            // Negative step counts become 0, and counts above the limit become the limit.
            return steps.coerceIn(0L, limit)
        }

        /** Uses the multi-process factory when its native counter library can be loaded. */
        @JvmStatic
        fun <T> createDataStore(
            serializer: Serializer<T>,
            handler: ReplaceFileCorruptionHandler<T>,
            scope: CoroutineScope,
            produceFile: () -> File
        ): DataStore<T> {
            // If the native counter library loads, the multi-process factory is used. If loading
            // fails or is refused, the result is a single-process store built from the same
            // arguments.
            try {
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                return DataStoreFactory.create(serializer, handler, emptyList(), scope, produceFile)
            } catch (e: SecurityException) {
                return DataStoreFactory.create(serializer, handler, emptyList(), scope, produceFile)
            }
            return MultiProcessDataStoreFactory.create(serializer, handler, emptyList(), scope, produceFile)
        }

        /** True if the last granted vouch is still within the allowed time-to-live window. */
        @JvmStatic
        fun isVouchedRecently(context: Context, now: Long): Boolean {
            val lastUpdate = context.applicationContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(KEY_AT, 0L)
            // A stored time of 0 means no vouch was ever recorded. A time later than now gives a
            // negative difference and is not recent. The 7-day bound (604,800,000 ms) is
            // inclusive.
            return lastUpdate > 0 && now - lastUpdate in 0..VOUCH_TTL_MS
        }

        /** Returns the stored key if the vouch is still valid and the key is long enough; otherwise `null`. */
        @JvmStatic
        fun readStoredKey(context: Context, now: Long): String? {
            // A stored key is ignored once the vouch has expired, even though it is still in
            // preferences.
            if (!isVouchedRecently(context, now)) return null
            return context.applicationContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_KEY, null)
                ?.takeIf { it.length >= MIN_KEY_LEN }
        }

        /** Returns the current trust state. */
        @JvmStatic
        fun getTrustState(context: Context): TrustState {
            val now = System.currentTimeMillis()
            val tier = context.applicationContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_TIER, "")
            // The order matters. The blocked tier overrides everything, even a valid key. READY
            // needs both a recent vouch and a key of at least 32 characters.
            return when {
                tier == TIER_BLOCKED -> TrustState.BLOCKED
                readStoredKey(context, now) != null -> TrustState.READY
                // Reaching this branch with a recent vouch means the key is missing or shorter
                // than 32 characters. That case is reported as NOT_VOUCHED, not UNKNOWN.
                !isVouchedRecently(context, now) -> TrustState.UNKNOWN
                else -> TrustState.NOT_VOUCHED
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun requireAccess(access: StepTrustHelper?) {
            // A null token means the caller has no access to secret key material, so the call is
            // refused.
            if (access == null) {
                throw GeneralSecurityException("SecretKeyAccess is required")
            }
        }
    }

    /** Returns the stored key if it is still valid; otherwise `null`. */
    fun getStoredKey(context: Context): String? {
        val now = System.currentTimeMillis()
        return readStoredKey(context, now)
    }

    override fun toString(): String = when (kind) {
        // Only kind 13 has a fixed name. Every other kind uses the default Object string.
        13 -> "internal:health-check-consumer-listener"
        else -> super.toString()
    }

    /**
     * Runs [block] with `true` while a valid key is stored. Falls back to `false` when there is no
     * key or the trusted call is rejected with a permission error.
     */
    suspend fun <T> runWithTrust(context: Context, block: suspend (Boolean) -> T): T {
        // The block may run twice: first with true, and again with false if the trusted call fails
        // with PERMISSION_DENIED. Side effects in the block must tolerate that retry.
        if (getStoredKey(context) != null) {
            try {
                return block(true)
            } catch (e: FirebaseFirestoreException) {
                // Only a permission error falls back. Any other FirebaseFirestoreException and any other exception
                // propagate unchanged.
                if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                    throw e
                }
            }
        }
        return block(false)
    }

    /** Hex SHA-256 of "key:value" using the stored key, or `null` when no valid key is stored. */
    fun keyedDigest(context: Context, value: String): String? {
        val key = getStoredKey(context) ?: return null
        // The output is 64 lowercase hex characters, two per digest byte. Changing the stored key
        // changes every digest.
        return MessageDigest.getInstance("SHA-256")
            .digest("$key:$value".toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
