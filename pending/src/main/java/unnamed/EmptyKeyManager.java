/*
 * Provides one shared KeyManager instance that adds no members of its own.
 */
package unnamed;

public final class EmptyKeyManager implements KeyManager {
    public static final EmptyKeyManager INSTANCE = new EmptyKeyManager();
}
