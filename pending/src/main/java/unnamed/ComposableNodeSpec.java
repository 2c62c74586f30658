package unnamed;

import androidx.navigation.compose.ComposeNavigator;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

/**
 * Passes -1 as the id to SL0 and copies five callbacks onto the built destination.
 */
public final class ComposableNodeSpec extends SL0 {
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
    public final RL0 a() {
        // The cast assumes the superclass build returns a BN. Callbacks are copied after it, so
        // values assigned before a() are picked up.
        BN destination = (BN) super.a();
        destination.V = this.onPress;
        destination.W = this.onRelease;
        destination.X = this.onCancel;
        destination.Y = this.onSwipe;
        destination.Z = this.onFocus;
        return destination;
    }

    @Override
    public final RL0 b() {
        return new BN(this.parent, this.content);
    }
}
