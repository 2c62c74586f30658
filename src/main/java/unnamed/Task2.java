package unnamed;

/**
 * Single no-argument action that a caller runs for its side effects.
 */
public interface Task2 {
    void run();
}
