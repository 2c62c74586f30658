/*
 * Marker interface that gives the one-argument Kotlin Function1 shape its own type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionHandler2 extends Function1 {
}
