package unnamed;

import java.lang.ref.Cleaner;

public final class ResourceHolder {
    public final int kind;
    public final Object value;

    /**
     * Kind 1 holds ReferenceFactory.INSTANCE; any other kind creates a new Cleaner.
     */
    public ResourceHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.value = ReferenceFactory.INSTANCE;
                return;
            default:
                this.value = Cleaner.create();
                return;
        }
    }

    /**
     * The cleaner for this platform: java.lang.ref.Cleaner where the runtime has it (kind 0),
     * otherwise JNA's own (kind 1).
     */
    public static ResourceHolder forPlatform() {
        try {
            Class.forName("java.lang.ref.Cleaner");
            return new ResourceHolder(0);
        } catch (ClassNotFoundException missing) {
            return new ResourceHolder(1);
        }
    }
}
