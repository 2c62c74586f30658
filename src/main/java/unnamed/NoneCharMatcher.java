/*
 * Singleton matcher subclass whose only behaviour of its own is reporting itself as
 * CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends FastMatcher {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
