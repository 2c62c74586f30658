/*
 * An entry ordered by major version and then by minor version; name and tag play no part in
 * compareTo.
 */
package unnamed;

public final class VersionedEntry implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String tag;

    public VersionedEntry(String name, int major, int minor, String tag) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionedEntry other = (VersionedEntry) obj;
        // Example: 2.1 compared with 2.3 gives a major difference of 0, so the result is 1 - 3 =
        // -2; 3.0 compared with 2.9 returns 1.
        int diff = this.major - other.major;
        if (diff == 0) {
            return this.minor - other.minor;
        }
        return diff;
    }
}
