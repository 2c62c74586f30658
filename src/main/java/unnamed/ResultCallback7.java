/*
 * Reports an outcome: a result value on success, a Throwable on failure.
 */
package unnamed;

public interface ResultCallback7 {
    
    void onSuccess(Object value);
    
    void onFailure(Throwable throwable);
}
