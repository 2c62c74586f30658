/*
 * NavHostController subclass that adds nothing; it is built directly from a Context.
 */
package unnamed;

import androidx.navigation.NavHostController;
import android.content.Context;

public final class ContextBridge extends NavHostController {

    public ContextBridge(Context context) {
        super(context);
    }
}
