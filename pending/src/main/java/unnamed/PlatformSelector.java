/*
 * Wraps a PlatformTask in an ObjectFactory chosen for the running platform. The choice is
 * AndroidDelegate when PlatformCheck reports availability, PendingIntentRunnable when java.vendor
 * is "The Android Project", and WireWriter otherwise. The shared instances are built when the
 * class loads.
 */
package unnamed;

public final class PlatformSelector {

    public static final PlatformSelector primary = new PlatformSelector(new ScriptureDuelCardRenderer(19));
    public static final PlatformSelector secondary = new PlatformSelector(new EnumCompanion(19));
    public static final PlatformSelector tertiary;
    public static final PlatformSelector noop;
    public static final PlatformSelector quaternary;

    static {
        new PlatformSelector(new FontInfoHolder(20));
        new PlatformSelector(new KeystoreEncryptedSerializer(19));
        noop = new PlatformSelector(new NoopTask());
        tertiary = new PlatformSelector(new AppServices(19));
        quaternary = new PlatformSelector(new KeyTypeSerializer(19));
    }

    public final ObjectFactory delegate;

    /**
     * The checks run in order, so PlatformCheck takes precedence even when the vendor property
     * also matches.
     */
    public PlatformSelector(PlatformTask platformTask) {
        if (PlatformCheck.isAvailable()) {
            this.delegate = new AndroidDelegate(platformTask, 7);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new PendingIntentRunnable(platformTask);
        } else {
            this.delegate = new WireWriter(platformTask, 14);
        }
    }
}
