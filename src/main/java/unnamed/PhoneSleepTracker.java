/*
 * Keeps phone-based sleep tracking state in one process-wide set of StateFlows and persists it in
 * the "phone_sleep" SharedPreferences file under the keys on, nights and readings.
 * restoreFromPrefs loads the stored switch and nights into the flows. When tracking is on and the
 * platform, Play services and permission checks pass, it registers for sleep segment updates and
 * raises the error flow if that registration throws. saveReadings merges new readings into a
 * stored 36-hour window. saveNights merges confirmed segments, or a night detected from those
 * readings, into the night list and republishes it. Both save methods do nothing while the stored
 * switch is off.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.SleepSegmentRequest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.alvalio.app.data.PhoneSleepReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;
import kotlin.Triple;

public final class PhoneSleepTracker {
    /**
     * The sole instance, created in the static initializer; the synchronized save methods lock on
     * it.
     */
    public static final PhoneSleepTracker instance;
    public static final StateFlow enabledState;
    public static final StateFlow errorState;
    public static final MutableStateFlow enabledMutable;
    public static final MutableStateFlow nightsMutable;
    public static final StateFlow nightsState;
    /**
     * Starts false; within this class it is only set to true, when registration throws.
     */
    public static final MutableStateFlow registrationFailed;

    static {
        PhoneSleepTracker phoneSleepTracker = new PhoneSleepTracker();
        instance = phoneSleepTracker;
        Boolean bool = Boolean.FALSE;
        MutableStateFlow enabledFlow = StateFlowKt.MutableStateFlow(bool);
        enabledMutable = enabledFlow;
        // A read-only view of the same flow, for observers; the values are set through the mutable
        // field.
        enabledState = FlowKt.asStateFlow(enabledFlow);
        MutableStateFlow nightsFlow = StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);
        nightsMutable = nightsFlow;
        nightsState = FlowKt.asStateFlow(nightsFlow);
        MutableStateFlow failedFlow = StateFlowKt.MutableStateFlow(bool);
        registrationFailed = failedFlow;
        errorState = FlowKt.asStateFlow(failedFlow);
    }

    public static void restoreFromPrefs(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("phone_sleep", 0);
        MutableStateFlow mutableStateFlow = enabledMutable;
        mutableStateFlow.setValue(Boolean.valueOf(sp.getBoolean("on", false)));
        // A missing nights entry is passed on as null for parseNights to handle.
        nightsMutable.setValue(SleepEstimator.parseNights(sp.getString("nights", null)));
        boolean enabled = ((Boolean) mutableStateFlow.getValue()).booleanValue();
        if (enabled) {
            int i = Build.VERSION.SDK_INT;
            // Below API 29 nothing is registered and the error flag stays unchanged.
            if (i >= 29) {
                Object availability;
                try {
                    // A Play services result code of 0 means available; a thrown exception is
                    // captured as a Failure instead of being propagated.
                    availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
                } catch (Throwable th) {
                    availability = new Failure(th);
                }
                // A failed availability check counts as unavailable
                if ((Boolean) (availability instanceof Failure ? Boolean.FALSE : availability)) {
                    // A permission result of 0 means granted; without it, registration is skipped
                    // and the error flag is left alone.
                    if ((i < 29 || ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0)) {
                        Object registration;
                        try {
                            int i2 = 0;
                            Context applicationContext = context.getApplicationContext();
                            ActivityRecognitionClient fusedLocationClient = ActivityRecognition.getClient(applicationContext);
                            // On API 31 and above, an extra flag bit is combined with the flag
                            // that is always set on the broadcast request.
                            if (i >= 31) {
                                i2 = 33554432;
                            }
                            // Activity transitions are delivered to PhoneSleepReceiver
                            PendingIntent mPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 4917, new Intent(context.getApplicationContext(), PhoneSleepReceiver.class), i2 | 134217728);
                            Task task = fusedLocationClient.requestSleepSegmentUpdates(mPendingIntent, new SleepSegmentRequest(null, 0));
                            // The task's success and failure listeners handle the asynchronous
                            // outcome; only an exception thrown while building the request reaches
                            // the check below.
                            registration = task.addOnSuccessListener(new SuccessListenerAdapter(new SemanticsInvoker(8), 6)).addOnFailureListener(new Transformer3(9));
                        } catch (Throwable th2) {
                            registration = new Failure(th2);
                        }
                        // When the captured result holds an exception, the error flow is raised to
                        // true.
                        if (ResultBoxes.exceptionOrNull(registration) != null) {
                            registrationFailed.setValue(Boolean.TRUE);
                        }
                    }
                }
            }
        }
    }

    public static ArrayList parseReadings(Context context) {
        String s = context.getApplicationContext().getSharedPreferences("phone_sleep", 0).getString("readings", null);
        if (s == null) {
            // A missing entry is treated as empty text, so the split never sees null.
            s = "";
        }
        // Readings are stored as "time,value" pairs separated by ';'
        Iterable iterable = (Iterable) StringUtils.split(s, new char[]{';'}, 0, 6);
        ArrayList arr = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each entry splits on ','. An entry is skipped when its first part is not a long or
            // its second part is missing or not an int, and any extra parts are ignored.
            List parts = StringUtils.split((java.lang.String) it.next(), new char[]{','}, 0, 6);
            SleepActivityEvent reading = null;
            java.lang.String ts = (java.lang.String) ListUtils.getOrNull(0, parts);
            if (ts != null) {
                Long parsedTime = NumberParser.toLongOrNull(ts);
                if (parsedTime != null) {
                    long timeMs = parsedTime.longValue();
                    java.lang.String valueText = (java.lang.String) ListUtils.getOrNull(1, parts);
                    if (valueText != null) {
                        Integer parsedValue = NumberParser.toIntOrNull(valueText);
                        if (parsedValue != null) {
                            int i = parsedValue.intValue();
                            // The value is clamped to 0..100, so "1000,150" becomes a reading at
                            // time 1000 with value 100, and "1000,-5" becomes one with value 0.
                            reading = new SleepActivityEvent(timeMs, MathUtils.coerceIn(i, 0, 100));
                        }
                    }
                }
            }
            if (reading != null) {
                arr.add(reading);
            }
        }
        return arr;
    }

    /**
     * Synchronized with saveNights on the single instance, so two save calls cannot interleave
     * their read-merge-write of preferences.
     */
    public final synchronized void saveReadings(Context context, ArrayList readings) {
        List list;
        if (!context.getApplicationContext().getSharedPreferences("phone_sleep", 0).getBoolean("on", false)) {
            return;
        }
        // New readings come first, followed by the ones already stored; nothing here removes
        // duplicates.
        Iterable iterable = ListUtils.plus(readings, parseReadings(context));
        long now = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        // Keep only readings from the last 36 hours
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            long age = now - ((SleepActivityEvent) element).timestamp;
            // A reading timestamped after now has a negative age and is dropped. An age of
            // 129,600,000 ms, exactly 36 hours, is still kept, while one millisecond more is
            // dropped.
            if (0 <= age) {
                if (age < 129600001) {
                    arrayList.add(element);
                }
            }
        }
        // The kept readings are ordered by the ComparatorFactory2 comparator and written back as
        // one ';'-joined string that replaces the old entry; apply() writes asynchronously.
        list = ListUtils.sortedWith(arrayList, new ComparatorFactory2(21));
        java.lang.String joined = ListUtils.joinToString((Iterable) list, ";", null, null, new SemanticsInvoker(10), 30);
        context.getApplicationContext().getSharedPreferences("phone_sleep", 0).edit().putString("readings", joined).apply();
    }

    public final synchronized void saveNights(Context context, ArrayList segments) {
        Night lastDetected;
        // Like saveReadings, this locks the singleton and returns at once when the stored switch
        // is off.
        if (!context.getApplicationContext().getSharedPreferences("phone_sleep", 0).getBoolean("on", false)) {
            return;
        }
        Collection value = (Collection) nightsMutable.getValue();
        // An empty in-memory list is reloaded from preferences, which covers calls made before
        // restoreFromPrefs filled the flow.
        if (value.isEmpty()) {
            value = SleepEstimator.parseNights(context.getApplicationContext().getSharedPreferences("phone_sleep", 0).getString("nights", null));
        }
        List nights = (List) value;
        ArrayList confirmed = new ArrayList();
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Each segment is a Triple of start ms, end ms and a Boolean; only entries whose
            // Boolean is true are merged.
            if (((Boolean) ((Triple) element).getThird()).booleanValue()) {
                confirmed.add(element);
            }
        }
        Iterator it2 = confirmed.iterator();
        while (it2.hasNext()) {
            Triple achievement = (Triple) it2.next();
            long startMs = ((Number) achievement.getFirst()).longValue();
            long endMs = ((Number) achievement.getSecond()).longValue();
            // Segments are merged one at a time, each into the list returned by the previous
            // merge, and each is tagged "segment".
            nights = SleepEstimator.mergeNight(nights, new Night(startMs, "segment", endMs));
        }
        // Without any confirmed segment, fall back to a night detected from the stored readings
        Collection flagged = (segments.isEmpty()) ? segments : new ArrayList();
        Iterator it3 = segments.iterator();
        while (it3.hasNext()) {
            Object element2 = it3.next();
            if (((Boolean) ((Triple) element2).getThird()).booleanValue()) {
                flagged.add(element2);
            }
        }
        // Detection runs only when no segment is flagged; a null result leaves nights unchanged.
        if (flagged.isEmpty() && (lastDetected = SleepEstimator.detectNight(parseReadings(context))) != null) {
            nights = SleepEstimator.mergeNight(nights, lastDetected);
        }
        // The list is persisted before the flow is updated, so observers see a value that has
        // already been handed to preferences.
        java.lang.String str = ListUtils.joinToString((Iterable) nights, ";", null, null, new SemanticsInvoker(9), 30);
        context.getApplicationContext().getSharedPreferences("phone_sleep", 0).edit().putString("nights", str).apply();
        nightsMutable.setValue(nights);
    }
}
