package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettingsDelegate extends SettingsHolder {

    public SettingsDelegate(SettingsStore store) {
        super(store);
        // The same store is handed to the superclass and also kept here.
        this.store = store;
    }

    public final SettingsStore store;

    @Override
    public final ListenableFuture loadSettings(boolean z) {
        // z goes straight to the store and nothing is cached.
        ListenableFuture loadSettings = store.load(z);
        return loadSettings;
    }
}
