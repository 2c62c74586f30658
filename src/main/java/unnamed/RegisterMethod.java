// Play services' RegisterListenerMethod as RegistrationMethods.Builder makes it (the private zack),
// as TaskResultCallback reads it: the builder that holds the calls, the listener holder, whether
// missing features resolve themselves, and the method key.
package unnamed;

public final class RegisterMethod {
    public ListenerCall call;
    public ListenerBox holder;
    public boolean enabled;
    public int priority;
}
