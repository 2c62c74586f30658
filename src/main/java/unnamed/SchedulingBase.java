package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;

public abstract class SchedulingBase {
    public abstract Operation createTask(String str, int i, PeriodicWorkRequest periodicRequest);

    public abstract Operation getTask(String str);

    public final void enqueue(String str, int i, OneTimeWorkRequest workRequest) {
        // Casts this, so every subclass must be a WorkManagerImpl. The single request is
        // wrapped in a list.
        new WorkContinuationImpl((WorkManagerImpl) (Object) this, str, ExistingWorkPolicy.values()[i - 1], Collections.singletonList(workRequest), null).enqueue();
    }
}
