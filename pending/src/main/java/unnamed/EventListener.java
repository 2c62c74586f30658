/*
 * Callbacks for a listener's open, update, error, cancel and close events; onEvent defaults to
 * onOpen.
 */
package unnamed;

public interface EventListener {
    void onCancel();

    void onClose();

    void onError(ListenerEvent event);

    default void onEvent(ListenerEvent event) {
        onOpen(event);
    }

    void onUpdate(ListenerEvent event);

    void onOpen(ListenerEvent event);
}
