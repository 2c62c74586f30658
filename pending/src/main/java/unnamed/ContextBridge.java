package unnamed;

import android.content.Context;

public final class ContextBridge extends SelectionController {

    /**
     * Adds nothing to SelectionController; the context passes straight through.
     */
    public ContextBridge(Context context) {
        super(context);
    }
}
