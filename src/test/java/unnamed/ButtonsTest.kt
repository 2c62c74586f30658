/*
 * Drives one started app through named cases made of taps, typing, intents and a WorkManager job.
 * Each case returns whether the expected text or launcher state appears, and assertAll checks them
 * together at the end. The cases run in order on one app and one screen stack, so a case can start
 * where the last one stopped, as the Cycle card case does after the pregnancy chip.
 */
package unnamed

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alvalio.app.data.BpReminderWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buttons and jobs across the screens, each checked by what the user sees or the system gets,
 * from one started app (the app's singletons stay bound to the first Application of the process).
 */
@RunWith(RobolectricTestRunner::class)
class ButtonsTest {
    @Test
    fun buttonsAndJobsReachWhatTheyName() = with(StartedApp()) {
        case("discreet icon swaps the launcher aliases") {
            val launchers = {
                context.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0)
                    .map { it.activityInfo.name }
            }
            // Switching on leaves the discreet alias as the only launcher, and switching off
            // leaves only the default one; the case needs both.
            SettingToggle(context, mutableStateOf<Any?>(false), 1).invoke(true)
            val on = launchers() == listOf("com.alvalio.app.DiscreetLauncher")
            SettingToggle(context, mutableStateOf<Any?>(true), 1).invoke(false)
            on && launchers() == listOf("com.alvalio.app.DefaultLauncher")
        }
        case("blood pressure reminder's tap opens its screen") {
            // Saves the reminder settings, then runs BpReminderWorker once with the am tag.
            BpReminderState.save(context, BpReminderSettings(true, 480, 1200))
            val request = OneTimeWorkRequest.Builder(BpReminderWorker::class.java).setInputData(Data.Builder().putString("tag", "am").build()).build()
            val work = WorkManager.getInstance(context).apply { enqueue(request) }
            // Waits up to 100 rounds for the work to finish before reading notification 1801.
            repeat(100) { if (work.getWorkInfoById(request.id).get()?.state?.isFinished != true) { idle(); Thread.sleep(50) } }
            val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1801)
            // Hands the notification's content intent to the running activity as a new intent.
            controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
            shows("Add a reading")
        }
        // Each hub tab gets an idle pass so its tools are drawn before the tool is pressed.
        case("Walk's Train tool opens its screen") { open("walk"); press(root(), "Train"); idle(); press(root(), "Strength log") && shows("Save lift") }
        case("Walk's Your data tool opens its screen") { open("walk"); press(root(), "Progress"); idle(); press(root(), "Statistics") && shows("Activity statistics") }
        case("cycle plan's Start a walk opens the walk session") { open("cycle"); press(root(), "Plan"); idle(); press(root(), "Start a walk \u2192") && shows("Press start and go. A new coaching tip appears every 3 minutes.") }
        case("a pray_about tile opens its topic") { open("pray_about"); press(root(), "Sickness and healing") && shows("Tell God plainly what is wrong and what you are afraid of.") }
        // After Add, a Remove control appears and the site is listed exactly once.
        case("site blocking's Add stores its status") { open("freedom_block"); type(root(), "Site to block", "example.org") && press(root(), "Add") && shows("Remove") && texts(root()).count { it == "example.org" } == 1 }
        case("Pregnancy goal chip keeps the cycle screen") { open("cycle"); press(root(), "\uD83E\uDD30 Pregnancy") && shows("\uD83E\uDD30 Pregnancy tools") }
        // Starts from the cycle screen that the pregnancy chip case left.
        case("a Cycle card's link opens its screen") { press(root(), "\uD83E\uDD30 Pregnancy tools") && shows("Pregnancy tools") }
        case("Mind hub's postpartum check-in opens the new parents' screen") {
            open("cycle"); press(root(), "Mental Health"); idle(); press(root(), "Check-ins"); idle()
            press(root(), "Postpartum check-in") && shows("New parents")
        }
        case("How it works lists the features and a tap opens its explainer") {
            open("how_it_works")
            shows("Cycle tracker") && press(root(), "Cycle tracker") && shows("Why it helps")
        }
        // Fails with the cases that did not hold.
        assertAll()
    }
}
