package unnamed;

/**
 * A function that reports how many arguments it takes.
 */
public interface ArityFunction extends ComposableFunction3 {
    /**
     * Number of arguments the function takes.
     */
    int getArity();
}
