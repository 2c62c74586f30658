/*
 * Synthesizes endless stereo ambient sound and streams it to an AudioTrack until
 * AmbientMixer.initialized turns false; task types 0 and 1 return at once. Each NoiseType gets one
 * LcgRandom state whose fields carry that source's timers, filters and gain between samples. Every
 * block first rebuilds per-source left and right pan gains, then fills 1024 frames by summing all
 * sources, then writes them out.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AudioSynthTask implements Runnable {
    public final int taskType;

    public AudioSynthTask(int i) {
        this.taskType = i;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        NoiseType[] faithCategoryArr;
        int i2;
        LcgRandom[] lcgRandomArr;
        float f;
        float f2;
        int i5 = this.taskType;
        switch (i5) {
            case 0:
                return;
            case 1:
                return;
            default:
                // 44100 Hz, channel mask 12 (front left plus front right) and encoding 2 (16-bit
                // PCM) match the interleaved short buffer; transfer mode 1 is streaming, so write
                // blocks and paces the loop in real time.
                int minBufferSize = AudioTrack.getMinBufferSize(44100, 12, 2);
                AudioTrack build2 = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build()).setAudioFormat(new AudioFormat.Builder().setSampleRate(44100).setEncoding(2).setChannelMask(12).build()).setBufferSizeInBytes(Math.max(minBufferSize, 8192) * 2).setTransferMode(1).build();
                build2.play();
                // 2048 shorts hold 1024 stereo frames, left at even and right at odd indices,
                // about 23.2 ms of audio.
                short[] sArr = new short[2048];
                NoiseType[] faithCategoryArr2 = (NoiseType[]) NoiseType.ENTRIES.toArray(new NoiseType[0]);
                int size = faithCategoryArr2.length;
                LcgRandom[] lcgRandomArr2 = new LcgRandom[size];
                for (int i8 = 0; i8 < size; i8++) {
                    // Index i of the state array matches index i of the NoiseType array, each
                    // state taken from MapUtils.createState for that type.
                    lcgRandomArr2[i8] = (LcgRandom) MapUtils.createState(AmbientMixer.volumeStates, faithCategoryArr2[i8]);
                }
                float[] fArr = new float[faithCategoryArr2.length];
                float[] fArr2 = new float[faithCategoryArr2.length];
                // Seconds of audio written so far, advanced by 1024/44100 per block; only the wind
                // pan reads it.
                double d = 0.0d;
                while (AmbientMixer.initialized) {
                    // Per-source stereo panning; the wind source slowly sweeps between channels
                    int length2 = faithCategoryArr2.length;
                    int i9 = 0;
                    while (i9 < length2) {
                        NoiseType faithCategory = faithCategoryArr2[i9];
                        if (faithCategory == NoiseType.WIND) {
                            faithCategoryArr = faithCategoryArr2;
                            i2 = length2;
                            lcgRandomArr = lcgRandomArr2;
                            // The cosine of 2π·0.006·d swings between -1 and 1 with a period of
                            // 1/0.006 ≈ 166.7 seconds.
                            f = (float) Math.cos(2 * d * 3.141592653589793d * 0.006d);
                        } else {
                            faithCategoryArr = faithCategoryArr2;
                            i2 = length2;
                            lcgRandomArr = lcgRandomArr2;
                            f = faithCategory.phaseOffset;
                        }
                        int i10 = i9;
                        // Maps pan f in [-1, 1] to an angle in [0, π/2] for constant-power
                        // panning: f = -1 gives left 1 and right 0, f = 0 gives both ≈ 0.707, and
                        // f = 1 gives right only; each gain is then divided by the source's
                        // weight.
                        double d2 = (f + 1) * 0.7853981633974483d;
                        fArr[i10] = ((float) Math.cos(d2)) / faithCategoryArr[i10].weight;
                        fArr2[i10] = ((float) Math.sin(d2)) / faithCategoryArr[i10].weight;
                        i9 = i10 + 1;
                        faithCategoryArr2 = faithCategoryArr;
                        length2 = i2;
                        lcgRandomArr2 = lcgRandomArr;
                    }
                    NoiseType[] faithCategoryArr3 = faithCategoryArr2;
                    LcgRandom[] lcgRandomArr3 = lcgRandomArr2;
                    int i12 = 0;
                    while (i12 < 1024) {
                        float f3 = 0.0f;
                        float f4 = 0.0f;
                        for (int i13 = 0; i13 < size; i13++) {
                            LcgRandom lcgRandom = lcgRandomArr3[i13];
                            lcgRandom.getClass();
                            double d3 = 1 / 44100.0d;
                            float f5 = lcgRandom.velocity;
                            // velocity is the source's gain, recomputed every sample from progress
                            // and its previous value by MathOps.scaleDifference at factor 0.0005;
                            // all of this source's output is multiplied by it below.
                            lcgRandom.velocity = MathOps.scaleDifference(lcgRandom.progress, lcgRandom.velocity, 0.0005f, f5);
                            // The branch follows the ordinal of the state's noiseType; any ordinal
                            // above 5 throws IllegalStateFailure.
                            switch (lcgRandom.noiseType.ordinal()) {
                                case 0:
                                    float nextFloat = lcgRandom.nextFloat();
                                    lcgRandom.minValue = MathOps.scaleDifference(nextFloat, lcgRandom.minValue, 0.35f, lcgRandom.minValue);
                                    // A random value above 0.9993 resets offsetY to 0.9, which
                                    // then decays by 0.994 per sample and halves about every 115
                                    // samples.
                                    if (lcgRandom.nextFloat() > 0.9993f) {
                                        lcgRandom.offsetY = 0.9f;
                                    }
                                    lcgRandom.offsetY *= 0.994f;
                                    f2 = (nextFloat * lcgRandom.offsetY * 0.25f) + (lcgRandom.minValue * 0.28f);
                                    break;
                                case 1:
                                    lcgRandom.offsetX = (lcgRandom.offsetX + (lcgRandom.nextFloat() * 0.04f)) * 0.995f;
                                    lcgRandom.minValue = MathOps.scaleDifference(lcgRandom.nextFloat(), lcgRandom.minValue, 0.12f, lcgRandom.minValue);
                                    // The 0.07 Hz and 0.31 Hz sines multiply, times 0.4, plus 0.6,
                                    // so the level handed to computeScaledValue stays within 0.2
                                    // to 1.0.
                                    double sin4 = Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 0.31d)) * 0.4d;
                                    f2 = ViewPathUtils.computeScaledValue(lcgRandom.minValue, 0.18f, lcgRandom.offsetX * 1.6f, (float) (Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 0.07d)) * sin4 + 0.6d));
                                    break;
                                case 2:
                                    lcgRandom.minValue = MathOps.scaleDifference(lcgRandom.nextFloat(), lcgRandom.minValue, 0.02f, lcgRandom.minValue);
                                    lcgRandom.maxValue = MathOps.scaleDifference(lcgRandom.minValue, lcgRandom.maxValue, 0.05f, lcgRandom.maxValue);
                                    f = lcgRandom.maxValue * 3.2f;
                                    f2 = ViewPathUtils.computeScaledValue((float) Math.max(0.0d, Math.sin(lcgRandom.stiffness * 2 * 3.141592653589793d * 0.06d)), 0.55f, 0.45f, f);
                                    break;
                                case 3:
                                    // Within each 1.3 s cycle of stiffness only the first 0.33 s
                                    // is active, split into 0.11 s slots whose first 0.05 s sound:
                                    // three bursts, at 0, 0.11 and 0.22 s, each a half-sine
                                    // envelope over a 4700 Hz tone at 0.12.
                                    double d4 = lcgRandom.stiffness % 1.3d;
                                    double d5 = d4 % 0.11d;
                                    if (!(d4 < 0.33d) || !(d5 < 0.05d)) {
                                        f2 = 0.0f;
                                    } else {
                                        f2 = (float) (Math.sin((d5 * 3.141592653589793d) / 0.05d) * (Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 4700.0d)) * 0.12d));
                                    }
                                    break;
                                case 4:
                                    // mass counts seconds since the last strike and rate counts
                                    // down to the next; when rate reaches zero the strike restarts
                                    // with a gap of 22 s plus 18 × |nextFloat()|.
                                    lcgRandom.mass += d3;
                                    lcgRandom.rate -= d3;
                                    if (lcgRandom.rate <= 0.0d) {
                                        lcgRandom.mass = 0.0d;
                                        lcgRandom.rate = (Math.abs(lcgRandom.nextFloat()) * 18.0d) + 22;
                                    }
                                    // The tone sounds for 9 s after each strike and stays silent
                                    // for the rest of the gap.
                                    if (lcgRandom.mass < 9.0d) {
                                        // Decaying partials of a struck tone
                                        double phase = ((lcgRandom.mass * 2) * 3.141592653589793d) * 392.0d;
                                        // Fundamental 392 Hz with partials at 2, 2.76 and 5.4
                                        // times it, decaying with time constants 2.6, 1.8, 1.2 and
                                        // 0.6 s, so higher partials fade first; the sum is halved.
                                        double exp2 = Math.exp((-lcgRandom.mass) / 2.6d) * Math.sin(phase) * 0.5d;
                                        exp2 += Math.exp((-lcgRandom.mass) / 1.8d) * Math.sin(2 * phase) * 0.25d;
                                        exp2 += Math.exp((-lcgRandom.mass) / 1.2d) * Math.sin(2.76d * phase) * 0.18d;
                                        f2 = (float) ((Math.exp((-lcgRandom.mass) / 0.6d) * Math.sin(phase * 5.4d) * 0.1d + exp2) * 0.5d);
                                    } else {
                                        f2 = 0.0f;
                                    }
                                    break;
                                case 5:
                                    // Sines at 110, 164.81, 220.5 and 277.18 Hz are summed and
                                    // passed through scaleDifference at factor 0.2; sin6 adds a
                                    // 0.09 Hz swell from 0.5 to 1.0 before the final 0.32.
                                    double sin6 = Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 0.09d)) * 0.25d;
                                    double sin7 = Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 110.0d)) * 0.4d;
                                    double sin8 = Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 164.81d)) * 0.3d;
                                    double sin9 = Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 220.5d)) * 0.22d;
                                    float approach = MathOps.scaleDifference((float) (sin7 + sin8 + sin9 + (Math.sin((lcgRandom.stiffness * 2 * 3.141592653589793d * 277.18d)) * 0.12d)), lcgRandom.minValue, 0.2f, lcgRandom.minValue);
                                    lcgRandom.minValue = approach;
                                    f2 = approach * ((float) (sin6 + 0.75d)) * 0.32f;
                                    break;
                                default:
                                    throw new IllegalStateFailure(false);
                            }
                            // stiffness is each source's own running time, advancing one sample
                            // period per frame.
                            lcgRandom.stiffness += d3;
                            float f6 = f2 * lcgRandom.velocity;
                            f3 = fArr[i13] * f6 + f3;
                            f4 = f6 * fArr2[i13] + f4;
                        }
                        int i14 = i12 * 2;
                        // Sums are clamped to [-1, 1] before scaling by 32767, so a loud mix clips
                        // instead of wrapping around in the short cast.
                        sArr[i14] = (short) (MathUtils.clamp(f3, -1.0f, 1.0f) * 32767);
                        sArr[i14 + 1] = (short) (MathUtils.clamp(f4, -1.0f, 1.0f) * 32767);
                        i12++;
                    }
                    d += 1024.0d / 44100;
                    build2.write(sArr, 0, 2048);
                    faithCategoryArr2 = faithCategoryArr3;
                    lcgRandomArr2 = lcgRandomArr3;
                }
                // Reached once initialized is false after a block; any exception while stopping or
                // releasing the track is swallowed.
                try {
                    build2.stop();
                    build2.release();
                    return;
                } catch (Throwable unused) {
                    return;
                }
        }
    }
}
