package unnamed;

import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.compose.ComposeNavigator;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Passes -1 as the id to NavDestinationBuilder and copies five callbacks onto the built destination.
 */
public final class ComposableNodeSpec extends NavDestinationBuilder<ComposeNavigator.Destination> {
    public Function1 onCancel;
    public Function1 onFocus;
    public final ComposeNavigator parent;
    public Function1 onPress;
    public final ComposableLambda content;
    public Function1 onRelease;
    public Function1 onSwipe;

    public ComposableNodeSpec(ComposeNavigator parent, String str, ComposableLambda content) {
        super(parent, -1, str);
        this.parent = parent;
        this.content = content;
    }

    @Override
    public final ComposeNavigator.Destination build() {
        // The cast assumes the superclass build returns a Destination. Callbacks are copied after it, so
        // values assigned before build() are picked up.
        ComposeNavigator.Destination destination = (ComposeNavigator.Destination) super.build();
        destination.setEnterTransition$navigation_compose_release(this.onPress);
        destination.setExitTransition$navigation_compose_release(this.onRelease);
        destination.setPopEnterTransition$navigation_compose_release(this.onCancel);
        destination.setPopExitTransition$navigation_compose_release(this.onSwipe);
        destination.setSizeTransform$navigation_compose_release(this.onFocus);
        return destination;
    }

    @Override
    public final ComposeNavigator.Destination instantiateDestination() {
        return new ComposeNavigator.Destination(this.parent, (Function4) this.content);
    }
}
