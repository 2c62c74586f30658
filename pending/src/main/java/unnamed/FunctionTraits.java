package unnamed;

/**
 * Modifier flags of a function; isSuspend redeclares the inherited method.
 */
public interface FunctionTraits extends CallableTraits, ComposableFunction3 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
