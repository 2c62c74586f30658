/*
 * One test starts the local web services and a single app, then waits for the sign-in. It then
 * runs four cases that each return a Boolean: leaving a church, an unpaid checkout code, the chat
 * reply and a usage report. Results are checked together at the end with `assertAll`.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The jobs whose state the stand-in web services keep (stubs/webservices/StateServices.kt and the usage reports), from
 * one started app: leaving a church, checkout answered unpaid, the AI chat's reply and a usage report.
 */
@RunWith(RobolectricTestRunner::class)
class WebServicesStateTest {
    @Test
    fun stateJobs() {
        webservices.WebServices.start()
        val app = StartedApp()
        // The test waits up to 100 × 100 ms for a signed-in user; the `!!` below fails if there is
        // still none.
        repeat(100) { if (FirebaseAuth.getInstance().currentUser == null) { Thread.sleep(100); idle() } }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val vm = app.controller.get().vm

        app.case("leaving a church takes the user off its members") {
            val (id, code) = io { vm.repository.createChurch("pastor", "Pastor", "Grace Church") }
            io { vm.repository.joinChurchByCode(uid, "Walker", code) }
            app.open("church/$id")
            // Each call reads the members list fresh from Firestore.
            val members = { io { FirebaseFirestore.getInstance().collection("churches").document(id).get().await().get("memberUids") as List<*> } }
            // After Leave church, the members are polled for up to about 5 s until the user is
            // gone, and the pastor must still be listed.
            app.shows("Grace Church") && uid in members() && app.press("Leave church") &&
                run { repeat(50) { if (uid in members()) { Thread.sleep(100); idle() } }; uid !in members() } && "pastor" in members()
        }
        app.case("a checkout code is answered unpaid") {
            (io { CheckoutCodeRequest("premium_monthly", true).run() } as CodeError).message == "That purchase isn't available."
        }
        app.case("the AI chat answers from the message") {
            app.open("chat")
            // A null label types into the screen's text field.
            type(app.root(), null, "How do I start praying?") && run { idle(); app.press("➤") } && app.shows("You wrote: \"How do I start praying?\"")
        }
        app.case("a usage report reaches the server") {
            FeatureUsageTracker.setEnabled(app.context, true)
            // The person shares the event trail, so the report goes with their ID token.
            SettingToggle(app.context, androidx.compose.runtime.mutableStateOf(null), 10).invoke(true)
            FeatureUsageTracker.countFeature("walk")
            // The case expects the report to reach the server after the activity is paused and
            // stopped.
            app.controller.pause().stop()
            // Reports are kept under the user's ID token.
            val token = "id-token-$uid"
            repeat(50) { if (webservices.Services.usageReports[token].isNullOrEmpty()) { Thread.sleep(100); idle() } }
            // The report must count the walk feature at least once.
            webservices.Services.usageReports[token].orEmpty().any { it.getJSONObject("features").optInt("walk") >= 1 }
        }
        app.assertAll()
    }
}

