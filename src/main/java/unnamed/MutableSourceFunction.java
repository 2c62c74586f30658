/*
 * Joins MutableSource with the one-argument Kotlin function type and declares nothing of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface MutableSourceFunction extends MutableSource, Function1 {
}
