package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EffectRegistrationLambda extends Lambda implements Function1 {
    
    public final BackStackEntry owner;
    public final boolean enabled;
    public final List items;
    
    public EffectRegistrationLambda(BackStackEntry entry, List list_, boolean z) {
        super(1);
        this.owner = entry;
        this.enabled = z;
        this.items = list_;
    }

    @Override
    public final Object invoke(Object p1) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope)p1;
        final BackStackEntry entry = this.owner;
        final boolean b = this.enabled;
        final List list = this.items;
        final ObserverListener observer = new ObserverListener(entry, list, b);
        entry.observerRegistry.register(observer);
        return new DisposeAction(1, entry, observer);
    }
}
