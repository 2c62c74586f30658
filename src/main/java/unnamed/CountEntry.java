package unnamed;

/**
 * An unsigned 64-bit number (a Rust u64) in boxed form, for optional fields and lists. The bits
 * are kept in value and read as unsigned.
 */
public final class CountEntry {
    public final long value;

    public CountEntry(long value) {
        this.value = value;
    }

    /**
     * The decimal form of an unsigned 64-bit value, so -1L prints as 18446744073709551615.
     */
    public static String asString(long value) {
        return Long.toUnsignedString(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountEntry && ((CountEntry) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return asString(this.value);
    }
}
