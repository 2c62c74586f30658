package unnamed

import java.io.File
import java.security.Security
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** A sermon played: its recorded audio from the web services, and a sermon on the sermons' host fetched, kept encrypted and decrypted for the player. */
@RunWith(RobolectricTestRunner::class)
class SermonPlaybackTest {
    @Test
    fun sermonPlaybackJobs() {
        webservices.WebServices.start()
        // The device's decoder (a minute of audio) and AndroidKeyStore, which keeps a sermon file's key on the phone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        Security.addProvider(TestKeyStoreProvider())
        val app = StartedApp()
        val playing = { id: String -> PlaybackController.stateFlow.value.let { it.active && it.playing && !it.loading && it.sessionId == id } }
        app.case("sanctuary/sermon_01 plays the sermon's recorded audio until Stop") {
            app.open("sanctuary/sermon_01")
            app.shows("When Worry Won't Stop") && app.press("Play") && app.shows("Playing") && playing("sermon_01") &&
                PlaybackController.mediaPlayer?.isPlaying == true && app.press("Stop") && app.shows("Play")
        }
        app.case("a sermon on the sermons' host is fetched, kept encrypted and played decrypted") {
            val name = "facing_01a.d4c7afffcea6.mp3"
            val sermon = SermonLookup.findSermon("sermon_01")!!.let { it.copy(audioUrl = "https://sermons.example/sermon-audio/$name", audioUrls = emptyList()) }
            PlaybackController.start(app.context, sermon, "af_heart", null, 1f, 0, 0)
            val played = app.waits { playing("sermon_01") }
            val cached = SermonAudio.loadCachedAudio(app.context, name)
            val audio = cached?.let { c -> CachedAudioSource(c).use { s -> ByteArray(s.size.toInt()).also { s.readAt(0, it, 0, it.size) } } }
            PlaybackController.stop()
            played && File(SermonAudio.getAudioDir(app.context), "$name.enc").isFile && audio.contentEquals(webservices.Silence.mp3())
        }
        Security.removeProvider("AndroidKeyStore")
        app.assertAll()
    }
}
