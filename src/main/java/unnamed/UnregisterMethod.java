// Play services' UnregisterListenerMethod as RegistrationMethods.Builder makes it (the private zacl),
// as TaskResultCallback reads it: the builder that holds the calls.
package unnamed;

public final class UnregisterMethod {
    public ListenerCall call;
}
