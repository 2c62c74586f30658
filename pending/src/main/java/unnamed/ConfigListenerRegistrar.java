/*
 * Stores the dependencies it is given (an Android context, a FirebaseApp, two dispatchers and
 * client headers), and as the last constructor step adds itself to that app's listener list, so
 * the app holds a reference to it from then on. The instances map starts empty.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;

public final class ConfigListenerRegistrar {
    public final HashMap instances = new HashMap<>();
    public final Context context;
    public final FirebaseApp configProvider;
    public final Dispatcher dispatcher;
    public final Dispatcher otherDispatcher;
    public final FirebaseClientHeaders clientHeaders;

    public ConfigListenerRegistrar(Context context, FirebaseApp configProvider, Dispatcher dispatcher, Dispatcher dispatcher2, FirebaseClientHeaders firebaseClientHeaders) {
        this.context = context;
        this.configProvider = configProvider;
        this.dispatcher = dispatcher;
        this.otherDispatcher = dispatcher2;
        this.clientHeaders = firebaseClientHeaders;
        // This runs before the listener is added, so if it throws, this object is never registered
        // with the app.
        configProvider.ensureActive();
        configProvider.listeners.add(this);
    }
}
