/*
 * Uses one StartedApp to open preg_tools and run three cases in order on the same screen. Each
 * case checks both the text shown and what was stored: the kick count and contraction data in the
 * "preg_tools" SharedPreferences, and the appointment through HistoryRepository.load. assertAll
 * then checks the recorded cases.
 */
package unnamed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** preg_tools, opened in the started app: a kick count, a timed contraction and an appointment are kept and shown. */
@RunWith(RobolectricTestRunner::class)
class PregToolsTest {
    @Test
    fun pregnancyToolsKeepWhatIsLogged() = with(StartedApp()) {
        val prefs = context.getSharedPreferences("preg_tools", 0)
        case("a kick count is started and a kick counted") {
            open("preg_tools")
            // The kick line shows the count after "  ·  ", and the same count is stored under
            // k_count.
            press("Start") && shows("Kick") && press("Kick") && waits { it.endsWith("  ·  1") } && prefs.getInt("k_count", 0) == 1
        }
        case("a contraction is timed and kept") {
            // Stopping resets c_start to 0. The contraction list is stored encrypted, and once
            // decrypted it holds a comma-separated record.
            press("Start") && shows("Stop") && press("Stop") && waits { " – " in it } && prefs.getLong("c_start", -1L) == 0L &&
                KeystoreEncryptedSerializer.decryptString(prefs.getString("contr", null)).orEmpty().contains(",")
        }
        case("an appointment is added") {
            // The appointment is shown as the date followed by two spaces and its title, and
            // HistoryRepository returns it as a single date and title pair.
            type("YYYY-MM-DD", "2027-01-15") && type("Appointment", "Ultrasound") && press("Add") &&
                waits { it.endsWith("  Ultrasound") } && HistoryRepository.load(context) == listOf("2027-01-15" to "Ultrasound")
        }
        assertAll()
    }
}
