package unnamed;

public interface Handler2 {
    /**
     * Single-method callback, so a lambda can implement it.
     */
    void handle(AppEvent event);
}
