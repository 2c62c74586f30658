/*
 * Runs a live room session as a foreground service. Each start command reads the title and mic
 * extras, posts the ongoing notification and takes a partial wake lock and a Wi-Fi lock. It then
 * checks RoomManager.uiStateFlow and tears itself down if the user has left the room. The
 * notification's Leave and Mute buttons send intents back to this service, which passes them on to
 * RoomManager. The locks are dropped on destroy, when the task is removed and on the teardown
 * path.
 */
package com.alvalio.app.live;

import androidx.core.content.ContextCompat;
import androidx.core.app.ServiceCompat;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.StringResources;
import androidx.core.app.NotificationCompat;
import unnamed.StringUtils;
import unnamed.RoomManager;
import unnamed.LiveRoomController;
import unnamed.LiveRoomState;

@StabilityInferred(
        parameters = 0
)
public final class LiveRoomService extends Service {
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    public String roomTitle = "Live room";
    public boolean micOn;
    /**
     * Volatile so that other threads see the latest running service; onDestroy clears it only if
     * it still points at this one.
     */
    public static volatile LiveRoomService instance;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        LiveRoomController.ensureNotificationChannel(this);
    }

    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
        }

        this.releaseLocks();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Matches on the string's hash first and then confirms with equals, so an action whose
            // hash collides falls through to the normal start path.
            switch (action.hashCode()) {
                case 84183535:
                    if (action.equals("com.alvalio.app.live.MUTE")) {
                        // The notification is posted again before acting, which keeps the service
                        // in the foreground; these branches skip the extras, the locks and the
                        // room check below.
                        this.startForegroundCompat();
                        RoomManager.setSpeaking(false);
                        // 2 is START_NOT_STICKY: after the process is killed, the system does not
                        // recreate the service unless start intents are pending.
                        return 2;
                    }
                    break;
                case -1686695551:
                    if (action.equals("com.alvalio.app.live.LEAVE")) {
                        this.startForegroundCompat();
                        RoomManager.leaveRoom();
                        return 2;
                    }
            }
        }

        if (intent != null) {
            String stringExtra = intent.getStringExtra("title");
            if (stringExtra != null) {
                String title = StringUtils.take(80, stringExtra);
                this.roomTitle = StringUtils.isBlank(title) ? this.roomTitle : title;
            }
        }

        // With an intent, a missing mic extra means the mic is off; a null intent keeps the
        // previous state.
        this.micOn = intent != null ? intent.getBooleanExtra("mic", false) : this.micOn;
        this.startForegroundCompat();

        try {
            PowerManager.WakeLock currentWakeLock = this.wakeLock;
            // A new lock is made only when none is held, so repeated start commands do not pile up
            // locks.
            if (currentWakeLock == null || !currentWakeLock.isHeld()) {
                PowerManager pm = (PowerManager) this.getSystemService("power");
                // Level 1 is PARTIAL_WAKE_LOCK. The 14400000 ms timeout is four hours, after which
                // the lock lapses and the next start command creates a fresh one.
                PowerManager.WakeLock wl = pm.newWakeLock(1, "AlvaLio:liveRoom");
                wl.setReferenceCounted(false);
                wl.acquire(14400000L);
                this.wakeLock = wl;
            }
        } catch (Throwable ignored) {
        }

        try {
            WifiManager.WifiLock currentWifiLock = this.wifiLock;
            if (currentWifiLock == null || !currentWifiLock.isHeld()) {
                WifiManager wm = (WifiManager) this.getApplicationContext().getSystemService("wifi");
                // Mode 4 is WIFI_MODE_FULL_LOW_LATENCY on API 29 and later; older releases use 3,
                // WIFI_MODE_FULL_HIGH_PERF.
                int mode = Build.VERSION.SDK_INT >= 29 ? 4 : 3;
                WifiManager.WifiLock wl = wm.createWifiLock(mode, "AlvaLio:liveRoom");
                wl.setReferenceCounted(false);
                wl.acquire();
                this.wifiLock = wl;
            }
        } catch (Throwable ignored) {
        }

        StateFlow state = RoomManager.uiStateFlow;
        // The service stays up while the user is in a room or the status is 2. Otherwise it
        // releases the locks, removes the notification (1 is STOP_FOREGROUND_REMOVE) and stops
        // itself.
        if (((LiveRoomState) state.getValue()).isInRoom() || ((LiveRoomState) state.getValue()).status == 2) {
            return 2;
        } else {
            this.releaseLocks();
            this.stopForeground(1);
            this.stopSelf();
            return 2;
        }
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        RoomManager.leaveRoom();
        this.releaseLocks();
        this.stopForeground(1);
        this.stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Example: on API 31 with micOn set and RECORD_AUDIO granted, the type is 2 | 128 = 130. If
     * startForeground throws, it retries with 130 & -129 = 2. Below API 29 the type stays 0 and a
     * failure is not retried.
     */
    public final void startForegroundCompat() {
        // Media playback type, plus the microphone type when the mic is on and permitted.
        int type = 0;
        if (Build.VERSION.SDK_INT >= 29) {
            type = 2;
            if (Build.VERSION.SDK_INT >= 30 && this.micOn && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
                type |= 128;
            }
        }

        try {
            ServiceCompat.startForeground(this, 4801, this.buildNotification(), type);
        } catch (Exception e) {
            // Retry without the microphone type.
            if (Build.VERSION.SDK_INT >= 30 && (type & 128) != 0) {
                try {
                    ServiceCompat.startForeground(this, 4801, this.buildNotification(), type & -129);
                } catch (Throwable ignored) {
                }
            }
        }

    }

    /**
     * Can run any number of times. Locks that are missing or not held are skipped and release
     * errors are swallowed. Both fields end up null, so the next start command builds new locks.
     */
    public final void releaseLocks() {
        try {
            PowerManager.WakeLock currentWakeLock = this.wakeLock;
            if (currentWakeLock != null) {
                if (currentWakeLock.isHeld()) {
                    currentWakeLock.release();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            WifiManager.WifiLock currentWifiLock = this.wifiLock;
            if (currentWifiLock != null) {
                if (currentWifiLock.isHeld()) {
                    currentWifiLock.release();
                }
            }
        } catch (Throwable ignored) {
        }

        this.wakeLock = null;
        this.wifiLock = null;
    }

    public final Notification buildNotification() {
        // 603979776 is FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP, so tapping the
        // notification brings an existing MainActivity forward with the live_room route.
        Intent openIntent = new Intent(this, MainActivity.class)
                .addFlags(603979776)
                .putExtra("open_route", "live_room");
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. The distinct request codes 4802, 4803
        // and 4804 keep the open, leave and mute intents apart.
        PendingIntent openPi = PendingIntent.getActivity(this, 4802, openIntent, 201326592);
        Intent leaveIntent = (new Intent(this, LiveRoomService.class))
                .setAction("com.alvalio.app.live.LEAVE");
        PendingIntent leavePi = PendingIntent.getService(this, 4803, leaveIntent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "live_room_ongoing");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(StringResources.get(this.roomTitle));
        String text = this.micOn ? "Your mic is on" : "You're in a live room";
        builder.setContentText(StringResources.get(text));
        builder.setContentIntent(openPi);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setSilent(true);
        builder.setCategory("call");
        // -1 is PRIORITY_LOW and visibility 1 is VISIBILITY_PUBLIC, so the full content shows on
        // the lock screen.
        builder.setPriority(-1);
        builder.setVisibility(1);
        builder.addAction(0, StringResources.get("Leave"), leavePi);
        if (this.micOn) {
            Intent muteIntent = (new Intent(this, LiveRoomService.class))
                    .setAction("com.alvalio.app.live.MUTE");
            PendingIntent mutePi = PendingIntent.getService(this, 4804, muteIntent, 201326592);
            builder.addAction(0, StringResources.get("Mute"), mutePi);
        }

        return builder.build();
    }

    public LiveRoomService() {
    }
}
