/*
 * Builds reminder notification actions and posts reminder notifications. An action wraps a
 * broadcast to ReminderReceiver. A notification opens MainActivity with an open_route extra, uses
 * the daily_faith channel id, and carries a public version with only the icon and a generic
 * localized title.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;
import com.alvalio.app.data.ReminderReceiver;

public abstract class ReminderNotifier {

    public static NotificationCompat.Action buildReminderAction(Context context, int requestCode, String action, String extraKey, String extraValue, String title) {
        // The request code keeps the PendingIntents for different actions apart. The extra is
        // added only when a key is given, and its value may be null.
        Intent intent = new Intent(context, (Class<?>) ReminderReceiver.class).setAction(action);
        if (extraKey != null) {
            intent.putExtra(extraKey, extraValue);
        }
        return new NotificationCompat.Action(0, title, PendingIntent.getBroadcast(context, requestCode, intent, 201326592));
    }

    public static void showReminderNotification(Context context, int requestCode, String title, String text, String openRoute, NotificationCompat.Action reminderAction) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 on, a missing notification permission ends the call silently, before any
        // channel is created.
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // Channels exist from API 26 and are created on every call; creating a channel that
        // already exists does not duplicate it.
        if (sdkInt >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannels2.noOp();
            NotificationChannel channel = NotificationChannels2.createDailyFaithChannel(StringResources.localize("Daily faith reminders"));
            channel.setDescription("Your daily prayer, verse and streak reminder");
            notificationManager.createNotificationChannel(channel);
        }
        // requestCode is used both as the PendingIntent request code and as the notification id,
        // so a later call with the same code replaces this notification.
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, new Intent(context, (Class<?>) MainActivity.class).addFlags(603979776).putExtra("open_route", openRoute), 201326592);
        NotificationCompat.Builder publicBuilder = new NotificationCompat.Builder(context, "daily_faith");
        publicBuilder.setSmallIcon(R.drawable.ic_notification);
        publicBuilder.setContentTitle(StringResources.localize("AlvaLio reminder"));
        Notification publicNotification = publicBuilder.build();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_faith");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builder.setStyle(style);
        builder.setVisibility(0);
        // The public version is what the system may show where the full title and text are hidden.
        builder.setPublicVersion(publicNotification);
        builder.setContentIntent(activity);
        // Tapping opens the route and dismisses the notification.
        builder.setAutoCancel(true);
        if (reminderAction != null) {
            builder.addAction(reminderAction);
        }
        try {
            NotificationManagerCompat.from(context).notify(requestCode, builder.build());
        } catch (SecurityException exception) {
            // Posting may be refused without the notification permission
        }
    }
}
