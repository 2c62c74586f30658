/*
 * Forwards Android audio-focus changes to one of four playback singletons, chosen by the kind
 * given at construction. Kinds 0 and 1 react only to focus loss, launching the pause or
 * notification on the target's own coroutine scope. Kind 2 ducks, pauses and resumes
 * PlaybackManager, and any other kind does the same for PlaybackController. Both keep a flag that
 * is set on transient loss and read on the next gain, so only playback that was interrupted
 * resumes.
 */
package unnamed

import android.media.AudioManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AudioFocusListener(val kind: Int) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (kind) {

            // -----------------------------------------------------------
            // 0 → BibleListeningController
            // -----------------------------------------------------------
            0 -> when (focusChange) {
                // Every kind of loss, duckable ones included, pauses rather than lowering the
                // volume.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS -> BibleListeningController.scope.launch {
                    BibleListeningController.pause()
                }
            }

            // -----------------------------------------------------------
            // 1 → RoomManager
            // -----------------------------------------------------------
            1 -> when (focusChange) {
                // Duckable loss is not listed, so it leaves RoomManager untouched.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS -> RoomManager.scope.launch {
                    RoomManager.onAudioFocusLost()
                }
            }

            // -----------------------------------------------------------
            // 2 → PlaybackManager
            // -----------------------------------------------------------
            2 -> {
                val state = PlaybackManager.state
                when (focusChange) {
                    // Gain first clears the duck so applyVolume restores the level, then resumes
                    // only if a transient loss stopped active playback and the player is still
                    // prepared.
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        PlaybackManager.ducked = false
                        PlaybackManager.applyVolume()
                        if (PlaybackManager.focusLost && state.value.isPrepared) {
                            PlaybackManager.focusLost = false
                            PlaybackManager.resume()
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        PlaybackManager.ducked = true
                        PlaybackManager.applyVolume()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // This is read before isPlaying is forced to false below, so if playback
                        // was running, focusLost becomes true and the next gain resumes it.
                        val shouldResume = state.value.isPlaying
                        // runCatching swallows any exception from the player, so the state update
                        // and the flag still run.
                        PlaybackManager.runCatching {
                            mediaPlayer?.let { if (it.isPlaying) it.pause() }
                        }
                        state.update {
                            it.copy(isPlaying = false)
                        }
                        PlaybackManager.focusLost = shouldResume
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        PlaybackManager.pause()
                    }
                }
            }

            // -----------------------------------------------------------
            // else → PlaybackController (default)
            // -----------------------------------------------------------
            else -> {
                val haptics = PlaybackController.haptics
                val state = PlaybackController.state
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // A gain after a transient pause resumes playback; otherwise it restores a
                        // volume that a duck may have lowered.
                        if (PlaybackController.focusHeld) {
                            PlaybackController.focusHeld = false
                            PlaybackController.resume()
                        } else if (state.value.isPlaying) {
                            haptics.setVolume(state.value.volume)
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // The duck scales the stored volume without changing state, so 0.8 plays
                        // at 0.24 and a later gain restores 0.8.
                        haptics.setVolume(state.value.volume * 0.3f)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        if (state.value.isPlaying) {
                            PlaybackController.focusHeld = true
                            PlaybackController.pause()
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        // Clearing focusHeld stops a later gain from resuming after a permanent
                        // loss.
                        PlaybackController.focusHeld = false
                        PlaybackController.pause()
                    }
                }
            }
        }
    }
}
