/*
 * Records usage events for an optional module and sends each event type at most once per throttle
 * window. The constructor starts two background tasks, one resolving the model name and one
 * loading through the instance-id store, and it looks up the installed module version.
 * logThrottled checks and stamps lastSentTimes, builds the event from the provider, and hands it
 * to BackgroundExecutor together with the model name.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ModuleUsageLogger {
   public static UsageLoggerClient sharedClient;
   /**
    * Maps a module name to the package whose local version is queried; "optional-module-barcode"
    * is the only entry.
    */
   public static final PackedMap MODULE_NAMES;
   public final HashMap lastSentTimes = new HashMap<>();
   public final HashMap sessionCounts = new HashMap<>();
   public final String packageName;
   public final String appVersion;
   public final InstanceIdStore instanceIdStore;
   public final UsageEventSink eventSink;
   public final String moduleName;
   public final Task nameTask;
   public final Task loadTask;
   public final int moduleVersion;

   static {
      Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
      Objects.requireNonNull(entries[0]);
      Objects.requireNonNull(entries[1]);
      MODULE_NAMES = new PackedMap(entries, 0);
   }

   public ModuleUsageLogger(Context context, InstanceIdStore instanceIdStore, UsageEventSink eventSink, String moduleName) {
      this.packageName = context.getPackageName();
      this.appVersion = AppInfoUtil.getVersion(context);
      this.instanceIdStore = instanceIdStore;
      this.eventSink = eventSink;
      JsonCodec.initDefault();
      this.moduleName = moduleName;
      TaggedHolder.getInstance();
      DispatchCallable nameCallable = new DispatchCallable(this, 7);
      this.nameTask = TaggedHolder.submit(nameCallable);
      TaggedHolder.getInstance();
      InstanceIdCallable loadCallable = new InstanceIdCallable(instanceIdStore, 3);
      this.loadTask = TaggedHolder.submit(loadCallable);
      PackedMap moduleNames = MODULE_NAMES;
      int version;
      // A module name that is not listed gets version -1 without any query.
      if (moduleNames.containsKey(moduleName)) {
         version = ModuleVersionUtil.localVersion(context, (String)moduleNames.get(moduleName), false);
      } else {
         version = -1;
      }

      this.moduleVersion = version;
   }

   /**
    * Takes the element at 1-based rank ceil(percent/100 × size) from the list in its given order,
    * without sorting. For 10 values and 90 percent this is index 8, and 0 percent clamps to index
    * 0. An empty list throws IndexOutOfBoundsException.
    */
   public static long percentile(ArrayList values, double percent) {
      return (Long)values.get(Math.max((int)Math.ceil(percent / 100.0D * (double)values.size()) - 1, 0));
   }

   public final void logThrottled(ResultProvider provider, UsageEventType eventType) {
      long now = SystemClock.elapsedRealtime();
      if (!this.shouldSend(eventType, now)) {
         return;
      }

      // The time is stamped before the event is built, so repeat calls inside the window are
      // dropped from this point on.
      this.lastSentTimes.put(eventType, now);
      UsageEventBuilder event = provider.provide();
      String modelName = this.getModelName();
      BackgroundExecutor.INSTANCE.execute(new TaskRunnable(this, event, eventType, modelName, 12, false));
   }

   public final String getModelName() {
      Task task = this.nameTask;
      // Does not wait for the task: until the name task has succeeded, the name comes from the
      // synchronous fallback lookup.
      if (task.isSuccessful()) {
         return (String)task.getResult();
      }

      return TaskUtils.shared.lookup(this.moduleName);
   }

   // Sends at most once per 30 seconds for each event type.
   public final boolean shouldSend(UsageEventType eventType, long now) {
      HashMap sentTimes = this.lastSentTimes;
      boolean send = true;
      if (sentTimes.get(eventType) != null) {
         // The bound is inclusive. If the last send was at 10000 ms, a call at 40000 differs by
         // 30000 and is dropped, while a call at 40001 is sent. An event type with no earlier send
         // always passes, and this check records nothing.
         if (now - (Long)sentTimes.get(eventType) <= TimeUnit.SECONDS.toMillis(30L)) {
            send = false;
         }
      }

      return send;
   }
}
