package unnamed;

// Writes the current value into the target under the key for the given index.
public final class ValueBinder extends BaseValueBinder {
    public ValueBinder() {}

    @Override
    public void bindValue(int index, FloatValues values) {
        // Reads currentValue once, at bind time. Later changes are written only by another
        // bindValue call.
        ValueWriter.write(this.target, ValueKeys.keyFor(index), values.currentValue());
    }

    public ValueBinder(ValueStore store) {
        super(store);
    }
}
