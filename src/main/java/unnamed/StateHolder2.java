/*
 * Interface with one method that returns an int array as its state.
 */
package unnamed;

public interface StateHolder2 {
    int[] getState();
}
