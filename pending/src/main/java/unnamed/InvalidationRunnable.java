/*
 * Serves two jobs for a database-backed observer, chosen by switching_field. Case 0 registers the
 * observer's table observer with the invalidation tracker once, then recomputes and posts the
 * value while the invalid flag stays set. Any other value sets the invalid flag and, if the
 * observer has active observers, schedules refreshRunnable on the database's transaction or query
 * executor. Both paths share the observer's inProgress, computing and invalid AtomicBooleans, and
 * those flags decide whether a run does any work.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 registers and computes, and every other value invalidates and
     * schedules.
     */
    public final int switching_field;
    public final WorkDatabaseObserver liveData;

    public InvalidationRunnable(WorkDatabaseObserver arg1, int switching) {
        this.switching_field = switching;
        this.liveData = arg1;
    }

    @Override
    public final void run() {
        switch(this.switching_field) {
            case 0: {
                WorkDatabaseObserver liveData = this.liveData;
                // Register the table observer once, resolving table names to ids
                if(liveData.inProgress.compareAndSet(false, true)) {
                    InvalidationTracker tracker = liveData.database.getInvalidationTracker();
                    TableObserver observer = new WeakObserverTracker(tracker, liveData.tableObserver);
                    String[] tables = tracker.resolveViews(observer.tables);
                    ArrayList tableIdList = new ArrayList(tables.length);
                    int i = 0;
                    for(String tableName : tables) {
                        // Names are lower-cased with Locale.US before lookup, so table names match
                        // without regard to case. An unknown name throws after inProgress is
                        // already true, so a later run does not try the registration again.
                        Integer tableId = (Integer)tracker.tableIdLookup.get(tableName.toLowerCase(Locale.US));
                        if(tableId == null) {
                            throw new IllegalArgumentException("There is no table with name ".concat(tableName));
                        }

                        tableIdList.add(tableId);
                    }

                    int[] tableIds = ListUtils.toIntArray(tableIdList);
                    TableIds wrapper = new TableIds(observer, tableIds, tables);
                    TableIds current;
                    synchronized(tracker.observerMap) {
                        // putIfAbsent under the map's lock makes a second registration of the same
                        // observer a no-op. In that case the counts and triggers below are left
                        // untouched.
                        current = (TableIds)tracker.observerMap.putIfAbsent(observer, wrapper);
                    }

                    if(current == null) {
                        ObservedTables observedTables = tracker.observedTableTracker;
                        int[] ids = Arrays.copyOf(tableIds, tableIds.length);
                        int needsSync;
                        synchronized(observedTables) {
                            int length = ids.length;
                            needsSync = 0;
                            // The counter i is still 0 here, because the for-each above never
                            // advanced it. For ids {3, 5} with counts 0 and 2, the counts become 1
                            // and 3, and needsSync becomes 1 because table 3 went up from zero.
                            for(; i < length; i++) {
                                int id = ids[i];
                                // First observer of a table requires the triggers to be synced
                                if(((long[])observedTables.observerCounts)[id]++ == 0L) {
                                    needsSync = 1;
                                    observedTables.needsSync = true;
                                }
                            }
                        }

                        if(needsSync != 0) {
                            WorkDatabase database = tracker.database;
                            // Triggers are synced at once only when the database is open.
                            // Otherwise the needsSync flag stays set on observedTables.
                            if(database.isOpenInternal()) {
                                tracker.syncTriggers(database.getOpenHelper().getWritableDatabase());
                            }
                        }
                    }
                }

                AtomicBoolean invalid;
                int computed;
                // Only the thread that wins the compareAndSet on computing evaluates. A thread
                // that loses exits with computed 0 and does nothing.
                do {
                    AtomicBoolean computing = liveData.computing;
                    boolean acquired = computing.compareAndSet(false, true);
                    invalid = liveData.invalid;
                    if(acquired) {
                        try {
                            Object value = null;
                            computed = 0;
                            // Each pass clears invalid before calling computeFunction. If an
                            // invalidation lands during the call, the loop runs again. Only the
                            // last value is posted, once, and only if at least one computation
                            // ran.
                            while(invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call();
                                    computed = 1;
                                }
                                catch(Exception e) {
                                    // Checked exceptions from the call are wrapped. The finally
                                    // block still releases computing.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }

                            if(computed != 0) {
                                liveData.postResult(value);
                            }
                        }
                        finally {
                            computing.set(false);
                        }
                    }
                    else {
                        computed = 0;
                    }
                }
                while(computed != 0 && invalid.get());

                return;
            }
            default: {
                WorkDatabaseObserver liveData = this.liveData;
                int active = liveData.activeCount > 0 ? 1 : 0;
                // compareAndSet runs before the active check, so invalid is set even when nobody
                // observes. Repeated invalidations before a refresh clears the flag schedule the
                // refresh only once.
                if(liveData.invalid.compareAndSet(false, true) && active != 0) {
                    Executor executor = null;
                    boolean inTransaction = liveData.inTransaction;
                    WorkDatabase database = liveData.database;
                    Executor candidate;
                    // The transaction executor is chosen while inTransaction is set, and the query
                    // executor otherwise.
                    if(inTransaction) {
                        candidate = database.getTransactionExecutor();
                        if(candidate != null) {
                            executor = candidate;
                        }
                    }
                    else {
                        candidate = database.getQueryExecutor();
                        if(candidate != null) {
                            executor = candidate;
                        }
                    }

                    executor.execute(liveData.refreshRunnable);
                }

                return;
            }
        }
    }
}
