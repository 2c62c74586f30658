/*
 * Drives a started app through the audio sanctuary's routes, each case a chain of shows, press and
 * waits checks that short-circuits at the first false one. Results collect in the app object and
 * are asserted together by assertAll at the end. The playback case rebuilds the service the player
 * asked to start, then sends it a stop action.
 */
package unnamed

import android.content.Intent
import com.alvalio.app.audio.SanctuaryPlaybackService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The audio sanctuary: its home lists the sessions, and a session's Play starts the narration in its voice (the served pack) and its playback service. */
@RunWith(RobolectricTestRunner::class)
class SanctuaryTest {
    @Test
    fun sanctuaryJobs() {
        // Starts the local web services the app fetches from.
        webservices.WebServices.start()
        val app = StartedApp()
        app.case("audio lists the sessions and opens one") {
            app.open("audio")
            app.shows("Audio Sanctuary") && app.press("Samuel Hears God at Night") && app.shows("Play")
        }
        app.case("sanctuary/{id} plays the session, with its notification, until Stop") {
            app.open("sanctuary/kids_samuel_night")
            app.shows("Samuel Hears God at Night") && app.press("Play") && app.waits { it == "Playing" || it == "Loading" } &&
                app.waits { it == "Breathe in" || it == "Breathe out" } &&
                PlaybackController.stateFlow.value.let { it.active && it.sessionId == "kids_samuel_night" && !it.voiceError } &&
                run {
                    // The host starts the service the player asked for.
                    val started = shadowOf(app.context).nextStartedService
                    // Builds the service from that intent and runs its start command, so the
                    // notification is taken from the created service.
                    val service = Robolectric.buildService(SanctuaryPlaybackService::class.java, started).create().startCommand(0, 1)
                    idle()
                    val notification = shadowOf(service.get()).lastForegroundNotification
                    val posted = started.component?.className == SanctuaryPlaybackService::class.java.name &&
                        notification?.extras?.getCharSequence("android.title") == "Samuel Hears God at Night" &&
                        notification.extras.getCharSequence("android.text") == "Playing"
                    // The stop action should stop the service itself and end playback, leaving
                    // Play on screen.
                    service.withIntent(Intent(app.context, SanctuaryPlaybackService::class.java).setAction("com.alvalio.app.sanctuary.STOP")).startCommand(0, 2)
                    idle()
                    posted && shadowOf(service.get()).isStoppedBySelf && !PlaybackController.stateFlow.value.active && app.shows("Play")
                }
        }
        app.case("a played session becomes the newest of the 40 recent ones the planner skips") {
            // A full recent list of 40 ids; after Play it must still hold 40 with this session
            // first.
            app.context.getSharedPreferences("listen_planner", 0).edit().putString("recent", (1..40).joinToString(",") { "s$it" }).commit()
            app.open("sanctuary/kids_samuel_night")
            // Playback is stopped so later cases start with no active session.
            app.press("Play") && ListenPlanner.getRecentIds(app.context).let { it.size == 40 && it.first() == "kids_samuel_night" }
                .also { PlaybackController.stop() }
        }
        app.assertAll()
    }
}
