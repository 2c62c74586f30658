/*
 * A single-method callback; implementers decide what onCancel does when it is called.
 */
package unnamed;

public interface CancelListener2 {
    void onCancel();
}
