package unnamed;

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

    public static ReminderAction buildReminderAction(Context context, int requestCode, String action, String extraKey, String extraValue, String title) {
        Intent intent = new Intent(context, (Class<?>) ReminderReceiver.class).setAction(action);
        if (extraKey != null) {
            intent.putExtra(extraKey, extraValue);
        }
        return new ReminderAction(0, PendingIntent.getBroadcast(context, requestCode, intent, 201326592), title);
    }

    public static void showReminderNotification(Context context, int requestCode, String title, String text, String openRoute, ReminderAction reminderAction) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 && vT.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        if (sdkInt >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannels.prepare();
            NotificationChannel channel = Notifications.createDailyFaithChannel(StringResources.localize("Daily faith reminders"));
            channel.setDescription("Your daily prayer, verse and streak reminder");
            notificationManager.createNotificationChannel(channel);
        }
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, new Intent(context, (Class<?>) MainActivity.class).addFlags(603979776).putExtra("open_route", openRoute), 201326592);
        NotificationBuilder publicBuilder = new NotificationBuilder(context, "daily_faith");
        publicBuilder.notification.icon = R.drawable.ic_notification;
        publicBuilder.contentTitle = NotificationBuilder.limitText(StringResources.localize("AlvaLio reminder"));
        Notification publicNotification = publicBuilder.build();
        NotificationBuilder builder = new NotificationBuilder(context, "daily_faith");
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.limitText(title);
        builder.contentText = NotificationBuilder.limitText(text);
        FO0 style = new FO0();
        style.bigText = NotificationBuilder.limitText(text);
        builder.setStyle(style);
        builder.visibility = 0;
        builder.publicVersion = publicNotification;
        builder.contentIntent = activity;
        builder.setFlag(16, true);
        if (reminderAction != null) {
            builder.actions.add(reminderAction);
        }
        try {
            new NO0(context).notify(requestCode, builder.build());
        } catch (SecurityException exception) {
            // Posting may be refused without the notification permission
        }
    }
}
