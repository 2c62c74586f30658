/*
 * A navigation destination that also acts as a floating window, holding the composable content to
 * show in a dialog and the properties the dialog uses.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.DialogNavigator;

public final class ComposableDialog extends NavDestination implements FloatingWindow {
    public final DialogProperties dialogProperties;
    public final ComposableLambda content;

    public ComposableDialog(DialogNavigator composeNavigator, ComposableLambda composableLambdaP) {
        super(composeNavigator);
        // Every instance gets default DialogProperties, since the constructor takes no properties
        // argument.
        this.dialogProperties = new DialogProperties();
        this.content = composableLambdaP;
    }
}
