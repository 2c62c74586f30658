/*
 * Carries out k42's atomic field operations on h0 and f0 objects through five reflective updaters
 * that the caller supplies. Three compare-and-set methods update fields of an h0. Two getAndSet
 * methods swap an h0 field to the constant Q.d or f0.c and hand back the previous value. Two
 * lazySet methods write fields of an f0 without an immediate visibility guarantee. Each updater
 * must target a field whose type matches the casts and arguments used here, or the calls fail at
 * run time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WaiterUpdaters extends k42 {
    public final AtomicReferenceFieldUpdater waiterListUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waiterStateUpdater;
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waiterValueUpdater;

    /**
     * Arguments arrive in thread, value, next, list, state order, which is not the order the
     * fields are declared in, so callers must follow the parameter list.
     */
    public WaiterUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater valueUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater listUpdater, AtomicReferenceFieldUpdater stateUpdater) {
        this.waiterThreadUpdater = threadUpdater;
        this.waiterValueUpdater = valueUpdater;
        this.waiterNextUpdater = nextUpdater;
        this.waiterListUpdater = listUpdater;
        this.waiterStateUpdater = stateUpdater;
    }

    @Override // unnamed.k42
    public final boolean a(h0 future, Q expect, Q update) {
        AtomicReferenceFieldUpdater updater;
        // Retries only while the field still holds expect. False is returned only after some other
        // value is observed, so a failure that leaves the field unchanged is not reported as a
        // lost race.
        do {
            updater = this.waiterListUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override // unnamed.k42
    public final boolean b(h0 future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Same retry rule as a(), applied to the field reached through the state updater, with
        // untyped values.
        do {
            updater = this.waiterStateUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override // unnamed.k42
    public final boolean c(h0 future, f0 expect, f0 update) {
        AtomicReferenceFieldUpdater updater;
        // Same retry rule as a(), applied to the f0-typed field reached through the next updater.
        do {
            updater = this.waiterNextUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override // unnamed.k42
    public final Q d(h0 future) {
        // Swaps in Q.d unconditionally. The caller receives whatever list value was there, which
        // may already be Q.d if this ran before.
        Q q = Q.d;
        return (Q) this.waiterListUpdater.getAndSet(future, q);
    }

    @Override // unnamed.k42
    public final f0 e(h0 future) {
        // Replaces the f0 field with f0.c and returns the previous occupant, in a single atomic
        // step.
        f0 tombstone = f0.c;
        return (f0) this.waiterNextUpdater.getAndSet(future, tombstone);
    }

    @Override // unnamed.k42
    public final void f(f0 waiter, f0 val) {
        // lazySet is an ordered store: later reads by other threads may not see it at once, so it
        // suits writes that are published by a following atomic operation.
        this.waiterValueUpdater.lazySet(waiter, val);
    }

    @Override // unnamed.k42
    public final void g(f0 waiter, Thread newValue) {
        this.waiterThreadUpdater.lazySet(waiter, newValue);
    }
}
