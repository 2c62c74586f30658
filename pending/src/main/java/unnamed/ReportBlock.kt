/*
 * Builds a JSON report and posts it to /report. The report holds integrity flags, the rejected
 * step count, a hashed device id and per-day value pairs, plus a hardware key attestation chain
 * tied to a server nonce when attestation is allowed and succeeds. On a 200 reply with a JSON
 * body, it stores the server's cap, tier and key in the step_trust store and records send and
 * proof times in prefs. Then it subtracts exactly the reported steps and flags from the step_guard
 * store, the monitor and prefs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.spec.ECGenParameterSpec

suspend fun reportBlock(
    sentFlags: Set<String>, unknownFlags: Set<String>, steps: Long, context: Context,
    canAttest: Boolean, prefs: SharedPreferences, now: Long, baseUrl: String,
    monitor: NetworkFlagMonitor?, freshFlags: Set<String>, dayParts: Map<String, Pair<Number, Number>>
) {
    // The flags array is the set union of sentFlags and unknownFlags, so a flag in both is sent
    // once.
    val body = JSONObject()
        .put("flags", JSONArray((sentFlags + unknownFlags).toList()))
        .put("tampered", DebugFlags.tampered)
        .put("rejectedSteps", steps)
        .put("store", "web")
        .put("appVersion", "1.4.343")
    // Salted SHA-256 of ANDROID_ID as hex; empty when the id is missing or anything fails.
    val device = runCatching {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or blank ID gives an empty device value instead of a hash.
        if (id.isNullOrBlank()) {
            ""
        } else {
            MessageDigest.getInstance("SHA-256")
                .digest("alvalio-device|$id".toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }.getOrDefault("")
    body.put("device", device)
    // Each day key maps to a two-element array of both pair values truncated with Number.toInt,
    // e.g. Pair(1200.7, 3) becomes [1200, 3].
    body.put("days", JSONObject().also { jd ->
        dayParts.forEach { (day, pair) -> jd.put(day, JSONArray().put(pair.first.toInt()).put(pair.second.toInt())) }
    })
    // chain stays null and challenged stays false unless canAttest is set, the nonce passes the
    // pattern and the chain export succeeds.
    var chain: List<String>? = null
    var challenged = false
    lateinit var pendingNonce: String
    if (canAttest) {
        // The attempt time is saved before any network call, so it is recorded even when the nonce
        // request or the report fails.
        prefs.edit { putLong("proof_try", now) }
        // A failed GET or a reply without a nonce string yields an empty or unmatched value, which
        // the pattern below rejects, so no attestation is tried.
        pendingNonce = runCatching {
            JSONObject(TrustReporter.sendRequest("GET", "/nonce", baseUrl, null).second).optString("nonce")
        }.getOrDefault("")

        // Only 32 to 128 URL-safe characters are accepted, and these nonce bytes become the
        // attestation challenge.
        if (pendingNonce.matches(Regex("[A-Za-z0-9_-]{32,128}"))) {
            // Generates a throwaway attested key bound to the server nonce and exports its certificate chain.
            chain = runCatching {
                val challenge = pendingNonce.toByteArray()
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                // Any leftover entry under the same alias is removed first; a failure there is
                // ignored so generation still runs.
                runCatching { keyStore.deleteEntry("alvalio_attestation") }
                KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore"
                )
                    .apply {
                        initialize(
                            KeyGenParameterSpec.Builder("alvalio_attestation", KeyProperties.PURPOSE_SIGN)
                                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                                .setDigests(KeyProperties.DIGEST_SHA256)
                                .setAttestationChallenge(challenge).build()
                        )
                    }
                    .generateKeyPair()
                val certs = keyStore.getCertificateChain("alvalio_attestation")
                // The key is deleted right after its chain is read and is never used to sign
                // anything.
                runCatching { keyStore.deleteEntry("alvalio_attestation") }
                // Only chains of 2 to 8 certificates are sent.
                certs?.takeIf { it.size in 2..8 }?.map {
                    Base64.encodeToString(it.encoded, Base64.NO_WRAP)
                }
            }.getOrNull()

            val integrityToken: String? = null
            if (chain != null) {
                body.put("keyAttestation", JSONArray(chain))
            }
            if (integrityToken != null) {
                body.put("integrityToken", integrityToken)
            }
            // The nonce is echoed only alongside attestation data, and challenged marks this for
            // the proof timestamp below.
            if (chain != null || integrityToken != null) {
                body.put("nonce", pendingNonce)
                challenged = true
            }
        }
    }
    val (status, response) = TrustReporter.sendRequest("POST", "/report", baseUrl, body.toString())
    // A non-200 status or an unparseable body returns before any local state changes, so sent is
    // not updated and the flags and rejected steps stay stored.
    if (status != 200) return
    val json = runCatching { JSONObject(response) }.getOrNull() ?: return
    // A missing or blank key becomes null, which also blocks the proof timestamp below.
    val key = json.optString("key").takeUnless { it.isBlank() }
    // step_trust is written only when the reply has cap; the cap is clamped, e.g. -5 becomes 0 and
    // 50000 becomes 35000, and the tier is cut to 12 characters.
    if (json.has("cap")) {
        val cap = json.optInt("cap")
        val tier = json.optString("tier")
        val editor = ComposeHelpers.editSharedPreferences(0, context, "step_trust")
            .putInt("cap", cap.coerceIn(0, 35000))
            .putString("tier", tier.take(12))
            .putLong("at", now)
        // The key pattern allows 32 to 64 characters, narrower than the nonce range.
        if (key != null && key.matches(Regex("[A-Za-z0-9_-]{32,64}"))) {
            editor.putString("key", key)
        }
        // A blocked tier also asks this editor to remove the stored key in the same apply.
        if (tier == "blocked") editor.remove("key")
        editor.apply()
    }
    // A proof counts only when attestation data was sent and the server returned a key.
    prefs.edit { putLong("sent", now); if (challenged && key != null) putLong("proof", now) }
    // The reported rejected steps and unknown flags are consumed.
    synchronized(StepGuard) {
        val ag = context.applicationContext.getSharedPreferences(
            "step_guard", Context.MODE_PRIVATE,
        )
        // The stored count drops by the reported steps and is floored at zero, e.g. 70 stored and
        // 55 reported leaves 15, while 40 stored leaves 0.
        ag.edit { putLong("rej", (ag.getLong("rej", 0L) - steps).coerceAtLeast(0L)) }
    }
    // Each read-modify-write holds the StepGuard lock, so writers using that lock cannot
    // interleave between the read and the edit.
    synchronized(StepGuard) {
        val ag = context.applicationContext.getSharedPreferences(
            "step_guard", Context.MODE_PRIVATE,
        )
        // Only unknownFlags are removed, so flags stored after the report was built remain.
        val before = ag.getStringSet("flags", emptySet()) ?: emptySet()
        ag.edit { putStringSet("flags", before - unknownFlags) }
    }

    monitor?.apply {
        // Under the monitor's own lock, drops each monitored flag whose name was sent.
        synchronized(this) { flags.removeAll { it.name in sentFlags } }
    }
    // Skipped when freshFlags is empty; otherwise those flags are removed from prefs under the
    // TrustReporter lock.
    if (freshFlags.isNotEmpty()) synchronized(TrustReporter) {
        prefs.edit { putStringSet("flags", (prefs.getStringSet("flags", emptySet()) ?: emptySet()) - freshFlags) }
    }
}
