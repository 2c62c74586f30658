// Told when a scrolled list comes to rest (ScrollEndListener calls it once per scroll that moved).
package unnamed;

public interface ScrollEndCallback {
    void onScrollEnded();
}
