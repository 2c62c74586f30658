/*
 * One-argument callback whose behaviour is picked by a variant code. Codes 0 to 5 are
 * disposable-effect bodies: each one registers a back callback, a list entry or a lifecycle
 * observer, and returns the object used for the matching disposal step. Any other code receives a
 * Throwable and removes a waiting continuation, keyed by a string, from the engine's n. The two
 * constructors store the same fields in a different argument order, so callers must pick the one
 * that matches.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScopedEffect extends Lambda implements Function1 {
    public final int variant;
    public final Object owner;
    public final Object target;
    public final Object extra;

    /**
     * Takes the lifecycle owner first and the target second, the reverse of the other
     * constructor's order.
     */
    public ScopedEffect(LifecycleOwner lifecycleProvider, Object obj, Object obj2, int i) {
        super(1);
        this.variant = i;
        this.owner = lifecycleProvider;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                BackDispatcher dispatcher = (BackDispatcher) this.target;
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.owner;
                BackHandlerCallback callback = (BackHandlerCallback) this.extra;
                // The callback is registered with the dispatcher and scoped to the owner;
                // DisposeAction with code 1 receives the same callback for disposal.
                dispatcher.addCallback(lifecycleProvider, callback);
                return new DisposeAction(callback, 1);
            }
            case 1: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                StackEntry entry = (StackEntry) this.owner;
                SnapshotStateList entries = (SnapshotStateList) this.target;
                // The entry is added as soon as the effect starts, and EffectDisposer is given the
                // host, the entry and the same list for the disposal step.
                entries.add(entry);
                return new EffectDisposer((EntryHost) this.extra, entry, entries);
            }
            case 2: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // The observer ties the target event to the state holder. ObserverRemoval with
                // code 5 receives both the owner and this observer, so disposal can reach the same
                // lifecycle.
                EventStateObserver observer = new EventStateObserver(2, (androidx.lifecycle.Lifecycle.Event) this.target, (State) this.extra);
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.owner;
                lifecycleProvider.getLifecycle().addObserver(observer);
                return new ObserverRemoval(5, lifecycleProvider, observer);
            }
            case 3: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // Cases 3 and 4 differ only in the holder type, the observer mode (0 or 1) and the
                // disposer code (2 or 3). In each case a fresh catching observer is shared by the
                // effect observer and its disposer.
                CatchingLifecycleObserver3 catchingObserver = new CatchingLifecycleObserver3();
                EffectLifecycleObserver observer = new EffectLifecycleObserver((LifecycleOwnerHolder) this.target, catchingObserver, (Function1) this.extra, 0);
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.owner;
                lifecycleProvider.getLifecycle().addObserver(observer);
                return new EffectDisposer(lifecycleProvider, observer, catchingObserver, 2);
            }
            case 4: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                CatchingLifecycleObserver3 catchingObserver = new CatchingLifecycleObserver3();
                EffectLifecycleObserver observer = new EffectLifecycleObserver((LifecycleResumeHolder) this.target, catchingObserver, (Function1) this.extra, 1);
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.owner;
                lifecycleProvider.getLifecycle().addObserver(observer);
                return new EffectDisposer(lifecycleProvider, observer, catchingObserver, 3);
            }
            case 5: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                BackDispatcher dispatcher = (BackDispatcher) this.target;
                LifecycleOwner lifecycleProvider = (LifecycleOwner) this.owner;
                DismissBackCallback callback = (DismissBackCallback) this.extra;
                dispatcher.addCallback(lifecycleProvider, callback);
                return new DisposeAction(callback, 9);
            }
            default: {
                Throwable th = (Throwable) obj;
                // Checking and removing under the lock on the engine's n makes the two steps one
                // unit for any other code that also locks on n.
                synchronized (((io.livekit.android.room.RTCEngine) this.target).n) {
                    // The key is removed only while it still maps to this very continuation,
                    // compared by identity. A newer continuation stored under the same key is left
                    // in place.
                    if (((io.livekit.android.room.RTCEngine) this.target).n.get((String) this.owner) == ((CancellableContinuationImpl) this.extra)) {
                        ((io.livekit.android.room.RTCEngine) this.target).n.remove((String) this.owner);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the target first and the owner second.
     */
    public ScopedEffect(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.variant = i;
        this.target = obj;
        this.owner = obj2;
        this.extra = obj3;
    }
}
