/*
 * Supplies two one-argument callbacks chosen by kind, with the same six untyped slots read
 * differently in each branch. For kind 0, given a DisposableEffectScope, it registers an
 * activity-result contract under a key with a registry. It stores the launcher in a shared holder
 * and returns a disposal object built on that holder. For any other kind, given a back-stack
 * entry, it sets a flag and takes the slice of a shared list that runs from a counter's position
 * through the entry. It then passes the entry, its destination, a bundle and that slice to a
 * SelectionController.
 */
package unnamed;

import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class CompositionLambda extends Lambda implements Function1 {
    public final int kind;
    public final Serializable key;
    public final Object callback;
    public final Object owner;
    public final Object source;
    public final Object state;

    public CompositionLambda(int kind, Serializable key, Object owner, Object source, Object callback, Object state) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.key = key;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                CacheStore cacheStore = new CacheStore((State) this.state, 0);
                ActivityResultContract contract = (ActivityResultContract) this.callback;
                // The CacheStore made from the state is the result callback that register takes as
                // its third argument.
                ActivityResultLauncher launcher = ((ActivityResultRegistry) this.source).register((String) this.key, contract, cacheStore);
                ValueHolder2 valueHolder2 = (ValueHolder2) this.owner;
                valueHolder2.value = launcher;
                // The same holder that now carries the launcher goes into the object returned as
                // the effect's dispose result.
                return new DisposeAction2(valueHolder2, 0);
            default:
                NavBackStackEntry backStackEntry = (NavBackStackEntry) arg;
                ((BooleanFlag) this.owner).value = true;
                ArrayList arrayList = (ArrayList) this.source;
                // indexOf matches by equals; when the entry is absent the slice is empty and the
                // counter is left as it was.
                int indexOf = arrayList.indexOf(backStackEntry);
                List subList;
                if (indexOf != -1) {
                    IntBox counter = (IntBox) this.key;
                    int end = indexOf + 1;
                    // The slice is a view of the list, not a copy. Example: counter 2 and entry at
                    // index 4 give entries 2 to 4, and the counter becomes 5. An entry found
                    // before the counter's position makes subList throw, because the start would
                    // pass the end.
                    subList = arrayList.subList(counter.value, end);
                    // The next call continues after the entries handed over here.
                    counter.value = end;
                } else {
                    subList = EmptyList.INSTANCE;
                }
                ((SelectionController) this.callback).addEntry(backStackEntry.destination, (Bundle) this.state, backStackEntry, subList);
                return Unit.INSTANCE;
        }
    }
}
