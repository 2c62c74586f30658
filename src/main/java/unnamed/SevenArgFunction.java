/*
 * Function type taking seven untyped arguments and returning an Object.
 */
package unnamed;

import kotlin.Function;

public interface SevenArgFunction extends Function {
   Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
