/*
 * ValidationException subtype with message-only and message-with-cause constructors that pass
 * straight to the superclass.
 */
package unnamed;

public final class ConfigException extends ValidationException {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, Throwable th) {
        super(str, th);
    }
}
