/*
 * Contract for any object that reports a single integer count.
 */
package unnamed;

public interface CountProvider {

    int getCount();
}
