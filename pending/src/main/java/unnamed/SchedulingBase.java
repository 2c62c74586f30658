package unnamed;

import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;

import java.util.Collections;

public abstract class SchedulingBase {
    public abstract Operation createTask(String str, int i, PeriodicWorkRequest periodicRequest);

    public abstract Operation getTask(String str);

    public final void enqueue(String str, int i, OneTimeWorkRequest workRequest) {
        // Casts this, so every subclass must be a WorkManagerProvider. The single request is
        // wrapped in a list.
        new EnqueueTask((WorkManagerProvider) this, str, i, Collections.singletonList(workRequest), null).start();
    }
}
