/*
 * Keeps temperature readings in a StateFlow backed by encrypted JSON in SharedPreferences, and
 * turns a reading plus its history into advice. loadReadings fills the flow once per process.
 * saveReadings trims the list, publishes it and persists it. adviceFor checks plausibility,
 * low-temperature emergencies, fever status and pregnancy, then applies per-age thresholds. Those
 * thresholds use the hours of unbroken fever and countRecentHighFevers. Callers observe readings
 * and write only through saveReadings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

/**
 * Local temperature log storage and fever advice.
 */
public abstract class TemperatureLog {
    /**
     * Set only at the end of loadReadings and never cleared here, so each later load call returns
     * at once.
     */
    public static boolean loaded;
    /**
     * Starts empty until a load or save publishes a list. readings is the read-only view callers
     * collect.
     */
    public static final MutableStateFlow mutableReadings = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public static final StateFlow readings = FlowKt.asStateFlow(mutableReadings);

    /**
     * Inclusive range in °F: 90.0 and 110.0 pass, 89.9 fails. NaN fails too, because both
     * comparisons are false.
     */
    public static boolean isPlausibleTemp(double zt) { return zt >= 90.0 && zt <= 110.0; }

    /**
     * Locale.US keeps the decimal point a dot in every locale. For example, 100.44 becomes
     * "100.4°F".
     */
    public static String formatTemp(double zt) { return String.format(Locale.US, "%.1f\u00b0F", Arrays.copyOf(new Object[]{Double.valueOf(zt)}, 1)); }

