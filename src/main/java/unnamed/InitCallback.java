package unnamed;

/**
 * Callback for initialization results
 */
public abstract class InitCallback {
    /**
     * Called when initialization succeeds
     */
    public abstract void onInitialized();
    
    /**
     * Called when initialization fails
     * @param e The error that occurred during initialization
     */
    public void onFailed(Throwable e) {
        // Default implementation does nothing
    }
}
