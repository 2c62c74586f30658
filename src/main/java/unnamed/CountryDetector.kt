package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryDetector {
    /**
     * The country the phone is in, as an ISO 3166 code: the SIM's, else the mobile network's, else
     * the one of the device's locale.
     */
    fun detect(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val fromPhone = runCatching {
            telephony?.simCountryIso?.takeIf { it.isNotBlank() } ?: telephony?.networkCountryIso
        }.getOrNull()
        return (fromPhone?.takeIf { it.isNotBlank() } ?: Locale.getDefault().country).uppercase(Locale.ROOT)
    }
}
