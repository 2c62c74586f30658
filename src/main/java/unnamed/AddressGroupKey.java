/*
 * Builds a hashable key from a gRPC address group. It turns each socket address into its string
 * form and sorts the strings, so two groups with the same addresses in any order give equal keys
 * with equal hashes. The hash is computed once in the constructor and then reused by both hashCode
 * and equals.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Iterator;

public final class AddressGroupKey {
    public final String[] addresses;
    public final int hash;

    public AddressGroupKey(io.grpc.EquivalentAddressGroup group) {
        // A null group fails here with a NullPointerException carrying the message eag.
        com.google.common.base.Preconditions.checkNotNull(group, "eag");
        // The array has one string per address, so an empty group gives an empty array and the
        // hash of an empty array.
        this.addresses = new String[group.getAddresses().size()];
        Iterator it = group.getAddresses().iterator();
        int i = 0;
        while (it.hasNext()) {
            this.addresses[i] = ((SocketAddress) it.next()).toString();
            i++;
        }
        // sorted so that the key does not depend on address order
        Arrays.sort(this.addresses);
        this.hash = Arrays.hashCode(this.addresses);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AddressGroupKey)) {
            return false;
        }
        AddressGroupKey addressGroupKey = (AddressGroupKey) obj;
        // Cached hashes are compared first, so keys with different hashes are rejected before any
        // element-wise array comparison.
        if (addressGroupKey.hash != this.hash) {
            return false;
        }
        String[] otherAddresses = addressGroupKey.addresses;
        int length = otherAddresses.length;
        String[] ownAddresses = this.addresses;
        if (length != ownAddresses.length) {
            return false;
        }
        return Arrays.equals(otherAddresses, ownAddresses);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        // Prints the sorted strings, so the order can differ from the order in the group.
        return Arrays.toString(this.addresses);
    }
}
