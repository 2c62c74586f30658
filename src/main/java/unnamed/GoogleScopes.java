/*
 * Holds shared default scope options, and its static block also builds profile and email Scope
 * objects without keeping references to them.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {
    public static final ScopeOptions DEFAULT_OPTIONS = new ScopeOptions(0);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
