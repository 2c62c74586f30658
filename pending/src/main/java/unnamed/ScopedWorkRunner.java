/*
 * Delivers a final status and header Metadata to a session's handler inside a task scope.
 * runWithLock opens and attaches the scope, then calls deliverResult. deliverResult prefers a
 * status already stored on the session, marks the session released and passes the pair to the
 * handler. Afterwards it releases the session and closes one of its two document sources.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

public final class ScopedWorkRunner extends TaskRunnable4 {
    public final ConnectivityTimer session;
    public final Status key;
    public final Metadata value;

    public ScopedWorkRunner(ConnectivityTimer connectivityTimer, Status status2, Metadata headerBlock) {
        // The session's state must already be a WorkSession; the cast fails at construction
        // otherwise.
        super(((WorkSession) connectivityTimer.state).kind, 2);
        this.session = connectivityTimer;
        this.key = status2;
        this.value = headerBlock;
    }

    @Override
    public final void runWithLock() {
        TaskScopes.begin();
        TaskScope scope;
        try {
            ScopeTag tag = ((WorkSession) this.session.state).tag;
            TaskScopes.attach();
            // Kept so the scope can be checked again after deliverResult returns normally.
            scope = TaskScopes.current;
            scope.getClass();
            deliverResult();
        } catch (Throwable e) {
            // Close the scope, keeping any failure while closing as suppressed
            try {
                TaskScopes.current.getClass();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        scope.getClass();
    }

    /**
     * A status already stored on the session takes precedence over the one passed in, and pairs it
     * with a new empty Metadata.
     */
    public final void deliverResult() {
        Status status2 = this.key;
        Metadata headerBlock = this.value;
        Status status22 = (Status) this.session.key;
        if (status22 != null) {
            headerBlock = new Metadata();
            status2 = status22;
        }
        ((WorkSession) this.session.state).released = true;
        try {
            ConnectivityTimer connectivityTimer = this.session;
            WorkSession workSession = (WorkSession) connectivityTimer.state;
            TaskHandler taskHandler = (TaskHandler) connectivityTimer.handler;
            workSession.getClass();
            taskHandler.bind(status2, headerBlock);
        } finally {
            ((WorkSession) this.session.state).release();
            DocumentOwner documentOwner = ((WorkSession) this.session.state).documents;
            // This runs whether or not bind throws: an OK status closes the primary source, and
            // any other status closes the secondary one.
            if (status2.isOk()) {
                ((SessionSource) documentOwner.primary).close();
            } else {
                ((SessionSource) documentOwner.secondary).close();
            }
        }
    }
}
