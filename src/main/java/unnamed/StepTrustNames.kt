// Names the Kotlin callers use for StepTrustHelper's members and its trust state.
package unnamed

import android.content.Context

typealias DeviceVerdict = TrustState

val StepTrustHelper.Companion.DEFAULT: StepTrustHelper get() = StepTrustHelper.SECRET_KEY_ACCESS

val StepTrustHelper.Companion.kindFour: StepTrustHelper get() = StepTrustHelper.KIND_FOUR

/**
 * Supplies System.currentTimeMillis() as the second argument, so the stored key is read against
 * the time of this call.
 */
fun StepTrustHelper.Companion.readStoredKey(context: Context): String? = readStoredKey(context, System.currentTimeMillis())

/**
 * Runs [interval] through this instance's runWithTrust, which hands it a Boolean.
 */
suspend fun <T> StepTrustHelper.runGated(application: Context, interval: suspend (Boolean) -> T): T = runWithTrust(application, interval)

/**
 * The companion form always goes through KIND_FOUR, whichever instance the caller might expect.
 */
suspend fun <T> StepTrustHelper.Companion.runGated(context: Context, block: suspend (Boolean) -> T): T = StepTrustHelper.KIND_FOUR.runWithTrust(context, block)
