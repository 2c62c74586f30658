package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link LifecycleEventObserver} that is told about every {@link Lifecycle.Event} of a
 * {@link LifecycleOwner}.
 */
public interface LifecycleObserver2 extends LifecycleEventObserver {

  /**
   * source is the provider whose lifecycle produced event.
   */
  void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
