package unnamed

import android.content.ComponentName
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Each service, receiver and worker of the manifest and the app's schedulers runs from the started app without failing. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class JobsTest(private val kind: String, private val name: String, private val action: String?) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1}")
        fun jobs(): List<Array<Any?>> =
            listOf("audio.BibleListeningService", "audio.MusicPlaybackService", "audio.SanctuaryPlaybackService", "audio.SleepSoundsService",
                "audio.WakeAlarmService", "blocker.DnsVpnService", "data.WalkForegroundService", "live.LiveRoomService")
                .map { arrayOf<Any?>("service", "com.alvalio.app.$it", null) } +
            listOf("SafetyActionReceiver" to null, "PhoneSleepReceiver" to null, "ReminderReceiver" to Intent.ACTION_BOOT_COMPLETED,
                "WakeAlarmReceiver" to Intent.ACTION_BOOT_COMPLETED, "ActivityTransitionReceiver" to null,
                "ScriptureWidgetProvider" to "android.appwidget.action.APPWIDGET_UPDATE")
                .map { (receiver, action) -> arrayOf<Any?>("receiver", "com.alvalio.app.data.$receiver", action) } +
            listOf("blocker.BlockWatchdogWorker", "data.EnvWorker", "data.HabitNudgeWorker", "data.BpReminderWorker", "data.ListenReminderWorker",
                "data.UpdateCheckWorker", "data.BabyShareWorker", "data.BedtimeDndWorker", "data.SafetyApiWorker", "data.SundayReflectionWorker",
                "data.StepSyncWorker", "data.DayNudgeWorker", "data.BackupWorker")
                .map { arrayOf<Any?>("worker", "com.alvalio.app.$it", null) }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun runs() {
        initWorkManager(context)
        when (kind) {
            "service" -> Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), Intent().setClassName(context, name)).create().startCommand(0, 1)
            "receiver" -> context.sendBroadcast(Intent(action).setComponent(ComponentName(context, name)))
            else -> {
                val request = OneTimeWorkRequest.Builder(Class.forName(name).asSubclass(ListenableWorker::class.java)).build()
                val work = WorkManager.getInstance(context).apply { enqueue(request) }
                var info: WorkInfo? = null
                val deadline = System.currentTimeMillis() + 30_000
                while (info?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
                    idle()
                    info = work.getWorkInfoById(request.id).get()
                }
                // A worker whose server can't be reached asks for a retry and stays enqueued; a fault fails it.
                assertNotEquals(WorkInfo.State.FAILED, info?.state)
            }
        }
        idle()
    }
}
