package unnamed;

/**
 * A {@link LifecycleObserver} that is told about every {@link LifecycleEvent} of a
 * {@link LifecycleProvider}.
 */
public interface LifecycleObserver2 extends LifecycleObserver {

  /**
   * source is the provider whose lifecycle produced event.
   */
  void onStateChanged(LifecycleProvider source, LifecycleEvent event);
}
