/*
 * Runs a deferred action that marks a dispatcher as dispatched and then submits a new
 * ScheduledWork for its item to the scheduler's executor. The run method takes the same path for
 * every kind value.
 */
package unnamed;

/** Marks the dispatcher as used and hands the item to the scheduler's executor. */
public final class DeferredTask2 {

    public final int kind;
    public final ExecutorDispatcher dispatcher;
    public final WorkScheduler scheduler;
    public final WorkItem item;

    public DeferredTask2(ExecutorDispatcher dispatcher, WorkScheduler scheduler, WorkItem item, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.item = item;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is set before submission, so it is already true when the executor
                // starts the work, even if the executor runs it inline.
                this.dispatcher.dispatched = true;
                // Each run builds a fresh ScheduledWork from the scheduler and item, with 0 as its
                // last argument, so repeated runs submit separate instances.
                this.scheduler.executor.execute(new ScheduledWork(
                        this.scheduler,
                        this.item,
                        0
                ));
                break;
            default:
                this.dispatcher.dispatched = true;
                this.scheduler.executor.execute(new ScheduledWork(
                        this.scheduler,
                        this.item,
                        0
                ));
                break;
        }
    }
}
