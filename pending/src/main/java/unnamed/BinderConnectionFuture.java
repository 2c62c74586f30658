/*
 * Adapts a service binding into a pending result. When the binder connects, onServiceConnected
 * resolves a HealthDataService and passes it, together with completer, to binderHandler. The
 * service is either the in-process implementation or a proxy around the binder. A failed
 * connection fails completer instead. register() adds completer to a tracker's pendingFutures set
 * under that set's lock and attaches a DispatchRunnable listener to it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashSet;

public final class BinderConnectionFuture extends RegisteredFuture {
	public final ServiceClient binderClient;
	public final BinderCallback binderHandler;
	public final ResultCompleter completer;
	
	@Override
	public final void onServiceConnected(IBinder binder) throws RemoteException {
        HealthDataService service;
        if (binder != null) {
           // Use the local implementation when the binder lives in this process, else wrap it in a proxy
           IInterface localInterface = binder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
           if (localInterface != null && localInterface instanceof HealthDataService) {
              service = (HealthDataService)localInterface;
           } else {
              HealthDataServiceProxy proxy = new HealthDataServiceProxy();
              proxy.remote = binder;
              service = proxy;
           }
        } else {
           // A null binder is still passed on to the handler, as a null service, instead of
           // failing completer.
           service = null;
        }
        this.binderHandler.execute(service, this.completer);
    }

    @Override
    public final void onFailure(Exception error) {
        this.completer.setException(error);
    }

    @Override
    public final RegisteredFuture register(CleanableHandle tracker) {
        // The tracked object is the completer itself, so the tracker holds the same future that
        // onServiceConnected and onFailure complete.
        PendingFuture future = this.completer;
        synchronized(tracker.pendingFutures) {
           ((HashSet)tracker.pendingFutures).add(future);
           future.addListener(new DispatchRunnable(21, tracker, future), ImmediateExecutor.INSTANCE);
           // Returning this lets a caller chain the registration onto further calls.
           return this;
        }
     }
	
	public BinderConnectionFuture(ServiceClient client, EventSource source, BinderCallback callback, ResultCompleter resultCompleter) {
		super(source);
		binderClient = client;
		binderHandler = callback;
		completer = resultCompleter;
	}
}
