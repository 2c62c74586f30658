/*
 * Abstract base whose one method takes any object and returns nothing.
 */
package unnamed;

public abstract class Handler3 {
    public abstract void handle(Object obj);
}
