package unnamed;

public final class ValueHolder2 {

    /**
     * Mutable and null until assigned; holds a single ActivityLauncher.
     */
    public ActivityLauncher value;
}
