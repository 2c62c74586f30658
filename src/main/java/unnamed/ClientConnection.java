// Play services' per-API connection (GoogleApiManager's private zabq), written as the call copies
// read it: the API client that the calls run on.
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ClientConnection {
    public Api.Client client;
}
