/*
 * Exposes a six-argument function object labelled as WorkManager's createSchedulers, whose invoke
 * builds the scheduler list itself rather than calling that method. It casts each argument to the
 * type the descriptor lists. It then creates a SystemJobScheduler and enables SystemJobService.
 * Finally it returns that scheduler together with a GreedyScheduler. Callers reach it through the
 * shared INSTANCE and must pass the six arguments in descriptor order.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.Logger;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class CreateSchedulersFunction extends CallableReferenceAdapter implements SixArgFunction {
    /**
     * Shared instance bound to WorkManagerImplExtKt.createSchedulers with six arguments. The
     * descriptor string gives that method's JVM signature.
     */
    public static final CreateSchedulersFunction INSTANCE = new CreateSchedulersFunction(6, androidx.work.impl.WorkManagerImplExtKt.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Each argument is cast to the descriptor's parameter type in the same position, so a
        // value of the wrong type or order fails here with ClassCastException.
        Context context = (Context) obj;
        Configuration workConfiguration = (Configuration) obj2;
        androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor = (androidx.work.impl.utils.taskexecutor.TaskExecutor) obj3;
        WorkDatabase database = (WorkDatabase) obj4;
        androidx.work.impl.constraints.trackers.Trackers preferenceStore = (androidx.work.impl.constraints.trackers.Trackers) obj5;
        androidx.work.impl.Processor processor = (androidx.work.impl.Processor) obj6;
        int i = SchedulerConstants.value;
        androidx.work.impl.background.systemjob.SystemJobScheduler jobScheduler = new androidx.work.impl.background.systemjob.SystemJobScheduler(context, database, workConfiguration);
        // Enables the SystemJobService component so the system can start it for jobs scheduled
        // through SystemJobScheduler.
        androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger.get().getClass();
        // Both schedulers share the same processor and taskExecutor, and the GreedyScheduler also
        // gets a WorkLauncherImpl built from that pair; the job scheduler is first in the returned
        // list.
        return ListUtils.listOf(new androidx.work.impl.Scheduler[]{jobScheduler, new androidx.work.impl.background.greedy.GreedyScheduler(context, workConfiguration, preferenceStore, processor, new androidx.work.impl.WorkLauncherImpl(processor, taskExecutor), taskExecutor)});
    }

    /**
     * Forwards the arity, owner class, name, signature and flag to CallableReferenceAdapter
     * unchanged.
     */
    public CreateSchedulersFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
