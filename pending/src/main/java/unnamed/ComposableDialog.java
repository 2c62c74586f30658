package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;

public final class ComposableDialog extends NavDestinationBase implements DialogMarker {
    public final DialogProperties dialogProperties;
    public final ComposableLambda content;

    public ComposableDialog(ComposeDialogNavigator composeNavigator, ComposableLambda composableLambdaP) {
        super(composeNavigator);
        // Every dialog built here gets the same fixed properties; only the content differs per
        // instance.
        this.dialogProperties = new DialogProperties(false, false, false, 7, null);
        this.content = composableLambdaP;
    }
}
