/*
 * Acts as a component factory whose stored variant picks the product: variant 0 builds an mW from
 * values drawn from the given container, and any other variant hands construction to
 * FirebaseMessagingRegistrar.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentFactory implements sK {
    public final int variant;
    /**
     * In variant 0 this is handed to the container to fetch the Executor; in any other variant it
     * is passed on to the registrar.
     */
    public final w11 executorProvider;

    public FirebaseComponentFactory(w11 executor, int i) {
        this.variant = i;
        this.executorProvider = executor;
    }

    @Override
    public final Object n(nx1 componentContainer) {
        switch (this.variant) {
            case 0:
                return new mW((Context) componentContainer.a(Context.class), ((F70) componentContainer.a(F70.class)).f(), componentContainer.b(w11.a(wl0.class)), componentContainer.c(IW.class), (Executor) componentContainer.g(this.executorProvider));
            default:
                return FirebaseMessagingRegistrar.a(this.executorProvider, componentContainer);
        }
    }
}
