/*
 * A Service that is also a LifecycleOwner: its create, bind, start and destroy callbacks report to
 * one ServiceLifecycleDispatcher, whose lifecycle getLifecycle hands to observers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycleRegistry.getLifecycle();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding only moves the lifecycle along; the service returns no binder.
        this.lifecycleRegistry.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public void onCreate() {
        // The dispatcher is called before super in each callback, as its PreSuper methods expect,
        // so observers hear of each step as it begins.
        this.lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        ServiceLifecycleDispatcher backupRequest2 = this.lifecycleRegistry;
        backupRequest2.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i10) {
        this.lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, i10);
    }
}
