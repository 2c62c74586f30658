package unnamed;

/**
 * Firebase Sessions' AndroidApplicationInfo (library not served), which ApplicationInfo holds,
 * hashes and prints; the copy's callers read none of its fields.
 */
public final class AndroidAppInfo {
}
