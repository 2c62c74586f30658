/*
 * Static table of two AppVersionInfo entries, register and unregister, with the same remaining
 * arguments; ALL lists both, register first.
 */
package unnamed;

public abstract class RegisterActions {
    public static final AppVersionInfo REGISTER;
    public static final AppVersionInfo[] ALL;

    static {
        REGISTER = new AppVersionInfo("register", -1, 1L, true);
        ALL = new AppVersionInfo[]{REGISTER, new AppVersionInfo("unregister", -1, 1L, true)};
    }
}
