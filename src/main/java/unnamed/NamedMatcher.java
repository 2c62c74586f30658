// Guava's CharMatcher.NamedFastMatcher, which it keeps package-private: toString gives the
// description. The int is the copy's kind number, unused.
package unnamed;

public abstract class NamedMatcher {
    public final String description;

    public NamedMatcher(String description, int kind) {
        this.description = description;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
