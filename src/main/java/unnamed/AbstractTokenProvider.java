/*
 * Base for providers that, per client connection, report required app versions, whether they are
 * enabled, and a priority.
 */
package unnamed;

public abstract class AbstractTokenProvider extends ApiCall {
    public abstract AppVersionInfo[] getRequirements(ClientConnection connection);

    public abstract boolean isEnabled(ClientConnection connection);

    public abstract int getPriority(ClientConnection connection);

    public AbstractTokenProvider(int i) {
        super(i);
    }
}
