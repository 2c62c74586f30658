package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * The copy's holder of a Firebase app, which RegistrarProvider (kind 2) builds lazily for the app it
 * wraps; no served package has it: written from that caller, which only constructs it.
 */
public final class ConfigProviderHolder {
    public final FirebaseApp configProvider;

    public ConfigProviderHolder(FirebaseApp configProvider) {
        this.configProvider = configProvider;
    }
}
