// For the bundled copy of Guava's TrustedListenableFutureTask (CancellableTask): the
// package-private InterruptibleTask.DoNothingRunnable, whose instances mark a task DONE or PARKED.
package unnamed;

public final class TaskMarker implements Runnable {
    @Override
    public void run() {}
}
