/*
 * Value wrapper around one ResolverKind; equality, hash and text all come from that choice.
 */
package unnamed;

public final class Resolver implements BlockAction {

    public final ResolverKind choice;

    public Resolver(ResolverKind resolverKind) {
        this.choice = resolverKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compared with ==, so two resolvers are equal only when they hold the same ResolverKind
        // instance.
        return (obj instanceof Resolver) && this.choice == ((Resolver) obj).choice;
    }

    @Override
    public final int hashCode() {
        return this.choice.hashCode();
    }

    @Override
    public final String toString() {
        return "Resolver(choice=" + this.choice + ")";
    }
}
