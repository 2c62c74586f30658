/*
 * Attaches the saved-state controller stored under a fixed tag on the holder to a lifecycle and a
 * registry, at most once per controller. bindWhenStarted calls registry.d at once when the
 * lifecycle is INITIALIZED or at least STARTED. Otherwise it registers an observer built from the
 * lifecycle and the registry.
 */
package unnamed;

public abstract class LifecycleAttacher {
    public static final void attachLifecycle(tD1 holder, zg1 registry, dv0 lifecycle) {
        ug1 controller = (ug1) holder.c("androidx.lifecycle.savedstate.vm.tag");
        if (controller == null || controller.c) {
            return;
        }
        if (controller.c) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        // The flag is set before the observer is added, so any later call returns early.
        controller.c = true;
        lifecycle.a(controller);
        tg1 handle = controller.b;
        registry.c(controller.a, handle.e);
        bindWhenStarted(registry, lifecycle);
    }

    public static void bindWhenStarted(zg1 registry, dv0 lifecycle) {
        cv0 state = ((Ev0) lifecycle).d;
        if (state == cv0.INITIALIZED || state.a(cv0.STARTED)) {
            registry.d();
        } else {
            lifecycle.a(new wW(1, lifecycle, registry));
        }
    }
}
