/*
 * Tracks period product use in the "women_care" preferences. recordEntry appends to an encrypted,
 * semicolon-separated log of product, time and volume, and every read goes back through
 * getRecentLogs, which decrypts the log and keeps only the last 48 hours. Each log arms an alarm
 * at log time plus the product's wear interval; scheduleReminder then either re-arms it when not
 * yet due or posts a notification whose id recordEntry later cancels. Daily flags store today's
 * date, so they lapse at midnight. Writes call bump so observers of refreshFlow recompute.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.core.app.NotificationManagerCompat;

import com.alvalio.app.data.ReminderReceiver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class PeriodReminders {
    public static final PeriodReminders INSTANCE;
    public static final MutableStateFlow refreshCounter;
    public static final MutableStateFlow refreshFlow;

    /**
     * Each call raises the shared counter by one, so collectors of refreshFlow see a new value and
     * reload.
     */
    public static final void bump() {
        MutableStateFlow mutableStateFlow = refreshCounter;
        mutableStateFlow.setValue(Integer.valueOf(((Number) mutableStateFlow.getValue()).intValue() + 1));
    }

    public static final ArrayList getRecentLogs(Context ctx) {
        // only entries from the last 48 hours are kept
        long jCurrentTimeMillis = System.currentTimeMillis() - 172800000;
        // A missing key reads as "", and a null result from decryption is replaced by an empty
        // string.
        String string = KeystoreEncryptedSerializer.decryptString(ctx.getApplicationContext().getSharedPreferences("women_care", 0).getString("log", ""));
        if (string == null) {
            string = "";
        }
        Iterable entries = StringUtils.split(string, new String[]{";"}, 0, 6);
        ArrayList arrayList = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            // Each entry is product,millis[,volume]. Entries with fewer than two fields or a
            // non-numeric time are skipped, and a missing volume becomes "". Example:
            // "pad,5000,light" parses fully, while "cup,abc" is dropped.
            List fields = StringUtils.split((String) it.next(), new String[]{","}, 0, 6);
            ProductLog alarmEntry = null;
            if (fields.size() >= 2) {
                String product = (String) fields.get(0);
                Long time = NumberParser.parseLongOrNull((String) fields.get(1));
                if (time != null) {
                    alarmEntry = new ProductLog(time.longValue(), product, 2 < fields.size() ? (String) fields.get(2) : "");
                }
            }
            if (alarmEntry != null) {
                arrayList.add(alarmEntry);
            }
        }
        // The age filter runs after parsing. Because recordEntry saves from this list, old entries
        // also leave storage on the next write.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((ProductLog) obj).atMillis >= jCurrentTimeMillis) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    public static final void scheduleReminder(Context ctx, String p) {
        ProductLog latestLog;
        String message;
        Pair pair;
        // Runs only for a product in the selected set, with reminders on, and with a log from the
        // last 48 hours; otherwise it does nothing.
        if (getProducts(ctx).contains(p) && isReminderEnabled(ctx) && (latestLog = getLatestLog(ctx, p)) != null) {
            long j = 60000;
            // If the reminder is still more than one minute early, re-arm the alarm for the due
            // time instead of notifying. Example: with interval 240 and a log at T, a run at T+200
            // min reschedules and a run at T+239 min notifies.
            if (System.currentTimeMillis() < latestLog.atMillis + (getIntervalMinutes(ctx, p) * j) - j) {
                scheduleAlarm(ctx, latestLog.atMillis, p);
                return;
            }
            // Whole hours for the text, by integer division: 240 gives 4 and 90 gives 1.
            int iIntervalMinutes = getIntervalMinutes(ctx, p) / 60;
            switch (p) {
                case "pad":
                    message = PluralFormatter.format(iIntervalMinutes, "It's been about ", " hours. A fresh one keeps you comfortable.");
                    pair = new Pair("Time to change your pad", message);
                    break;
                case "tampon":
                    message = PluralFormatter.format(iIntervalMinutes, "It's been about ", " hours. Never leave one in longer than 8 hours (FDA).");
                    pair = new Pair("Time to change your tampon", message);
                    break;
                case "cup":
                    message = PluralFormatter.format(iIntervalMinutes, "It's been about ", " hours. Empty, rinse, and reinsert. No longer than 12 hours.");
                    pair = new Pair("Time to empty your cup", message);
                    break;
                case "disc":
                    message = PluralFormatter.format(iIntervalMinutes, "It's been about ", " hours. Empty, rinse, and reinsert. No longer than 12 hours.");
                    pair = new Pair("Time to empty your disc", message);
                    break;
                default:
                    message = PluralFormatter.format(iIntervalMinutes, "It's been about ", " hours.");
                    pair = new Pair("Time to change your period underwear", message);
                    break;
            }
            String str = (String) pair.getFirst();
            String str2 = (String) pair.getSecond();
            List list = CycleChanges.ALL;
            // An unknown product falls back to index 0, so the notification id stays at 2400 or
            // above and matches the id recordEntry cancels.
            int iIndexOf = list.indexOf(p);
            if (iIndexOf < 0) {
                iIndexOf = 0;
            }
            int iIndexOf2 = list.indexOf(p) + 3150;
            // Vessel products get an "Emptied" action label and others get "Changed". The action
            // broadcast carries the product under "p".
            String strA = CycleChanges.isVessel(p) ? "Emptied" : "Changed";
            ReminderNotifier.showReminderNotification(ctx, iIndexOf + 2400, ShapeModifiers.concat(CycleChanges.emoji(p), " ", StringResources.resolve(str)), StringResources.resolve(str2), "cycle", ReminderNotifier.buildReminderAction(ctx, iIndexOf2, "com.alvalio.app.alarm.PERIOD_PRODUCT_DONE", "p", p, StringResources.resolve(strA)));
        }
    }

    public static final void setFlag(Context ctx, String key, boolean value) {
        // Stores today's local date instead of true, so isFlaggedToday turns false by itself the
        // next day; a false value stores "".
        ComposeHelpers.editSharedPreferences(0, ctx, "women_care").putString("flag_".concat(key), value ? LocalDate.now().toString() : "").apply();
        bump();
    }

    public static final boolean isFlaggedToday(Context ctx, String key) {
        return Intrinsics.areEqual(ctx.getApplicationContext().getSharedPreferences("women_care", 0).getString("flag_".concat(key), ""), LocalDate.now().toString());
    }

    public static final MutableStateFlow getRefreshFlow() {
        return refreshFlow;
    }

    public static final ProductLog getLatestLog(Context ctx, String product) {
        ArrayList recentLogs = getRecentLogs(ctx);
        ArrayList arrayList = new ArrayList();
        for (Object obj : recentLogs) {
            if (Intrinsics.areEqual(((ProductLog) obj).product, product)) {
                arrayList.add(obj);
            }
        }
        // Keeps the newest matching log. On equal times the first one in stored order wins,
        // because only a strictly later time replaces it. Returns null when the product has no log
        // in the last 48 hours.
        Iterator it = arrayList.iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                long j = ((ProductLog) next).atMillis;
                do {
                    Object next2 = it.next();
                    long j2 = ((ProductLog) next2).atMillis;
                    if (j < j2) {
                        next = next2;
                        j = j2;
                    }
                } while (it.hasNext());
            }
        }
        return (ProductLog) next;
    }

    public static final void recordEntry(Context ctx, String p, String volume) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Rebuilding from getRecentLogs drops entries older than 48 hours each time something is
        // logged.
        ArrayList updatedLogs = ListUtils.plus(getRecentLogs(ctx), new ProductLog(jCurrentTimeMillis, p, volume));
        ComposeHelpers.editSharedPreferences(0, ctx, "women_care").putString("log", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(ListUtils.joinToString(updatedLogs, ";", null, null, new SemanticsInvoker(6), 30))).apply();
        // A log between midnight and 5 AM local time sets today's "night" flag.
        int hour = Instant.ofEpochMilli(jCurrentTimeMillis).atZone(ZoneId.systemDefault()).getHour();
        if (hour >= 0 && hour < 5) {
            setFlag(ctx, "night", true);
        }
        if (isReminderEnabled(ctx)) {
            scheduleAlarm(ctx, jCurrentTimeMillis, p);
        }
        NotificationManagerCompat notificationCanceller = NotificationManagerCompat.from(ctx);
        int iIndexOf = CycleChanges.ALL.indexOf(p);
        if (iIndexOf < 0) {
            iIndexOf = 0;
        }
        // Clears any posted reminder for this product; the id is built the same way as in
        // scheduleReminder.
        notificationCanceller.cancel(iIndexOf + 2400);
        bump();
    }

    public static final int getIntervalMinutes(Context ctx, String product) {
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("women_care", 0);
        String strConcat = "min_".concat(product);
        List list = CycleChanges.ALL;
        int i;
        // Default wear time in minutes: 240 for tampon and pad, 480 for cup and disc, and 360 for
        // anything else.
        switch (product) {
            case "tampon":
                i = 240;
                break;
            case "cup":
                i = 480;
                break;
            case "pad":
                i = 240;
                break;
            case "disc":
                i = 480;
                break;
            default:
                i = 360;
                break;
        }
        // A stored "min_<product>" value overrides the default and is then capped at 720 for
        // vessel products, 480 otherwise. Example: a stored 600 returns 480 for a product isVessel
        // rejects. No lower bound is applied.
        int i2 = sharedPreferences.getInt(strConcat, i);
        int i3 = CycleChanges.isVessel(product) ? 720 : 480;
        return i2 > i3 ? i3 : i2;
    }

    public static final PendingIntent createPendingIntent(Context ctx, String p, boolean z) {
        int iIndexOf = CycleChanges.ALL.indexOf(p);
        if (iIndexOf < 0) {
            iIndexOf = 0;
        }
        // The request code is index + 3100, so each listed product has its own alarm slot. The
        // flags are FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT when z is true, or plus FLAG_NO_CREATE
        // when false, which returns null unless a matching intent already exists.
        return PendingIntent.getBroadcast(ctx, iIndexOf + 3100, new Intent(ctx, ReminderReceiver.class).setAction("com.alvalio.app.alarm.PERIOD_PRODUCT").putExtra("p", p), (z ? 134217728 : 536870912) | 67108864);
    }

    public static final Set getProducts(Context ctx) {
        // Copies the stored set into a new set. With no key the set is empty, and scheduleReminder
        // then does nothing.
        return ListUtils.toSet((Iterable) ctx.getApplicationContext().getSharedPreferences("women_care", 0).getStringSet("products", EmptySet.INSTANCE));
    }

    public static final boolean isReminderEnabled(Context ctx) {
        // Reminders default to on when the key was never written.
        return ctx.getApplicationContext().getSharedPreferences("women_care", 0).getBoolean("remind", true);
    }

    public static final void scheduleAlarm(Context ctx, long logTimestamp, String product) {
        // Due time in epoch millis; a due time already past schedules nothing.
        long iIntervalMinutes = logTimestamp + (getIntervalMinutes(ctx, product) * 60000L);
        if (iIntervalMinutes < System.currentTimeMillis()) {
            return;
        }
        PendingIntent pendingIntent = createPendingIntent(ctx, product, true);
        if (pendingIntent == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }
        try {
            // Uses an exact wakeup that may fire while idle (type 0, RTC_WAKEUP) below API 31 or
            // when exact alarms are allowed. Otherwise it uses a 10-minute window starting at the
            // due time. Any exception from AlarmManager is ignored and leaves no alarm set.
            if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, iIntervalMinutes, pendingIntent);
            } else {
                alarmManager.setWindow(0, iIntervalMinutes, 600000L, pendingIntent);
            }
        } catch (Throwable unused) {
        }
    }

    public static final ArrayList getTodayLogs(Context ctx) {
        // Start of today in the device zone. Since this filters the 48-hour list, it returns only
        // entries logged since local midnight.
        long jMillis = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ArrayList recentLogs = getRecentLogs(ctx);
        ArrayList arrayList = new ArrayList();
        for (Object obj : recentLogs) {
            if (((ProductLog) obj).atMillis >= jMillis) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    static {
        PeriodReminders periodReminders = new PeriodReminders();
        INSTANCE = periodReminders;
        // refreshCounter and refreshFlow refer to the same flow, which starts at 0.
        MutableStateFlow counterFlow = StateFlowKt.MutableStateFlow(0);
        refreshCounter = counterFlow;
        refreshFlow = counterFlow;
    }
}
