/*
 * Callback that receives a single result of any type through setResult.
 */
package unnamed;

public interface ResultCallback6 {
    void setResult(Object result);
}
