package unnamed;

/**
 * A key and its value, both text, such as one HTTP header. Two pairs of the same class are equal
 * when both parts are.
 */
public abstract class PairBase {
    public final String key;
    public final String value;

    protected PairBase(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        PairBase that = (PairBase) other;
        return this.key.equals(that.key) && this.value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(key=" + this.key + ", value=" + this.value + ")";
    }
}
