/*
 * Closeable that is closed on the ON_DESTROY event once it has been added as an observer to a
 * Lifecycle. It also carries the OptionalModuleApi type.
 */
package unnamed;

import java.io.Closeable;
import com.google.android.gms.common.api.OptionalModuleApi;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
