package unnamed;

/**
 * A label paired with a WorkManager Data value; both fields are final and set once.
 */
public final class LabeledValue {

    public final String label;
    public final androidx.work.Data
        value;

    public LabeledValue(String label, androidx.work.Data value) {
        super();
        this.label = label;
        this.value = value;
    }
}
