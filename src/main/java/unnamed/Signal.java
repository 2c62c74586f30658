/*
 * Immutable signal value identified by name, code and address, with matching equality, hash and
 * string form.
 */
package unnamed;

public final class Signal extends AbstractSignal {
    public final String name;
    public final String code;
    public final long address;

    /**
     * The constructor takes address first, unlike the order of the fields.
     */
    public Signal(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractSignal) {
            Signal that = (Signal) o;
            // All three fields must match. name and code must be non-null, because equals and
            // hashCode dereference them.
            return this.name.equals(that.name)
                    && this.code.equals(that.code)
                    && this.address == that.address;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in name and then code with steps of 1000003, then xors in the address folded from
        // 64 to 32 bits.
        return ((((name.hashCode() ^ 1000003) * 1000003) ^ code.hashCode()) * 1000003)
                ^ (int) ((address >>> 32) ^ address);
    }

    @Override
    public final String toString() {
        return "Signal{"
                + "name=" + name
                + ", code=" + code
                + ", address=" + address
                + "}";
    }
}
