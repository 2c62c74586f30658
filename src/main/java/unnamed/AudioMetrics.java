/*
 * Static helpers for audio data. computeLevel reduces a block of 16-bit samples to three measures.
 * toJson writes daily records as a compact JSON array with short keys. readIntArray reads a
 * bounded list of ints from one JSON field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;

public abstract class AudioMetrics {
    // Level in dBFS, zero-crossing rate and the share of energy that remains after a one-pole low-pass filter.
    public static AudioLevel computeLevel(short[] buffer, int size) {
        // With fewer than two samples there is no interval to count crossings over, so a silent
        // result is returned. This also keeps size - 1 above zero in the division below.
        if (size <= 1) {
            return new AudioLevel(-100.0d, 0.0d, 0.0d);
        }
        double lowRatio = 0.0d;
        double smoothed = 0.0d;
        double smoothedEnergy = 0.0d;
        double energy = 0.0d;
        boolean positive = buffer[0] >= 0;
        int crossings = 0;
        for (int i = 0; i < size; i++) {
            double sample = buffer[i];
            energy += sample * sample;
            // The smoother moves 17.8% of the way toward each sample; starting at 0 with a sample
            // of 1000, smoothed becomes 178.
            smoothed += (sample - smoothed) * 0.178d;
            smoothedEnergy += smoothed * smoothed;
            // A crossing is any sign change between neighbouring samples, with zero counted as
            // positive. The first sample only sets the starting sign.
            if (i > 0 && (buffer[i] >= 0) != positive) {
                crossings++;
            }
            positive = buffer[i] >= 0;
        }
        double rms = Math.sqrt(energy / size);
        // An RMS below 1 counts as silence. Otherwise the level is in dB relative to full scale
        // 32768, so an RMS of 3277 gives about -20 dB.
        double levelDb = rms < 1.0d ? -100.0d : 20 * Math.log10(rms / 32768.0d);
        double intervals = size - 1;
        if (energy > 0.0d) {
            // With all-zero samples energy is 0 and lowRatio stays 0, which avoids dividing by
            // zero.
            lowRatio = MathUtils.clamp(smoothedEnergy / energy, 0.0d, 1.0d);
        }
        // The crossing rate is per interval: 1000 samples with 100 sign changes give 100/999.
        return new AudioLevel(levelDb, crossings / intervals, lowRatio);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String toJson(List list) {
        List<DailyRecord> limited;
        try {
            JSONArray sessions = new JSONArray();
            // Only the first 60 records are written.
            limited = ListUtils.takeFirst(60, list);
            for (DailyRecord session : limited) {
                // A null quietAtMin is written as 0.
                Long startTime = session.quietAtMin;
                JSONObject jSONPut = new JSONObject().put("s", session.start).put("e", session.end).put("c", session.coughs).put("sn", session.snoreMinutes).put("n", session.otherEvents).put("st", startTime != null ? startTime.longValue() : 0L).put("h", session.hours).put("cm", new JSONArray((Collection<?>) session.eventHours)).put("ml", new JSONArray((Collection<?>) session.loudnessByHour)).put("tc", session.trackedCoughs).put("ts", session.trackedSnoring).put("se", session.snoreEvents).put("we", session.wheezeEvents).put("tw", session.trackedWheeze);
                JSONArray clipArray = new JSONArray();
                for (SoundClip soundClip : (List<SoundClip>) session.clips) {
                    clipArray.put(new JSONObject().put("k", soundClip.kind.name()).put("a", soundClip.at).put("p", soundClip.path));
                }
                sessions.put(jSONPut.put("cl", clipArray));
            }
            return sessions.toString();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static final List<Integer> readIntArray(JSONObject jSONObject, String str, int i) {
        JSONArray values = jSONObject.optJSONArray(str);
        if (values == null) {
            return EmptyList.INSTANCE;
        }
        // At most i values are read, and optInt turns a missing or non-numeric element into 0.
        int count = Math.min(values.length(), i);
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(MathUtils.range(0, count), 10));
        IntIterator it = MathUtils.range(0, count).iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(values.optInt(it.nextInt())));
        }
        return arrayList;
    }
}
