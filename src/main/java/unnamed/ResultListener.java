/*
 * Callback that receives either an error message or an AuthMessage result.
 */
package unnamed;

public interface ResultListener {
    void onError(String str);

    void onResult(AuthMessage authMessage);
}
