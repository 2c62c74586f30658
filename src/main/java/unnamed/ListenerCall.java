// Play services' RegistrationMethods.Builder, whose fields are private, as TaskResultCallback reads it:
// the remote calls that register and unregister the listener.
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class ListenerCall {
    public RemoteCall registerAction;
    public RemoteCall unregisterAction;
}
