/*
 * One-method contract that yields a CounterBuffer when asked.
 */
package unnamed;

public interface ResultProvider {
    CounterBuffer provide();
}
