/*
 * Single-method callback that receives a CounterBuffer through onResult.
 */
package unnamed;

public interface OnResultListener {
    void onResult(CounterBuffer counterBuffer);
}
