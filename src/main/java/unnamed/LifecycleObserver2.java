package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleObserver} that is told about every {@link LifecycleEvent} of a
 * {@link LifecycleProvider}.
 */
public interface LifecycleObserver2 extends LifecycleObserver {

  /**
   * source is the provider whose lifecycle produced event.
   */
  void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
