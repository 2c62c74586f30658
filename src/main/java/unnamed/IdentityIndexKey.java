/*
 * A hash key that pairs an object, compared by identity rather than equals, with an int index.
 */
package unnamed;

public final class IdentityIndexKey {
    public final Object owner;
    public final int index;

    public IdentityIndexKey(Object owner, int i) {
        this.owner = owner;
        this.index = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIndexKey)) {
            return false;
        }
        IdentityIndexKey identityIndexKey = (IdentityIndexKey) obj;
        return identityIndexKey.owner == this.owner && identityIndexKey.index == this.index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the identity hash so that it agrees with the == test in equals. Keys with the same
        // owner differ in hash by their index difference.
        return (System.identityHashCode(this.owner) * 65535) + this.index;
    }
}
