package unnamed;

import kotlin.Function;

/**
 * A function that reports how many arguments it takes.
 */
public interface ArityFunction extends Function {
    /**
     * Number of arguments the function takes.
     */
    int getArity();
}
