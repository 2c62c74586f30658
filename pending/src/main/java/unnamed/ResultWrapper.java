/*
 * Wraps a Task3 in a HandlerFuture, and the handler and future reference each other. The handler's
 * tag defaults to the task's class unless attachHandler returns a non-null tag. Exceptions from
 * attachHandler fail the future instead of propagating.
 */
package unnamed;

public abstract class ResultWrapper {

    public static HandlerFuture execute(Task3 task) {
        ActionHandler3 actionHandler = new ActionHandler3();
        actionHandler.pendingResult = new PendingResult();
        HandlerFuture future = new HandlerFuture(actionHandler);
        actionHandler.future = future;
        actionHandler.tag = task.getClass();
        try {
            Object tag = task.attachHandler(actionHandler);
            if (tag != null) {
                actionHandler.tag = tag;
            }
        } catch (Exception e) {
            ((FutureDelegate) future.delegate).setException(e);
        }
        return future;
    }

}
