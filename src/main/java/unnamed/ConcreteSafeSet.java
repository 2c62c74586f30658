// The library's RegularImmutableSet in the copy AbstractSafeSet belongs to: AbstractSafeSet.equals
// only casts to it (what is left there of the fast hash-code check).
package unnamed;

public abstract class ConcreteSafeSet extends AbstractSafeSet {
    public ConcreteSafeSet(int kind) {
        super(kind);
    }
}
