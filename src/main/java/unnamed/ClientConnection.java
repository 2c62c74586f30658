// Play services' per-API connection (GoogleApiManager's private zabq), as the call copies read it:
// the API client that the calls run on, and the registered listeners by their keys.
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

public final class ClientConnection {
    public Api.Client client;
    public final Map listeners = new HashMap();
}
