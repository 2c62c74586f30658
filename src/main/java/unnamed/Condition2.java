/*
 * Abstract check whose subclasses report through isSatisfied whether their condition holds.
 */
package unnamed;

public abstract class Condition2 {
    public abstract boolean isSatisfied();
}
