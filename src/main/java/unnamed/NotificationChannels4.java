package unnamed;

import android.app.NotificationChannel;

/**
 * Notification channel factories for the scheduled nudges (day nudges, the Sunday reflection and
 * the Health Helper reminders). The ids are persistent keys: the notifications post to them by id.
 */
public abstract class NotificationChannels4 {
    /** Importance 3 is IMPORTANCE_DEFAULT. */
    public static NotificationChannel createDayNudgesChannel(String name) { return new NotificationChannel("day_nudges", name, 3); }

    public static void describeDayNudgesChannel(NotificationChannel c) { c.setDescription("A walk or streak nudge around the time you usually need one"); }

    public static NotificationChannel createWeeklyReflectionChannel(String name) { return new NotificationChannel("weekly_reflection", name, 3); }

    public static void describeWeeklyReflectionChannel(NotificationChannel c) { c.setDescription("One line from your weekly report, on Sunday"); }

    public static NotificationChannel createHealthHelperChannel(String name) { return new NotificationChannel("health_helper", name, 3); }

    public static void describeHealthHelperChannel(NotificationChannel c) { c.setDescription("Medicine reminders with a Taken button"); }
}
