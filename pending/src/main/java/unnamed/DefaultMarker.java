/*
 * Provides one shared instance of a ParseResult subclass that adds no fields or behavior.
 */
package unnamed;

public final class DefaultMarker extends ParseResult {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
