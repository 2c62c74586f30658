package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The crypto library's prefix map (a keyset's primitives grouped by output prefix), which the
 * served Tink does not have.
 */
public final class PrefixMapHolder {
    public static final PrefixMapHolder EMPTY = new PrefixMapHolder(new HashMap());

    public final Map entries;

    public PrefixMapHolder(Map entries) {
        this.entries = entries;
    }
}
