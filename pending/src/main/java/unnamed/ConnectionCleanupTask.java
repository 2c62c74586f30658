/*
 * Tears down a bound service connection in one of two ways chosen by kind: kind 0 treats target as
 * a BinderDeathHandler and unhooks its owner's death recipient, while any other kind treats target
 * as a ServiceConnectionManager and drops one active call, unbinding when none remain. Both
 * teardown paths null the service and reset bound.
 */
package unnamed;

public final class ConnectionCleanupTask extends ServiceTask {
    public final int kind;
    public final Object target;

    public ConnectionCleanupTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 detaches the death recipient; otherwise the service is unbound once no other calls remain.
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                // Needs owner.service still set, since its binder is used to unlink before the
                // field is cleared.
                BinderDeathHandler deathHandler = (BinderDeathHandler) this.target;
                ServiceConnectionManager owner = (ServiceConnectionManager) deathHandler.owner;
                owner.logger.log("unlinkToDeath");
                owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
                ServiceConnectionManager owner1 = (ServiceConnectionManager) deathHandler.owner;
                owner1.service = null;
                owner1.bound = false;
                return;
            default:
                Object lock;
                lock = ((ServiceConnectionManager) this.target).lock;
                synchronized (lock) {
                    // Under the manager's lock the count check and decrement act as one step: with
                    // 2 active calls the count drops to 1 and the link stays; with 1 it drops to 0
                    // and the else branch unbinds; with 0 nothing is decremented and it unbinds
                    // too.
                    if (((ServiceConnectionManager) this.target).activeCalls.get() > 0 && ((ServiceConnectionManager) this.target).activeCalls.decrementAndGet() > 0) {
                        ((ServiceConnectionManager) this.target).logger.log("Leaving the connection open for other ongoing calls.");
                    } else {
                        ServiceConnectionManager connection = (ServiceConnectionManager) this.target;
                        // A null service means nothing is bound, so only afterUnbind runs.
                        if (connection.service != null) {
                            connection.logger.log("Unbind from service.");
                            ServiceConnectionManager connection1 = (ServiceConnectionManager) this.target;
                            connection1.context.unbindService(connection1.serviceConnection);
                            ServiceConnectionManager connection2 = (ServiceConnectionManager) this.target;
                            connection2.bound = false;
                            connection2.service = null;
                            connection2.serviceConnection = null;
                        }
                        ((ServiceConnectionManager) this.target).afterUnbind();
                    }
                }
                return;
        }
    }
}
