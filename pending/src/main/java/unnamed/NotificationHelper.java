package unnamed;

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
    public static final Set EVENT_TYPES = ArrayUtil.toSet(new String[]{"SOS", "SAFE", "START", "ARRIVED", "OVERDUE", "JOINED", "CHECKIN"});
    public static final Set ALERT_EVENT_TYPES = ArrayUtil.toSet(new String[]{"SOS", "OVERDUE", "SAFE", "CHECKIN"});

    private static final int NOTIFICATION_ID = 4990;

    public static void cancelNotification(Context context) {
        try {
            new NotificationManagerCompat(context).cancel(NOTIFICATION_ID);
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

        AudioFocusReleaser.doNothing();
        NotificationChannel urgentChannel = AudioFocusRequester.createSafetyUrgentChannel(Localizer.localize("Safety alerts"));
        AudioFocusRequester.describeSafetyUrgentChannel(urgentChannel);
        AudioFocusRequester.enableVibration(urgentChannel);
        urgentChannel.setVibrationPattern(new long[]{0, 400, 200, 400, 200, 400});
        manager.createNotificationChannel(urgentChannel);

        AudioFocusReleaser.doNothing();
        NotificationChannel infoChannel = AudioFocusRequester.createSafetyInfoChannel(Localizer.localize("Circle updates"));
        AudioFocusRequester.describeSafetyInfoChannel(infoChannel);
        manager.createNotificationChannel(infoChannel);

        AudioFocusReleaser.doNothing();
        NotificationChannel syncChannel = AudioFocusRequester.createSafetySyncChannel(Localizer.localize("Safety sync"));
        AudioFocusRequester.describeSafetySyncChannel(syncChannel);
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

        NotificationBuilder builder = new NotificationBuilder(context, "safety_urgent");
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.formatText(Localizer.localize(title));
        builder.contentText = NotificationBuilder.formatText(Localizer.localize(message));
        
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.formatText(Localizer.localize(message));
        builder.setStyle(style);

        String routeToOpen = appStopped ? "safety" : "walk_live";
        Intent openAppIntent = new Intent(context, MainActivity.class)
            .setAction("android.intent.action.VIEW")
            .putExtra("open_route", routeToOpen)
            .addFlags(872415232); // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        
        builder.contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, openAppIntent, pendingFlags);
        builder.setFlag(16, true); // FLAG_AUTO_CANCEL
        builder.setFlag(2, false); // FLAG_ONGOING_EVENT
        builder.priority = 2; // PRIORITY_MAX
        builder.category = "alarm";
        builder.visibility = 1; // VISIBILITY_PUBLIC

        if (!appStopped) {
            builder.addAction(0, okPendingIntent, Localizer.localize("I'm okay (+15 min)"));
        }

        try {
            NotificationManagerCompat compat = new NotificationManagerCompat(context);
            compat.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException ignore) {}
    }
}
