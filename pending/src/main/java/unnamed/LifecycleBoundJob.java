/*
 * Ties an observer-carrying job to one LifecycleOwner. The job counts as active while that owner's
 * lifecycle state passes the STARTED check in d(). On each lifecycle event it pushes the active
 * flag through a(), or, once the owner is DESTROYED, hands its a field to the host's j method and
 * stops.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBoundJob extends Ow0 implements zv0 {
    public final Pw0 host;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleBoundJob(Pw0 host, LifecycleOwner lifecycleOwner, lP0 observer) {
        super(host, observer);
        this.host = host;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void b() {
        this.lifecycleOwner.getLifecycle().b(this);
    }

    @Override
    public final boolean c(LifecycleOwner owner) {
        // The test is reference identity, so only this exact owner instance matches.
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean d() {
        // The cast assumes the owner's lifecycle is an Ev0, whose field d holds the current state.
        return ((Ev0) this.lifecycleOwner.getLifecycle()).d.a(cv0.STARTED);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, bv0 event) {
        cv0 current = ((Ev0) this.lifecycleOwner.getLifecycle()).d;
        if (current == cv0.DESTROYED) {
            this.host.j(this.a);
            return;
        }
        // Repeat until the lifecycle state stops changing during the update.
        cv0 previous = null;
        // The call to a() can change the lifecycle, so the state is read again after each pass.
        // The last pass therefore always sees a state that no longer moves.
        while (previous != current) {
            a(d());
            previous = current;
            current = ((Ev0) this.lifecycleOwner.getLifecycle()).d;
        }
    }
}
