// navigation's NavDestination.hierarchy step (each destination to its parent graph), which the
// library keeps private.
package unnamed;

import androidx.navigation.NavDestination;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NodeLambdas extends Lambda implements Function1 {
    public static final NodeLambdas PARENT = new NodeLambdas();

    public NodeLambdas() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return ((NavDestination) it).getParent();
    }
}
