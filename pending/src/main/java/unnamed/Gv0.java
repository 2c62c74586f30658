package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class Gv0 extends Service implements LifecycleOwner {
    public final BackupRequest2 lifecycleRegistry = new BackupRequest2(this);

    @Override
    public final dv0 getLifecycle() {
        return (Ev0) this.lifecycleRegistry.registry;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        this.lifecycleRegistry.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        this.lifecycleRegistry.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        BackupRequest2 backupRequest2 = this.lifecycleRegistry;
        backupRequest2.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        backupRequest2.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i10) {
        this.lifecycleRegistry.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        super.onStart(intent, i10);
    }
}
