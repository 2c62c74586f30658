// The copied ImmutableCollection again, under the name AbstractSafeSet extends: the int is the
// copy's kind number, unused.
package unnamed;

public abstract class SafeCollection extends ImmutableCollectionBase {
    public SafeCollection(int kind) {
    }
}
