/*
 * Declares a component driven by MutationContext callbacks that can also be reset, given a
 * listener, scheduled backfill jobs, and asked for a timestamp.
 */
package unnamed;

public interface LifecycleListener2 {
    void register(MutationContext mutationContext);

    void unregister();

    void update(MutationContext mutationContext);

    void reset();

    void setListener(LifecycleCallback listener);

    long getTimestamp();

    void schedule(IndexBackfillTask job);

    void attach(MutationContext mutationContext);

    void detach(MutationContext mutationContext);
}
