/*
 * Runs one context-bound action, picked by the integer action code, when the callback is invoked
 * with no arguments. The actions open dialer, SMS, browser, mail and settings screens, start or
 * stop app services, or change reminder state held in shared preferences. Most activity launches
 * swallow failures, so a device with no matching handler just leaves things unchanged. Reminder
 * branches write their preference first and then call the owning repository's scheduling, bump or
 * notify method. Each branch that finishes returns Unit, and any code not listed, including 14,
 * runs the default branch.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.alvalio.app.audio.SleepSoundsService;
import com.alvalio.app.audio.WakeAlarmService;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContextActionLambda implements Function0 {
    /**
     * Chooses the switch branch in invoke and is fixed at construction.
     */
    public final int action;
    public final Context context;

    public ContextActionLambda(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    /**
     * The owner argument is not kept, so this builds the same object as the two-argument
     * constructor.
     */
    public ContextActionLambda(Object owner, Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            // These intents carry no added flags, so when the context is not an Activity the start
            // throws and the catch swallows it.
            case 0:
                try {
                    context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:988")));
                } catch (Throwable ignored) {
                }
                return unit;
            case 1:
                try {
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:911")));
                } catch (Throwable ignored) {
                }
                return unit;
            case 2:
                // Reads the current state and stores its opposite under the "remind" key. Only
                // then does it reschedule the monthly alarm and bump the revision, so both steps
                // run after the new value is written.
                MutableStateFlow revision = CheckupRepo._revision;
                boolean enabled = !CheckupRepo.isReminderEnabled(context);
                context.getApplicationContext().getSharedPreferences("men_care", 0).edit().putBoolean("remind", enabled).apply();
                CheckupRepo.scheduleMonthlyAlarm(context);
                CheckupRepo.bumpRevision();
                return unit;
            case 3:
                try {
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:988")).addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            case 4:
                try {
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:18338526262")).addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            // Cases 5 to 8 pass the number or address to screen helpers, which handle any errors
            // themselves.
            case 5:
                PostpartumScreenKt.dialPhoneNumber(context, "988");
                return unit;
            case 6:
                PostpartumScreenKt.sendSms(context, "988");
                return unit;
            case 7:
                PostpartumScreenKt.dialPhoneNumber(context, "18338526262");
                return unit;
            case 8:
                PostpartumScreenKt.openUrl(context, "https://findahelpline.com");
                return unit;
            case 9:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://findahelpline.com")));
                } catch (Exception ignored) {
                }
                return unit;
            // Cases 10 to 13 pass a number or a prepared intent to helper functions instead of
            // catching errors here.
            case 10:
                SafetyScreensKt.dialNumber(context, "18007997233");
                return unit;
            case 11:
                // The SMS intent also sets the "sms_body" extra to START, so the message field
                // starts filled in.
                SafetyScreensKt.startActivitySafely(context, new Intent("android.intent.action.SENDTO", Uri.parse("smsto:88788")).putExtra("sms_body", "START"));
                return unit;
            case 12:
                SafetyScreensKt.startActivitySafely(context, new Intent("android.intent.action.VIEW", Uri.parse("https://www.thehotline.org")));
                return unit;
            case 13:
                SafetyScreensKt.startActivitySafely(context, new Intent("android.intent.action.VIEW", Uri.parse("https://findahelpline.com")));
                return unit;
            case 15:
                // Touching the static field makes sure the service class is initialized
                int stable = SleepSoundsService.stable;
                // Stopping goes through startService with a stop action rather than stopService,
                // and any failure is ignored.
                try {
                    context.startService(new Intent(context, SleepSoundsService.class).setAction("com.alvalio.app.sleepsounds.STOP"));
                } catch (Throwable ignored) {
                }
                return unit;
            case 16:
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            case 17:
                try {
                    context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:988")));
                } catch (Exception ignored) {
                }
                return unit;
            case 18:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://findahelpline.com")));
                } catch (Exception ignored) {
                }
                return unit;
            case 19:
                // Below SDK 31 this branch opens nothing and still returns Unit.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.getPackageName())));
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 20:
                // Below SDK 34 nothing opens.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        context.startActivity(new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + context.getPackageName())));
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 21:
                // There is no catch here, so a failure to start the foreground service reaches the
                // caller.
                ContextCompat.startForegroundService(context, new Intent(context, WakeAlarmService.class).setAction("com.alvalio.app.wake.START"));
                return unit;
            case 22:
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            case 23:
                try {
                    // Uri.encode turns the spaces in the subject into %20, e.g. "Church or group
                    // plan" becomes "Church%20or%20group%20plan".
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:support@walkapp.example?subject=" + Uri.encode("Church or group plan"))));
                } catch (Throwable ignored) {
                }
                return unit;
            case 24:
                // Unlike the other browser launches, this start is not wrapped, so a missing
                // handler throws out of invoke.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://walkapp.example/pay-options")));
                return unit;
            case 25: {
                MutableStateFlow counter = BirthControlReminder.refreshCounter;
                Context reminderContext = this.context;
                // Moves the stored reminder time 30 minutes earlier, e.g. 480 becomes 450. This
                // method applies no lower bound before updateSettings receives the value.
                BirthControlReminder.updateSettings(reminderContext, null, BirthControlReminder.getReminderMinutes(reminderContext) - 30, null, null, null, 58);
                return unit;
            }
            case 26: {
                MutableStateFlow counter = BirthControlReminder.refreshCounter;
                Context reminderContext = this.context;
                // Makes the same update 30 minutes later, e.g. 480 becomes 510, with no upper
                // bound applied in this method.
                BirthControlReminder.updateSettings(reminderContext, null, BirthControlReminder.getReminderMinutes(reminderContext) + 30, null, null, null, 58);
                return unit;
            }
            case 27: {
                PeriodReminders periodReminders = PeriodReminders.INSTANCE;
                // Sorts the recent logs with the comparator and keeps at most the first one, so
                // every later entry is dropped from storage.
                List recent = ListUtils.take(1, ListUtils.sortedWith(PeriodReminders.getRecentLogs(context), new ComparatorFactory2(17)));
                // The kept entries are joined with ";", encrypted as one string and written under
                // "log". Bump runs after apply, so it follows the write.
                SharedPreferences.Editor editor = ComposeHelpers.editSharedPreferences(0, context, "women_care").putString("log", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(ListUtils.joinToString(recent, ";", null, null, new SemanticsInvoker(7), 30)));
                editor.apply();
                PeriodReminders.bump();
                return unit;
            }
            case 28: {
                PeriodReminders periodReminders = PeriodReminders.INSTANCE;
                // The old value drives the loop. If reminders were off, each product with a latest
                // log gets an alarm at that log's time. If they were on, each product's pending
                // alarm is cancelled.
                boolean isReminderEnabled = PeriodReminders.isReminderEnabled(context);
                context.getApplicationContext().getSharedPreferences("women_care", 0).edit().putBoolean("remind", !isReminderEnabled).apply();
                for (String productId : (Set<String>) PeriodReminders.getProducts(context)) {
                    PeriodReminders instance = PeriodReminders.INSTANCE;
                    if (!isReminderEnabled) {
                        ProductLog log = PeriodReminders.getLatestLog(context, productId);
                        // Products with no log are skipped, so no alarm is set for them.
                        if (log != null) {
                            PeriodReminders.scheduleAlarm(context, log.atMillis, productId);
                        }
                    } else {
                        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                        if (alarmManager != null) {
                            PendingIntent pendingIntent = PeriodReminders.createPendingIntent(context, productId, false);
                            if (pendingIntent != null) {
                                // Cancel failures are swallowed, so one product cannot stop the
                                // loop over the rest.
                                try {
                                    alarmManager.cancel(pendingIntent);
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                }
                PeriodReminders.bump();
                return unit;
            }
            default:
                MutableStateFlow counter = BirthControlReminder.refreshCounter;
                // Stores yesterday's epoch day as the taken day, e.g. today 20000 stores 19999,
                // then calls notifyChanged.
                ComposeHelpers.editSharedPreferences(0, context, "women_care").putLong("bc_taken", BirthControlReminder.getTodayEpochDay() - 1L).apply();
                BirthControlReminder.notifyChanged();
                return unit;
        }
    }
}
