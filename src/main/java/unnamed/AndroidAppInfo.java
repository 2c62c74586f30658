package unnamed;

/**
 * Firebase Sessions' AndroidApplicationInfo (library not served), which ApplicationInfo holds,
 * hashes and prints; written from the copy's callers, which read none of its fields.
 */
public final class AndroidAppInfo {
}
