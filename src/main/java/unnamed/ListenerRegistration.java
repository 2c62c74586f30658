// Play services' registered listener (the private zaci), as TaskResultCallback reads it: the method
// that registers the listener and the one that unregisters it.
package unnamed;

public final class ListenerRegistration {
    public RegisterMethod register;
    public UnregisterMethod unregister;
}
