/*
 * Keeps the ongoing live-room notification in step with the app. ensureNotificationChannel creates
 * its low-importance channel once. startOrUpdate either refreshes a running LiveRoomService
 * through its static instance or asks the system to start that service in the foreground.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.alvalio.app.live.LiveRoomService;

public abstract class LiveRoomController {
    /**
     * Channels exist only from API 26, so older devices return without work. An existing channel
     * is left untouched, which makes repeat calls harmless.
     */
    public static void ensureNotificationChannel(ContextWrapper context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        if (notificationManager.getNotificationChannel("live_room_ongoing") == null) {
            // Importance 2 is IMPORTANCE_LOW, matching the notification's low priority.
            NotificationChannel channel = new NotificationChannel("live_room_ongoing", StringResources.of("Live room in progress"), 2);
            channel.setDescription("Shown while you are in a live room, with Leave and Mute");
            channel.setShowBadge(false);
            // A null sound makes posts on this channel silent.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void startOrUpdate(Context context, String title, boolean mic) {
        // A live instance is updated in place and re-posted instead of being started again.
        LiveRoomService liveRoomService = LiveRoomService.instance;
        if (liveRoomService != null) {
            // Titles are cut to 80 characters before being stored.
            String truncated = StringUtils.take(80, title);
            // A blank title keeps the one already shown.
            liveRoomService.roomTitle = StringUtils.isBlank(truncated) ? liveRoomService.roomTitle : truncated;
            liveRoomService.micOn = mic;
            liveRoomService.startForegroundCompat();
            return;
        }
        // On a cold start the title goes into the extras uncut, unlike the in-place path.
        Intent intent = new Intent(context, LiveRoomService.class).putExtra("title", title).putExtra("mic", mic);
        try {
            // Any failure to start is swallowed, so the call returns normally with no service
            // running.
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception unused) {
        }
    }
}
