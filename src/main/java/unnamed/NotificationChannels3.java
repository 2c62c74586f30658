/*
 * Static wrappers around NotificationChannel, NotificationManager and AudioFocusRequest calls.
 * These classes exist only from API 26, so callers must check the SDK level before reaching any
 * helper here. Channels are created with fixed ids: bp_reminders, listen_daily and baby_feeds at
 * importance 3, and baby_sleep_sounds and bible_listening at 2. Separate helpers set descriptions,
 * clear the sound, hide the badge, look up an existing channel by id, and build or abandon an
 * audio focus request.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationChannels3 {
    public static NotificationChannel createBpRemindersChannel(String str) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, which lets the channel play a
        // sound.
        return new NotificationChannel("bp_reminders", str, 3);
    }

    public static void clearSound(NotificationChannel notificationChannel) {
        // Passing null for both the sound and its audio attributes makes the channel silent.
        notificationChannel.setSound(null, null);
    }

    public static NotificationChannel createListenDailyChannel(String str) {
        return new NotificationChannel("listen_daily", str, 3);
    }

    public static void setListenDailyDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Shows the chapter being read so it keeps playing with the screen off");
    }

    public static NotificationChannel getBabySleepChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("baby_sleep_sounds");
    }

    public static NotificationChannel createBabyFeedsChannel(String str) {
        return new NotificationChannel("baby_feeds", str, 3);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // 1 is AudioManager.AUDIOFOCUS_GAIN, a request for focus of unknown duration.
        return new AudioFocusRequest.Builder(1);
    }

    public static AudioFocusRequest.Builder setWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // Tells the system the app pauses itself when asked to duck, so it gets a focus-loss
        // callback instead of an automatic volume drop.
        return builder.setWillPauseWhenDucked(true);
    }

    public static void doNothing() {
    }

    public static void setBabyFeedsDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("A reminder a set time after your baby's last feed");
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Must be given the same AudioFocusRequest object that was used to request focus.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static NotificationChannel getBibleChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("bible_listening");
    }

    public static NotificationChannel createBabySleepChannel(String str) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, which shows the notification without
        // sound.
        return new NotificationChannel("baby_sleep_sounds", str, 2);
    }

    public static void setBabySleepDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Shows while white noise is playing for your baby");
    }

    public static NotificationChannel createBibleChannel(String str) {
        return new NotificationChannel("bible_listening", str, 2);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        // Stops this channel's notifications from adding a badge to the launcher icon.
        notificationChannel.setShowBadge(false);
    }
}
