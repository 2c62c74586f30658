/*
 * Exposes one shared instance of a FetchResult subclass with no added members.
 */
package unnamed;

public final class SharedInstanceHolder extends FetchResult {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
