package unnamed;

/**
 * Called with the source whose state changed and a boolean flag.
 */
public interface StateListener {
    void onStateChanged(StateSource source, boolean z);
}
