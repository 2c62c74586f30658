/*
 * Declares four no-argument void operations: pause, start, stop and cancel.
 */
package unnamed;

public interface TaskLifecycle {
    void pause();

    void start();

    void stop();

    void cancel();
}
