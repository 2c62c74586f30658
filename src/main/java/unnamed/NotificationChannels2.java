/*
 * Gathers one-line wrappers over Android notification, audio focus, widget and vibration calls.
 * The channel helpers work in pairs: a create method builds a channel with a fixed id and
 * importance, and a describe method sets its user-visible description. The get methods look up an
 * already registered channel on a NotificationManager by the same ids. Callers build a channel,
 * describe it and optionally enable vibration before registering it, because Android fixes most
 * channel settings once a channel is registered.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

public abstract class NotificationChannels2 {
    /**
     * Importance values are NotificationManager constants: 1 is minimum, 2 low, 3 default and 4
     * high. This sync channel uses the minimum level so it stays quiet.
     */
    public static NotificationChannel createSafetySyncChannel(String name) { return new NotificationChannel("safety_sync", name, 1); }

    /**
     * High importance lets urgent safety alerts make sound and show as heads-up notifications.
     */
    public static NotificationChannel createSafetyUrgentChannel(String s) { return new NotificationChannel("safety_urgent", s, 4); }

    public static NotificationChannel createSafetyInfoChannel(String channelName) { return new NotificationChannel("safety_info", channelName, 3); }

    /**
     * Low importance keeps the playback notification visible but silent.
     */
    public static NotificationChannel createPlaybackChannel(String s) { return new NotificationChannel("sanctuary_playback", s, 2); }

    public static NotificationChannel createSermonsChannel(String s) { return new NotificationChannel("sermons", s, 3); }

    public static NotificationChannel createDailyFaithChannel(String s) { return new NotificationChannel("daily_faith", s, 3); }

    /**
     * Returns null when no channel with this id has been registered.
     */
    public static NotificationChannel getPartnerMessagesChannel(NotificationManager nm) { return nm.getNotificationChannel("partner_messages"); }

    public static NotificationChannel createPartnerMessagesChannel(String s) { return new NotificationChannel("partner_messages", s, 3); }

    public static NotificationChannel getPlaybackChannel(NotificationManager nm) { return nm.getNotificationChannel("sanctuary_playback"); }

    public static NotificationChannel getSiteBlockingChannel(NotificationManager nm) { return nm.getNotificationChannel("site_blocking"); }

    public static NotificationChannel createPlanReminderChannel(String s) { return new NotificationChannel("plan_reminders", s, 3); }

    public static void describeSendingChannel(NotificationChannel c) { c.setDescription("Shown briefly while a queued safety message is being sent"); }

    public static void describeSafetyUrgentChannel(NotificationChannel c) { c.setDescription("SOS, missed safe-walk timers, and \"I'm safe\" or \"checked in\" from people in your safety circle"); }

    public static void describeSafetyInfoChannel(NotificationChannel c) { c.setDescription("When someone in your circle starts or finishes a walk, or joins"); }

    public static void describePlaybackChannel(NotificationChannel c) { c.setDescription("Shows what's playing so guided audio keeps going with the screen off"); }

    public static void describePartnerChannel(NotificationChannel c) { c.setDescription("A message from your accountability partner"); }

    public static void describePlanReminderChannel(NotificationChannel c) { c.setDescription("A heads-up before a plan you bought on the website ends"); }

    /**
     * Must be applied before the channel is registered; after that, the app cannot change the
     * channel's vibration setting.
     */
    public static void enableVibration(NotificationChannel c) { c.enableVibration(true); }

    /**
     * Passing false means the system lowers this app's volume itself when another app ducks it,
     * instead of leaving the app to pause.
     */
    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder b) { return b.setWillPauseWhenDucked(false); }

    public static void requestFocus(AudioManager a, AudioFocusRequest f) { a.requestAudioFocus(f); }

    /**
     * Passes no extras and no success callback; the boolean only reports whether the launcher
     * accepted the pin request.
     */
    public static boolean requestWidgetPin(AppWidgetManager a, ComponentName c) { return a.requestPinAppWidget(c, null, null); }

    /**
     * A repeat index of 0 loops the whole waveform from its first step until the vibration is
     * cancelled.
     */
    public static VibrationEffect createWaveform(long[] t, int[] a) { return VibrationEffect.createWaveform(t, a, 0); }

    public static void noOp() {}
}
