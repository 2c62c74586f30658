/*
 * Callable Kotlin function that also reports its declaration modifiers.
 */
package unnamed;

import kotlin.Function;

public interface FunctionTraits extends kotlin.reflect.KCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
