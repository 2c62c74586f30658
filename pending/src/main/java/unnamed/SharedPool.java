/*
 * Holds a shared default built with 5 and loads MessageInfoCache statically.
 */
package unnamed;

public abstract class SharedPool {
    public static final ScriptureDuelCardRenderer DEFAULT_LIMIT = new ScriptureDuelCardRenderer(5);

    static {
        MessageInfoCache instance = MessageInfoCache.INSTANCE;
    }
}
