/*
 * Narrows Kotlin's Function2 to Object arguments and an Object result, so Java classes implement
 * one two-argument invoke.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

public interface TwoArgSuspendFunction extends Function2<Object, Object, Object> {
   Object invoke(Object first, Object second);
}
