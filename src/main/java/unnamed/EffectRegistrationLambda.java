/*
 * Disposable-effect body that, when run with a DisposableEffectScope, attaches an observer built
 * from the back-stack entry, item list and flag to the entry's lifecycle, and returns a
 * DisposeAction holding that entry and observer.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavBackStackEntry;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EffectRegistrationLambda extends Lambda implements Function1 {
    
    public final NavBackStackEntry owner;
    public final boolean enabled;
    public final List items;
    
    public EffectRegistrationLambda(NavBackStackEntry entry, List list_, boolean z) {
        super(1);
        this.owner = entry;
        this.enabled = z;
        this.items = list_;
    }

    @Override
    public final Object invoke(Object p1) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope)p1;
        final NavBackStackEntry entry = this.owner;
        final boolean b = this.enabled;
        final List list = this.items;
        // A fresh observer is built on each invocation, so each run of the effect adds its own
        // observer.
        final ObserverListener observer = new ObserverListener(entry, list, b);
        entry.getLifecycle().addObserver(observer);
        return new DisposeAction(1, entry, observer);
    }
}
