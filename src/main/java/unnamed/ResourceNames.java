/*
 * Turns a resource id into its resource name, falling back to the id's decimal text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceNames {
    public static String resourceNameOf(Context context, int i) {
        // Ids up to 16777215 skip the lookup, so 42 returns "42".
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            return context.getResources().getResourceName(i);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }
}
