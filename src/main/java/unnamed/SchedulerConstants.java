// For the bundled copy of WorkManager's createSchedulers (CreateSchedulersFunction): the served Schedulers keeps its tag private.
package unnamed;

import androidx.work.Logger;

public final class SchedulerConstants {
    public static final int value;

    static {
        value = 0;
        Logger.tagWithPrefix("Schedulers");
    }
}
