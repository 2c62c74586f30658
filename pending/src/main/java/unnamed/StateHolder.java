/*
 * Pairs a MutationContext store with a dirty flag that starts false.
 */
package unnamed;

public final class StateHolder {
    public boolean dirty;
    public final MutationContext store;

    public StateHolder(MutationContext mutationContext) {
        this.store = mutationContext;
    }
}
