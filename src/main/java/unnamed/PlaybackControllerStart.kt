// PlaybackController.start: a session's narration or recorded audio begins.
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import androidx.core.content.ContextCompat
import com.alvalio.app.audio.SanctuaryPlaybackService
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts a session on the controller by one of two paths. It first loads the sermon audio index
 * once and refreshes it in the background, gives a session with no audio URL the indexed one,
 * records the id among recent plays and counts the feature use. With a URL, it resets the
 * controller, publishes a loading PlayerState, builds text pages with their start fractions and
 * prepares a MediaPlayer on a chosen take. Without one, it builds speech, pause and breath
 * segments with their second offsets, publishes the state and hands off to loadVoice.
 */
fun PlaybackController.start(
        context: Context,
        session: Session,
        voiceId: String,
        ambience: Ambience?,
        ambienceVolume: Float,
        offset: Int,
        startIndex: Int,
    ) {
        var playable = session
        // Only the first call stores an app context; later calls keep that one.
        if (appContext == null) {
            appContext = context.applicationContext
        }
        val applicationContext = context.applicationContext
        // The flag is set before load runs, so later starts skip the load whatever it did.
        if (!SermonAudioIndex.loaded) {
            SermonAudioIndex.loaded = true
            SermonAudioIndex.load(applicationContext, Storage.dir(applicationContext, "voice"))
        }
        SermonAudioIndex.scope.launch { SermonAudioIndex.refresh(applicationContext) }
        // Only a session with no audioUrl borrows the indexed one; clearing audioUrls makes the
        // copy play just that URL, since the take list falls back to listOf(audioUrl).
        if (session.audioUrl == null) {
            val url = SermonAudioIndex.urls[session.id]
            if (url != null) {
                playable = session.copy(audioUrl = url, audioUrls = emptyList())
            }
        }

        // Remember the session among the recently played ones.
        val id = session.id
        // A blank id is never recorded.
        if (!id.isBlank()) {
            val prefs = context.applicationContext.getSharedPreferences("listen_planner", Context.MODE_PRIVATE)
            // Moves the id to the front of the list (newest first, as pickTrack reads it) with
            // duplicates removed and caps the stored list at 40 entries.
            val recent = ListenPlanner.getRecentIds(context).filter { it != id }
            // Example: a stored "b,a,c" and id "a" give "a,b,c".
            prefs.edit().putString("recent", (listOf(id) + recent).take(40).joinToString(",")).apply()
        }

        // A sermon id counts as "listen_sermon"; any other session counts under its lowercased
        // kind.
        FeatureUsageTracker.countFeature(
            "listen_" + if (session.id.startsWith("sermon_")) "sermon" else session.kind.name.lowercase(Locale.ROOT)
        )

        // Recorded audio: stream it through a MediaPlayer.
        val audioUrl = playable.audioUrl
        if (audioUrl != null) {
            MusicPlayer.stop()
            teardown()
            sermonTimings = null
            currentVoiceId = null
            timings = null
            startOffset = offset
            val sessionId = playable.id
            val duration = playable.durationSeconds
            // A duration below 1 becomes 1 so the total stays positive until the prepared listener
            // sets the player's real length.
            val total = if (duration < 1) 1 else duration
            _state.value = PlayerState(
                active = true,
                playing = true,
                sessionId = sessionId,
                title = playable.title,
                segmentIndex = 0,
                segmentCount = 1,
                totalSeconds = total,
                ambience = ambience,
                ambienceVolume = ambienceVolume,
                loading = true,
                voiceName = "Nathan",
            )
            requestFocus()
            haptics.start(ambience, ambienceVolume)
            haptics.setEffect(SoundEffect.BELL)
            val serviceContext = context.applicationContext
            // A failed service start is swallowed, so playback goes on without the foreground
            // service.
            try {
                ContextCompat.startForegroundService(
                    serviceContext,
                    Intent(serviceContext, SanctuaryPlaybackService::class.java),
                )
            } catch (e: Throwable) {
            }

            // Split the text into paragraphs, then pack whole sentences into pages of at most 150 characters.
            val pageList = ArrayList<String>()
            val paragraphs = playable.text.split(Regex("\\n\\s*\\n"))
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            for (paragraph in paragraphs) {
                val sentences = Regex("[^.!?]+(?:[.!?]+[\"')\\]]*|\$)").findAll(paragraph)
                    .map { it.value.trim() }
                    .filter { it.isNotEmpty() }
                    .toList()
                var page = ""
                for (sentence in sentences) {
                    // Example: a 140-character page and a 20-character sentence give 161 > 150, so
                    // the page closes and the sentence opens the next one. A single sentence over
                    // 150 characters still becomes its own page, because the check needs a
                    // non-empty page.
                    if (page.isNotEmpty() && page.length + 1 + sentence.length > 150) {
                        pageList.add(page)
                        page = sentence
                        continue
                    }
                    page = if (page.isEmpty()) sentence else "$page $sentence"
                }
                if (page.isNotEmpty()) {
                    pageList.add(page)
                }
            }
            pages = pageList
            var totalChars = 0
            for (page in pageList) {
                totalChars += page.length
            }
            // Each page's start is the share of all characters before it: pages of 50 and 150
            // characters start at 0 and 0.25. The divisor is at least 1, so no pages means no
            // division by zero.
            val divisor = (if (totalChars < 1) 1 else totalChars).toFloat()
            val starts = FloatArray(pages.size)
            var consumed = 0
            for (index in 0 until pages.size) {
                starts[index] = consumed / divisor
                consumed += pages[index].length
            }
            pageStarts = starts

            val player = MediaPlayer()
            mediaPlayer = player
            val result = runCatching {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                if (Build.VERSION.SDK_INT >= 29) {
                    attributes.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
                }
                player.setAudioAttributes(attributes.build())
                player.setOnPreparedListener { prepared ->
                    val seconds = (prepared.duration / 1000).coerceAtLeast(1)
                    if (startIndex > 0) {
                        prepared.seekTo(startIndex.coerceAtMost(seconds) * 1000)
                    }
                    _state.update { it.copy(loading = false, totalSeconds = seconds) }
                    // Playback begins only if the state still says playing, so a pause while
                    // preparing leaves the player idle.
                    if (_state.value.playing) {
                        prepared.start()
                        startHapticLoop()
                    }
                }
                player.setOnCompletionListener {
                    _state.update { it.copy(completed = true) }
                    stop()
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                player.setOnErrorListener { _, _, _ ->
                    _state.update { it.copy(loading = false) }
                    stop()
                    true
                }
                val urls = if (playable.audioUrls.isNullOrEmpty()) listOf(audioUrl) else playable.audioUrls
                // Rotate through the available takes: a fresh start moves on to the next take,
                // a resume stays on the one that was playing.
                val takes = context.applicationContext.getSharedPreferences("sermon_takes", Context.MODE_PRIVATE)
                val take = takes.getInt(sessionId, 0)
                // Example with three takes and a stored 4: a fresh start plays 4 % 3 = 1 and
                // stores 5; a resume plays (4 - 1) mod 3 = 0, the take the previous fresh start
                // chose. With a stored 0, mod gives 2 rather than -1.
                val first = when {
                    urls.size < 2 -> 0
                    startIndex > 0 -> (take - 1).mod(urls.size)
                    else -> take % urls.size
                }
                if (urls.size > 1 && startIndex <= 0) {
                    takes.edit().putInt(sessionId, take + 1).apply()
                }
                // Rotates the list to start at the chosen take: first = 1 turns [a, b, c] into [b,
                // c, a].
                val ordered = urls.drop(first) + urls.take(first)
                // A URL the resolver does not match is played directly; a matched one goes to
                // playSermonAudio on the controller's scope with the whole rotated list.
                if (AudioUrlResolver.match(ordered.firstOrNull()) == null) {
                    player.setDataSource(ordered.first())
                    player.prepareAsync()
                } else {
                    val resolverContext = context.applicationContext
                    scope.launch {
                        playSermonAudio(ordered, resolverContext, player, playable, this@start)
                    }
                }
            }
            // Any exception during setup, such as from setDataSource, clears loading and stops.
            if (result.exceptionOrNull() != null) {
                _state.update { it.copy(loading = false) }
                stop()
            }
            return
        }

        // On-device narration of the session script.
        MusicPlayer.stop()
        teardown()
        sermonTimings = null
        // Sermon ids also get a 650 ms gap between segments instead of 120 ms.
        sermonMode = playable.id.startsWith("sermon_")
        sermonId = playable.sermonId
        gapMs = if (playable.id.startsWith("sermon_")) 650L else 120L
        timings = null
        val blocks = playable.blocks
        // Sermons and sessions listed in ScriptureIndex speak each text block as one segment; all
        // others are chunked by sentence.
        val keepWhole = if (!playable.id.startsWith("sermon_")) {
            ScriptureIndex.entries[playable.id] != null
        } else {
            true
        }
        val built = ArrayList<PlaybackSegment>()
        for (block in blocks) {
            if (block is TextBlock) {
                if (keepWhole) {
                    built.add(PlaybackSegment.SpeechSegment(block.text.trim()))
                    continue
                }
                // Join sentences into chunks of at least 40 characters.
                val sentences = SessionText.sentenceBreak.split(block.text.trim())
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                var chunk = ""
                for (sentence in sentences) {
                    chunk = if (chunk.isEmpty()) sentence else "$chunk $sentence"
                    // Example: sentences of 25, 20 and 10 characters give one 46-character chunk,
                    // then the 10-character rest at the end.
                    if (chunk.length >= 40) {
                        built.add(PlaybackSegment.SpeechSegment(chunk))
                        chunk = ""
                    }
                }
                if (chunk.isNotEmpty()) {
                    built.add(PlaybackSegment.SpeechSegment(chunk))
                }
            } else if (block is PauseBlock) {
                built.add(PlaybackSegment.PauseSegment(block.seconds))
            } else if (block is BreathBlock) {
                built.add(PlaybackSegment.BreathSegment(block.pattern, block.cycles))
            }
        }
        segments = built
        val starts = IntArray(built.size)
        var elapsed = 0
        // Each segment's start is the sum of the durations before it: durations 5 and 3 give
        // starts 0 and 5.
        segments.forEachIndexed { index, segment ->
            starts[index] = elapsed
            elapsed += segmentDuration(segment)
        }
        segmentStarts = starts
        startOffset = offset
        // An unknown voiceId falls back to af_heart; the !! throws if that voice is missing too.
        val voice = VoiceManager.findVoice(voiceId) ?: VoiceManager.findVoice("af_heart")!!
        var total = 0
        for (segment in segments) {
            total += segmentDuration(segment)
        }
        // Loading stays true while the voice is not ready for the session's model, until loadVoice
        // is done with it.
        val needsVoice = !VoiceManager.isVoiceReady(context, voice.id, VoiceManager.modelFor(playable.id))
        val lastIndex = segments.size - 1
        // startIndex is clamped to the segment range; with no segments it becomes 0.
        val safeIndex = startIndex.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
        _state.value = PlayerState(
            active = true,
            playing = true,
            sessionId = playable.id,
            title = playable.title,
            segmentIndex = safeIndex,
            segmentCount = segments.size,
            totalSeconds = total,
            ambience = ambience,
            ambienceVolume = ambienceVolume,
            loading = needsVoice,
            voiceName = voice.name,
        )
        requestFocus()
        haptics.start(ambience, ambienceVolume)
        haptics.setEffect(SoundEffect.BELL)
        val serviceContext = context.applicationContext
        try {
            ContextCompat.startForegroundService(
                serviceContext,
                Intent(serviceContext, SanctuaryPlaybackService::class.java),
            )
        } catch (e: Throwable) {
        }
        currentVoiceId = voice.id
        loadVoice(voice, playable.id, true, false)
    }
