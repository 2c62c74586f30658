package unnamed;

/**
 * Subclass of EmptyBase whose single shared instance is held in INSTANCE.
 */
public final class DefaultInstance extends EmptyBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
