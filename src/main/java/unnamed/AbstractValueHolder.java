/*
 * Abstract subclass of Condition2 that declares nothing of its own.
 */
package unnamed;

public abstract class AbstractValueHolder extends Condition2 {}
