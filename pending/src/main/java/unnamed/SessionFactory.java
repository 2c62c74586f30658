/*
 * Returns a new DefaultSessionSource when its static instance is unset, otherwise AuthClient(2).
 */
package unnamed;

public abstract class SessionFactory {
    public static SessionSource create() {
        return DefaultSessionSource.instance == null ? new DefaultSessionSource() : new AuthClient(2);
    }
}
