/*
 * Immutable holder pairing a name with a Bar source and a Function1 action.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavTarget {
    public final String name;
    public final Bar source;
    public final Function1 action;

    public NavTarget(String name, Bar parent, Function1 onIntent) {
        this.name = name;
        this.source = parent;
        this.action = onIntent;
    }
}
