/*
 * Supplies a value on demand from a LazyValueOwner: kind 0 reads the value out of the owner's
 * current state, and any other kind builds a fresh one from the owner's source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFieldProvider implements Function0 {
    public final int kind;
    public final LazyValueOwner holder;

    public LazyFieldProvider(LazyValueOwner owner, int kind) {
        this.kind = kind;
        this.holder = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((LazyValueState) holder.state.getValue()).value;
            default:
                return ValueFactory.create(holder.source);
        }
    }
}
