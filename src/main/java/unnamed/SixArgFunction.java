/*
 * Kotlin function type taking six untyped arguments and returning an untyped result.
 */
package unnamed;

public interface SixArgFunction extends kotlin.Function {
    Object invoke(final Object p0, final Object p1, final Object p2, final Object p3, final Object p4, final Object p5);
}
