/*
 * Exposes one eagerly created shared instance through INSTANCE and declares nothing else.
 */
package unnamed;

public final class DefaultSingleton extends EmptyBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
