package unnamed;

/**
 * The named kind of schema detail; two are equal when their names are.
 */
public final class StringVariant extends EmptyBase {
    public final String value;

    public StringVariant(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof StringVariant && value.equals(((StringVariant) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringVariant(value=" + value + ")";
    }
}
