package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;
import com.alvalio.app.data.SafetyActionReceiver;

import java.util.Set;
import java.util.regex.Pattern;

public abstract class NotificationHelper {
    public static final Set EVENT_TYPES = SetFactory.setOf(new String[]{"SOS", "SAFE", "START", "ARRIVED", "OVERDUE", "JOINED", "CHECKIN"});
    public static final Set ALERT_EVENT_TYPES = SetFactory.setOf(new String[]{"SOS", "OVERDUE", "SAFE", "CHECKIN"});

    private static final int NOTIFICATION_ID = 4990;

    public static void cancelNotification(Context context) {
        try {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        } catch (Throwable ignore) {}
    }

    public static String sanitize(int maxLength, String text) {
        String contextText = text != null ? text : "";
        return StringUtils.truncate(maxLength, StringUtils.trim(Pattern.compile("[\\u0000-\\u001f\\u007f]").matcher(contextText).replaceAll(" ")).toString());
    }

    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }

        NotificationChannels2.noOp();
        NotificationChannel urgentChannel = NotificationChannels2.createSafetyUrgentChannel(StringResources.localize("Safety alerts"));
        NotificationChannels2.describeSafetyUrgentChannel(urgentChannel);
        NotificationChannels2.enableVibration(urgentChannel);
        urgentChannel.setVibrationPattern(new long[]{0, 400, 200, 400, 200, 400});
        manager.createNotificationChannel(urgentChannel);

        NotificationChannels2.noOp();
        NotificationChannel infoChannel = NotificationChannels2.createSafetyInfoChannel(StringResources.localize("Circle updates"));
        NotificationChannels2.describeSafetyInfoChannel(infoChannel);
        manager.createNotificationChannel(infoChannel);

        NotificationChannels2.noOp();
        NotificationChannel syncChannel = NotificationChannels2.createSafetySyncChannel(StringResources.localize("Safety sync"));
        NotificationChannels2.describeSendingChannel(syncChannel);
        manager.createNotificationChannel(syncChannel);
    }

    public static void showSafetyNotification(Context context, boolean appStopped) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        createChannels(context);

        Intent okIntent = new Intent(context, SafetyActionReceiver.class).setAction("com.alvalio.app.SAFETY_OK_EXTEND");
        int pendingFlags = 201326592; // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent okPendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, okIntent, pendingFlags);

        String title = "Are you okay?";
        String message = appStopped ? "SafeWalker stopped while you were sharing your walk. Open it to tell your circle you're okay." : "Your safe-walk timer ran out. Tap to answer, or your circle will be told where you were last seen.";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "safety_urgent");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(StringResources.localize(title));
        builder.setContentText(StringResources.localize(message));
        
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(StringResources.localize(message));
        builder.setStyle(style);

        String routeToOpen = appStopped ? "safety" : "walk_live";
        Intent openAppIntent = new Intent(context, MainActivity.class)
            .setAction("android.intent.action.VIEW")
            .putExtra("open_route", routeToOpen)
            .addFlags(872415232); // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        
        builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, openAppIntent, pendingFlags));
        builder.setAutoCancel(true); // FLAG_AUTO_CANCEL
        builder.setOngoing(false); // FLAG_ONGOING_EVENT
        builder.setPriority(2); // PRIORITY_MAX
        builder.setCategory("alarm");
        builder.setVisibility(1); // VISIBILITY_PUBLIC

        if (!appStopped) {
            builder.addAction(0, StringResources.localize("I'm okay (+15 min)"), okPendingIntent);
        }

        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException ignore) {}
    }
}
