/*
 * Static helpers for three notification channels with the ids walk_session, walk_detect and
 * walk_saved. Each channel has a lookup that returns the existing channel, a factory that builds a
 * new unregistered channel object, and a setter for its description. The remaining methods wrap
 * Context.registerReceiver, one with a null receiver, one with caller flags and one restricted to
 * a sender permission.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class NotificationChannels {
    public static NotificationChannel getSessionChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created yet.
        return manager.getNotificationChannel("walk_session");
    }

    public static NotificationChannel createSessionChannel(String name) {
        // Importance 2 is IMPORTANCE_LOW. The channel is only built here and exists once it is
        // passed to the notification manager.
        return new NotificationChannel("walk_session", name, 2);
    }

    public static void setSessionChannelDescription(NotificationChannel channel) {
        channel.setDescription("Offers to track a walk or run when the phone notices you've started");
    }

    public static Intent registerReceiver(Context context, IntentFilter filter) {
        // With a null receiver this registers nothing and returns the current sticky broadcast
        // matching the filter, or null; flag 4 is RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, filter, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static NotificationChannel getSavedChannel(NotificationManager manager) {
        return manager.getNotificationChannel("walk_saved");
    }

    public static NotificationChannel createSavedChannel(String name) {
        return new NotificationChannel("walk_saved", name, 2);
    }

    public static void setSavedChannelDescription(NotificationChannel channel) {
        channel.setDescription("Shown while a walk is being recorded");
    }

    public static void registerPermissionReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders that hold the named permission can deliver to this receiver, and the null
        // scheduler runs onReceive on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static NotificationChannel getDetectChannel(NotificationManager manager) {
        return manager.getNotificationChannel("walk_detect");
    }

    public static NotificationChannel createDetectChannel(String name) {
        // Importance 3 is IMPORTANCE_DEFAULT, one level above the two channels that use 2.
        return new NotificationChannel("walk_detect", name, 3);
    }

    public static void setDetectChannelDescription(NotificationChannel channel) {
        channel.setDescription("Tells you when a walk the phone recorded by itself has been saved");
    }
}
