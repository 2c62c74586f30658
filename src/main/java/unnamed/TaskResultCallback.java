/*
 * Wraps a listener register or unregister call on a client connection and reports its outcome
 * through a TaskCompletionSource. The registration constructor leaves mode at 0 and the key
 * constructor sets it to 1; applyOperation, isEnabled and getPriority all branch on mode and cast
 * target to match. execute runs applyOperation and routes failures into completer. Once the
 * register action returns, the registration is recorded in connection.listeners under its key, and
 * that is where the mode 1 lookups for unregistering, the enabled flag and the priority find it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends AbstractTokenProvider
{
    /**
     * Handed to the register or unregister action and completed by the error paths here; because
     * only the try methods are used, the first outcome stays and later ones are ignored.
     */
    public final TaskCompletionSource completer;

    public TaskResultCallback(int user, TaskCompletionSource taskCompletionSource)
    {
        // The int goes to the superclass unchanged; the two public constructors pass 3 and 4.
        super(user);
        this.completer = taskCompletionSource;
    }

    @Override
    public final void reportFailure(Status status)
    {
        // Wrapping the Status in an ApiException lets the task's caller read the status from the
        // exception.
        ApiException exception =  new ApiException(status);
        completer.trySetException(exception);
    }

    @Override
    public final void reportException(RuntimeException runtimeException)
    {
        completer.trySetException(runtimeException);
    }

    private final void notifyListener(PendingResultRegistry listenerHolder, boolean notifyOthers){}

    private final void unregisterListener(PendingResultRegistry listenerHolder, boolean notifyOthers){}

    @Override
    public final void trackCompletion(PendingResultRegistry listenerHolder, boolean notifyOthers)
    {
        int mode = this.mode;
    }

    /**
     * A DeadObjectException fails the task and is rethrown, other RemoteExceptions only fail the
     * task, and RuntimeExceptions complete it exceptionally unwrapped.
     */
    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            // applyOperation declares RemoteException, so the handlers below are valid without this
            if (false) {
                throw (DeadObjectException) null;
            }
            applyOperation(connection);
        } catch (DeadObjectException e) {
            // DeadObjectException is a RemoteException subclass, so this handler must stay before
            // the general one; rethrowing lets the caller see that the binder is gone.
            reportFailure(RemoteCallStatus.statusOf(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors end here: the task fails, but execute returns normally.
            reportFailure(RemoteCallStatus.statusOf(e));
        } catch (RuntimeException e) {
            // Runtime errors reach the task as they are, with no Status wrapping.
            completer.trySetException(e);
        }
    }

    /**
     * Mode 0 calls the register action and then records the registration. Any other mode removes
     * the registration for the key, calls its unregister action and clears the holder's key.
     */
    public final void applyOperation(ClientConnection connection) throws RemoteException
    {
        switch (mode) {
            case 0:
            {
                ListenerRegistration registration = (ListenerRegistration) this.target;
                RegisterMethod register = registration.register;
                Api.Client client = connection.client;
                TaskCompletionSource source = this.completer;
                ((RemoteCall) ((ListenerCall) register.call).registerAction).accept(client, source);
                // The registration is stored only when its holder has a key, so one without a key
                // can never be found by a later unregister.
                ListenerKey key = (ListenerKey) ((ListenerBox) register.holder).listenerKey;
                if (key != null) {
                    connection.listeners.put(key, registration);
                }
                return;
            }
            default:
            {
                // Removing before the unregister call means that a second unregister for the same
                // key finds nothing.
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.remove((ListenerKey) this.target);
                if (registration != null) {
                    Api.Client client = connection.client;
                    TaskCompletionSource source = this.completer;
                    ((RemoteCall) ((ListenerCall) registration.unregister.call).unregisterAction).accept(client, source);
                    ((ListenerBox) registration.register.holder).listenerKey = null;
                } else {
                    // Nothing is stored under the key, so the task completes with FALSE and the
                    // remote side is not called.
                    this.completer.trySetResult(Boolean.FALSE);
                }
                return;
            }
        }
    }

    @Override
    public final AppVersionInfo[] getRequirements(ClientConnection connection)
    {
        // Both branches return null.
        switch (mode) {
            case 0:
                return null;
            default:
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.get((ListenerKey) target);
                return null;
        }
    }

    @Override
    public final boolean isEnabled(ClientConnection connection)
    {
        switch (mode) {
            case 0:
                // Mode 0 reads the flag directly from the registration it carries.
                return ((ListenerRegistration) target).register.enabled;
            default:
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.get((ListenerKey) target);
                // Reports false when no registration is stored under the key.
                return registration != null && registration.register.enabled;
        }
    }

    @Override
    public final int getPriority(ClientConnection connection)
    {
        switch (mode) {
            case 0:
                return ((ListenerRegistration) target).register.priority;
            default:
                ListenerRegistration registration = (ListenerRegistration) connection.listeners.get((ListenerKey) target);
                if (registration == null) {
                    // -1 means no registration is stored under the key.
                    return -1;
                } else {
                    return registration.register.priority;
                }
        }
    }

    /**
     * Holds a ListenerRegistration in mode 0 and a ListenerKey in mode 1; the methods cast it
     * according to mode, so the two must match.
     */
    public Object target;
    /**
     * 0 registers and any other value unregisters; only the key constructor sets it, to 1.
     */
    public int mode;

    public TaskResultCallback(ListenerRegistration registration, TaskCompletionSource taskCompletionSource)
    {
        // Passes 3 to the superclass; mode keeps its default of 0, which selects registration.
        this(3, taskCompletionSource);
        this.target = registration;
    }

    public TaskResultCallback(ListenerKey key, TaskCompletionSource taskCompletionSource)
    {
        // Passes 4 to the superclass, then sets mode to 1, which selects unregistration.
        this(4, taskCompletionSource);
        mode = 1;
        this.target = key;
    }
}
