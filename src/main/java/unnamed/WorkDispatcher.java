/*
 * Runnable that runs the job chosen by kind. Only kind 0 has code; any other value returns at
 * once. Kind 0 is the audio thread for a VolumeController: it opens a 22050 Hz mono 16-bit
 * streaming AudioTrack and writes 1024-sample chunks. Each chunk crossfades preset noise sources,
 * applies a per-sample volume envelope, mixes in decaying sine banks for queued effects, applies
 * the optional fade-out and tanh soft clipping. It loops while controller.playing is set and
 * controller.generation still equals the generation number passed in param, and always releases
 * the track.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import livekit.org.webrtc.Logging;

public final class WorkDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int param;

    /**
     * Argument order is easy to swap: the second argument becomes param and the third selects
     * kind.
     */
    public WorkDispatcher(Object target, int i, int i2) {
        this.kind = i2;
        this.target = target;
        this.param = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VolumeController controller = (VolumeController) target;
                int gen = param;
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                int sampleRate = 22050;
                // getMinBufferSize can return a negative error code, so the later max with 4096
                // keeps the requested buffer size positive.
                int bufSize = AudioTrack.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AudioTrack t;
                try {
                    t = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setBufferSizeInBytes(Math.max(bufSize, 4096)).setTransferMode(AudioTrack.MODE_STREAM).build();
                } catch (Exception e) {
                    if (gen == controller.generation) controller.playing = false; // 创建失败别把循环卡住
                    return;
                }
                final int CHUNK = 1024;
                short[] buf = new short[CHUNK];
                float[] out = new float[CHUNK];
                Narrator last = controller.preset, prev = null;
                HashMap<Narrator, NoiseSource> cache = new HashMap<>();
                ArrayList<DecayingSineBank> stabBanks = new ArrayList<>();
                try {
                    t.play();
                    float fade = 1f, noiseEnv = 0f;
                    // A newer generation number makes this older thread leave the loop on its next
                    // check, so two render loops do not keep writing together.
                    while (controller.playing && gen == controller.generation) {
                        Narrator want = controller.preset;
                        // A preset change resets the crossfade. If the preset changes again
                        // mid-fade, prev becomes the last preset and the older sound is dropped at
                        // once.
                        if (want != last) { prev = last; last = want; fade = 0f; }
                        NoiseSource cur = cache.get(last);
                        // Sources are cached per preset for the life of the thread, so switching
                        // back reuses the existing generator rather than creating a new one.
                        if (cur == null) { cur = VolumeController.createSource(last); cache.put(last, cur); }
                        NoiseSource pv = null;
                        if (prev != null) { pv = cache.get(prev); if (pv == null) { pv = VolumeController.createSource(prev); cache.put(prev, pv); } }
                        SoundEffect effect;
                        while ((effect = (SoundEffect) controller.pendingEffects.poll()) != null) stabBanks.add(SoundEffectBanks.forEffect(effect));
                        for (int i = 0; i < CHUNK; i++) {
                            noiseEnv = MathOps.scaleDifference(controller.targetVolume, noiseEnv, 0.00025f, noiseEnv);
                            float x = cur.next();
                            // fade rises by 1/66150 per sample, so a crossfade reaches 1 after
                            // 66150 samples, about 64.6 chunks.
                            if (pv != null && fade < 1f) {
                                // crossfade from the previous preset over three seconds
                                fade = MathUtils.coerceAtMost(1f / (sampleRate * 3.0f) + fade, 1f);
                                x = MathOps.scaleDifference(1f, fade, pv.next(), x * fade);
                                // Clearing prev leaves pv null from the next chunk, which ends the
                                // second source's work.
                                if (fade >= 1f) prev = null;
                            }
                            float sample = x * noiseEnv;
                            if (!stabBanks.isEmpty()) {
                                float st = 0f;
                                Iterator<DecayingSineBank> it = stabBanks.iterator();
                                while (it.hasNext()) {
                                    DecayingSineBank bank = it.next();
                                    st += bank.nextSample();
                                    boolean silent = true;
                                    // A bank is removed once every amplitude is below 0.0004. A
                                    // bank with no amplitudes counts as silent and is dropped
                                    // after one sample.
                                    for (float amp : bank.amplitudes) if (!(amp < 0.0004f)) { silent = false; break; }
                                    if (silent) it.remove();
                                }
                                sample += st * 0.55f;
                            }
                            // A non-negative fadeOutRemaining means a fade-out is running, with
                            // gain remaining/length: for example, 11025 of 22050 halves the
                            // sample. playing is cleared when the count reaches zero.
                            if (controller.fadeOutRemaining >= 0) {
                                sample *= (float) controller.fadeOutRemaining / controller.fadeOutLength;
                                if (--controller.fadeOutRemaining <= 0) controller.playing = false;
                            }
                            // tanh with 1.1 gain keeps the output strictly inside (-1, 1), so the
                            // 32000 scale below stays within 16-bit range. The clamp there is only
                            // a backstop.
                            out[i] = (float) Math.tanh(sample * 1.1f);
                        }
                        for (int i = 0; i < CHUNK; i++)
                            buf[i] = (short) MathUtils.coerceIn((int) (out[i] * 32_000f), -32768, 32767);
                        t.write(buf, 0, CHUNK);
                    }
                } catch (Exception ignored) { } finally {
                    // The generation check keeps a stale thread from clearing playing for a newer
                    // one.
                    if (gen == controller.generation) controller.playing = false;
                    // Errors from pause, flush or stop are swallowed on purpose so that release
                    // still runs and frees the track.
                    try { t.pause(); t.flush(); } catch (Throwable ignored) { }
                    try { t.stop(); } catch (Throwable ignored) { }
                    t.release();
                }
                break;
            }
        }
    }
}
