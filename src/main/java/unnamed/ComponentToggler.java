/*
 * setComponentEnabled builds a ComponentName from the context's own package and the given class
 * name, then sets its state through PackageManager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Enables or disables manifest components at runtime.
 */
public abstract class ComponentToggler {

    public static volatile long lastToggleTime;

    public static final void setComponentEnabled(PackageManager pm, Context context,
            String componentName, boolean enabled) {
        ComponentName name = new ComponentName(context.getPackageName(), componentName);
        // 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED; the flag 1 is DONT_KILL_APP, so
        // the app keeps running after the change.
        int state = enabled ? 1 : 2;
        pm.setComponentEnabledSetting(name, state, 1);
    }
}
