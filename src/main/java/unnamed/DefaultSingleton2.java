/*
 * Provides one shared DefaultSingleton2 instance of EmptyBase with no state or behaviour of its
 * own.
 */
package unnamed;

public final class DefaultSingleton2 extends EmptyBase {
    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();
}
