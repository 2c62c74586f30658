package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

/**
 * What the start-up tamper check reads (the app's signing certificates, the names of hooking
 * libraries to look for in the process's memory maps) and the flag it raises.
 */
object DebugFlags {
    /**
     * Lower-case parts of library paths that hooking frameworks map into a process. "gmain" is
     * also the name of an ordinary GLib thread, so the check counts it only next to a frida mapping.
     */
    val hookMarkers = listOf("frida-agent", "frida-gadget", "gmain", "xposed", "lsposed", "substrate")

    /** Raised by the start-up check once; reports send it along. */
    @Volatile var tampered = false

    /**
     * The encoded certificates the installed package is signed with: the current signers, or the
     * whole rotation history when the package has a single signer.
     */
    fun signingCertificates(context: Context): List<ByteArray> {
        val pm = context.packageManager
        val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                ?: return emptyList()
            if (info.hasMultipleSigners()) info.apkContentsSigners else info.signingCertificateHistory
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures.orEmpty().map { it.toByteArray() }
    }
}
