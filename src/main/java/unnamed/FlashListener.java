/*
 * Callback with one call that carries an int and one reset call.
 */
package unnamed;

public interface FlashListener {
    void onFlash(int i);

    void onReset();
}