    /**
     * Reads the "entries" string, decrypts it and parses it as a JSON array. A null result is
     * treated as "[]". Array items that are not objects, or that lack a plausible "f" value, are
     * skipped one by one.
     */
    public static void loadReadings(Context network) {
        List values;
        if (loaded) {
            return;
        }
        // Mode 0 is MODE_PRIVATE. This file and key must match the ones saveReadings writes.
        SharedPreferences sp = network.getApplicationContext().getSharedPreferences("temp_log", 0);
        String str = KeystoreEncryptedSerializer.decryptString(sp.getString("entries", null));
        if (str == null) {
            str = "[]";
        }
        try {
            JSONArray arr = new JSONArray(str);
            IntRange r = MathUtils.until(0, arr.length());
            ArrayList list = new ArrayList();
            values = list;
            IntIterator it = r.iterator();
            while (it.hasNext()) {
                int i = it.nextInt();
                JSONObject o = arr.optJSONObject(i);
                TemperatureReading zt;
                if (o == null) {
                    zt = null;
                } else {
                    // optDouble gives NaN when "f" is missing or not a number, so such entries are
                    // dropped.
                    double temp = o.optDouble("f");
                    if (!Double.isNaN(temp) && isPlausibleTemp(temp)) {
                        // optLong gives 0 when "t" is missing, so that reading keeps a timestamp
                        // of 0.
                        long timestamp = o.optLong("t");
                        MeasureSite site = null;
                        // Matches the stored enum name exactly. A name that matches no constant
                        // falls back to OTHER just below.
                        for (MeasureSite candidate : MeasureSite.values()) {
                            if (Intrinsics.areEqual(candidate.name(), o.optString("s"))) {
                                site = candidate;
                                break;
                            }
                        }
                        if (site == null) {
                            site = MeasureSite.OTHER;
                        }
                        AgeGroup ageGroup = null;
                        for (AgeGroup candidate : AgeGroup.values()) {
                            if (Intrinsics.areEqual(candidate.name(), o.optString("a"))) {
                                ageGroup = candidate;
                                break;
                            }
                        }
                        if (ageGroup == null) {
                            ageGroup = AgeGroup.ADULT;
                        }
                        // Missing or blank owners become "me". adviceFor relies on this value for
                        // its pregnancy check.
                        String who = o.optString("w", "me");
                        if (StringUtils.isBlank(who)) {
                            who = "me";
                        }
                        zt = new TemperatureReading(timestamp, temp, site, ageGroup, who, o.optString("o", "manual"));
                    } else {
                        zt = null;
                    }
                }
                if (zt != null) {
                    list.add(zt);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing discards the whole stored list, not just the bad entry.
            values = EmptyList.INSTANCE;
        }
        // The list is published before loaded is set, so a call that returns early never leaves an
        // unset flow.
        mutableReadings.setValue(values);
        loaded = true;
    }

    /**
     * Filters and caps the given list, publishes it, then writes it encrypted under the same file
     * and key that loadReadings reads.
     */
    public static void saveReadings(Context network, List entries) {
        try {
            ArrayList keep = new ArrayList();
            // The cutoff 34,560,000,000 ms is 400 × 86,400,000 ms. A reading exactly at the cutoff
            // is kept because the test is >=. Future-dated readings also pass.
            for (Object obj : entries) {
                TemperatureReading zt = (TemperatureReading) obj;
                // keep readings from the last 400 days
                if (zt.timestamp >= System.currentTimeMillis() - 34560000000L) {
                    keep.add(obj);
                }
            }
            List capped = ListUtils.take(1000, keep);
            // The flow is updated before encryption and writing, so observers see the new list
            // even if persisting then throws.
            mutableReadings.setValue(capped);
            SharedPreferences.Editor editor = network.getApplicationContext().getSharedPreferences("temp_log", 0).edit();
            KeystoreEncryptedSerializer encryptionUtils = KeystoreEncryptedSerializer.ENCRYPTOR;
            JSONArray arr = new JSONArray();
            for (TemperatureReading zt : (List<TemperatureReading>) capped) {
                // Keys and enum names match what loadReadings parses back: t, f, s, a, w and o.
                arr.put(new JSONObject().put("t", zt.timestamp).put("f", zt.temp).put("s", zt.site.name()).put("a", zt.ageGroup.name()).put("w", zt.who).put("o", zt.note));
            }
            // apply() writes asynchronously and reports no failure to this method.
            editor.putString("entries", encryptionUtils.encryptString(arr.toString())).apply();
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped, even if it is a checked
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure this cast does nothing, so the same throwable propagates. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Counts other readings from the same owner that are strictly above 104.0°F and fall between 3
     * days before zt and zt's own time. 259,200,000 ms is 3 × 86,400,000 ms. For example, with zt
     * at time T, a 104.5 reading at T−2 days counts. A reading at T−4 days, or one of exactly
     * 104.0, does not.
     */
    public static int countRecentHighFevers(TemperatureReading zt, List history) {
        Iterable coll = (Iterable) ListUtils.distinct(ListUtils.minus(history, zt));
        int i = 0;
        boolean b = coll instanceof Collection;
        // Skips the loop when the collection is known to be empty.
        if (!b || !((Collection) coll).isEmpty()) {
            for (TemperatureReading other : (Iterable<TemperatureReading>) coll) {
                if (Intrinsics.areEqual(other.who, zt.who) && other.temp > 104.0) {
                    // within the 3 days up to this reading
                    if (zt.timestamp - 259200000L <= other.timestamp && other.timestamp <= zt.timestamp && ++i < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return i;
    }

    /**
     * Checks run in a fixed order, and the first match returns. An implausible value is answered
     * first. Next come the two low-temperature emergencies, then no fever, then pregnancy, then
     * the age-group thresholds, with a general fever message last.
     */
    public static Advice2 adviceFor(TemperatureReading zt, List history, boolean pregnant) {
        Advice2 alert;
        double temp = zt.temp;
        if (!isPlausibleTemp(temp)) {
            alert = new Advice2(1, "Check that reading",
                    Collections.singletonList(formatTemp(temp)
                            .concat(" is outside what a body temperature can be. Take it again and check the \u00b0F or \u00b0C setting.")));
            return alert;
        }
        // Each site has its own start value, and reaching it exactly already counts as fever.
        boolean fever = zt.temp >= zt.site.feverStart;
        String who = zt.who;
        // Stays 0 when there is no fever, so duration thresholds never fire for non-fever
        // readings.
        double hoursOfFever = 0.0;
        if (fever) {
            // readings of the same person from the past 7 days
            ArrayList recent = new ArrayList();
            Iterator it = history.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                TemperatureReading z = (TemperatureReading) obj;
                // Both ends are inclusive. 604,800,000 ms is 7 days. Readings after zt are
                // excluded, so a later fever cannot lengthen this one.
                if (Intrinsics.areEqual(z.who, who) && z.timestamp <= zt.timestamp && z.timestamp >= zt.timestamp - 604800000L) {
                    recent.add(obj);
                }
            }
            // Sorted oldest first, so walking backwards starts at the newest reading.
            List sorted = ListUtils.sortedWith(recent, Comparator.comparingLong(r -> ((TemperatureReading) r).timestamp));
            // walk back from the newest reading while it still counts as a fever
            Iterator it2 = sorted.listIterator(sorted.size());
            // Starts at zt's own time, so a reading with no earlier fever readings gets 0 hours.
            long currentFeverStart = zt.timestamp;
            while (true) {
                ListIterator back = (ListIterator) it2;
                if (!back.hasPrevious()) break;
                TemperatureReading prev = (TemperatureReading) back.previous();
                // The walk stops at the first non-fever reading, so only the unbroken run counts.
                // A gap in readings does not break the run.
                if (!(prev.temp >= prev.site.feverStart)) break;
                currentFeverStart = Math.min(currentFeverStart, prev.timestamp);
            }
            // Example: fever readings at T−30h and T−6h, with none below threshold after them,
            // give a start of T−30h and 30.0 hours.
            hoursOfFever = (double) (zt.timestamp - currentFeverStart) / 3600000.0;
        }
        // Every group other than ADULT is treated as a child for the wording below.
        boolean under18 = zt.ageGroup != AgeGroup.ADULT;
        String emergency = under18 ? "Call 911 for trouble breathing, blue or gray lips, a seizure, or if your child is very hard to wake."
                : "Get emergency care for trouble breathing, chest pain, confusion, a seizure, a stiff neck with a severe headache, or a rash that doesn't fade when pressed.";
        String comfort = under18 ? "How your child looks and acts matters as much as the number. A child who is playing and drinking is usually less worrying than one who is limp or won't drink."
                : "Rest and drink plenty. How you feel matters as much as the number.";
        // Only rectal or forehead readings qualify. A low armpit reading in a young baby falls
        // through to the later checks.
        if (zt.ageGroup == AgeGroup.UNDER_3M && temp < 97.5 && Arrays.asList(new MeasureSite[]{MeasureSite.RECTAL, MeasureSite.FOREHEAD}).contains(zt.site)) {
            alert = new Advice2(6, "Low temperature: call the doctor now",
                    ListUtils.listOf("Under 97.5\u00b0F is low for a young baby and can be a sign of infection.",
                            "Hold your baby skin-to-skin, add a layer and a hat, and call your baby's doctor now, day or night.", emergency));
            return alert;
        }
        if (zt.ageGroup == AgeGroup.ADULT && temp < 95.0) {
            alert = new Advice2(6, "Very low: get emergency care",
                    Collections.singletonList("A body temperature under 95\u00b0F is hypothermia, a medical emergency. Call 911, and warm up slowly with dry clothes and blankets."));
            return alert;
        }
        // Both low checks above come before this, so a very low reading never gets "No fever".
        if (!fever) {
            List lines = EmptyList.INSTANCE;
            // The extra note is for children whose armpit reading is at least 98.6 but still under
            // that site's fever start.
            if (zt.site == MeasureSite.ARMPIT && temp >= 98.6 && under18) {
                lines = Collections.singletonList(
                        "Armpit readings run lower than rectal ones. If your child seems unwell, check with a rectal or forehead thermometer.");
            }
            List extra = ListUtils.plus(lines,
                    Collections.singletonList("A fever " + zt.site.label.toLowerCase(Locale.ROOT) + " starts at " + formatTemp(zt.site.feverStart) + "."));
            return new Advice2(3, "No fever", extra);
        }
        // Only the adult owner "me" gets this branch. A reading logged for someone else ignores
        // the pregnancy flag.
        if (pregnant && zt.ageGroup == AgeGroup.ADULT && Intrinsics.areEqual(who, "me")) {
            alert = new Advice2(6, "Get medical care right away",
                    ListUtils.listOf("A fever of 100.4\u00b0F or higher during pregnancy or in the year after giving birth is one of the CDC's urgent warning signs.",
                            "Call your doctor or midwife now, or go to urgent care, and say you're pregnant or had a baby in the last year.", emergency));
            return alert;
        }
        // Branches depend on AgeGroup declaration order. The texts assume ordinal 0 is the
        // youngest group and 4 is adults, so reordering the enum changes the advice.
        switch (zt.ageGroup.ordinal()) {
            case 0: {
                if (zt.site == MeasureSite.ARMPIT) {
                    alert = new Advice2(5, "Re-check now",
                            ListUtils.listOf("An armpit reading over 99\u00b0F in a baby under 3 months needs a rectal check right away.",
                                    "If the rectal temperature is 100.4\u00b0F or higher, call the doctor now, day or night.", emergency));
                    return alert;
                }
                alert = new Advice2(6, "Call the doctor now",
                        ListUtils.listOf("Any fever of 100.4\u00b0F or more in a baby under 3 months needs a doctor now, day or night, even if your baby seems fine.",
                                "Don't give fever medicine before talking to the doctor.", emergency));
                return alert;
            }
            case 1: {
                // Either trigger is enough. The message names the temperature when it is 101 or
                // more, and the duration otherwise.
                if (temp >= 101.0 || hoursOfFever > 24.0) {
                    alert = new Advice2(5, "Call your baby's doctor",
                            ListUtils.listOf(temp >= 101.0 ? "For a baby 3 to 6 months old, 101\u00b0F or higher is a reason to call."
                                            : "This fever has lasted more than 24 hours.", comfort, emergency));
                    return alert;
                }
                break;
            }
            case 2: {
                // Two or more recent readings above 104 also trigger a call, even below 103 and
                // within 24 hours.
                if (temp >= 103.0 || hoursOfFever > 24.0 || countRecentHighFevers(zt, history) >= 2) {
                    alert = new Advice2(5, "Call your child's doctor",
                            ListUtils.listOf(temp >= 103.0 ? "For a child 6 months or older, 103\u00b0F or higher is a reason to call."
                                            : "Under age 2, a fever lasting more than 24 hours is a reason to call.",
                                    comfort, emergency));
                    return alert;
                }
                break;
            }
            case 3: {
                // Temperature alone never triggers this branch. Only a run longer than 72 hours or
                // repeated readings above 104 do.
                if (hoursOfFever > 72.0 || countRecentHighFevers(zt, history) >= 2) {
                    alert = new Advice2(5, "Call your child's doctor",
                            ListUtils.listOf(!(hoursOfFever > 72.0) ? "The fever has gone above 104\u00b0F more than once."
                                            : "This fever has lasted more than 3 days.", comfort, emergency));
                    return alert;
                }
                break;
            }
            case 4: {
                if (temp >= 103.0 || hoursOfFever > 72.0) {
                    alert = new Advice2(5, "Call your doctor",
                            ListUtils.listOf(temp >= 103.0 ? "For an adult, 103\u00b0F or higher is a reason to call your doctor."
                                            : "This fever has lasted more than 3 days.", comfort, emergency));
                    return alert;
                }
                break;
            }
            default: {
                // Reached only if AgeGroup gains constants past ordinal 4.
                throw new IllegalStateError(false);
            }
        }
        // Only ordinals 1 to 4 get here, since both paths for ordinal 0 return. Ordinals 1 and 2
        // get the 24-hour wording, and 3 and 4 get the 3-day wording.
        int ageIndex = zt.ageGroup.ordinal();
        boolean under24 = ageIndex == 1 || ageIndex == 2;
        alert = new Advice2(4, "Fever",
                ListUtils.listOf(StringConcat.concat("A fever is the body fighting an infection. Check again in a few hours; call the doctor if it lasts ", under24 ? "more than 24 hours" : "more than 3 days", "."),
                        comfort, emergency));
        return alert;
    }
}
