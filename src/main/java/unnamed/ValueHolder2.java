package unnamed;

public final class ValueHolder2 {

    /**
     * Mutable and null until assigned; holds a single ActivityResultLauncher.
     */
    public androidx.activity.result.ActivityResultLauncher value;
}
