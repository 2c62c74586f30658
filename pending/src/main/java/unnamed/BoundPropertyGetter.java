package unnamed;

public final class BoundPropertyGetter extends ReceiverPropertyReference {
    public BoundPropertyGetter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override // unnamed.ReceiverPropertyReference
    public final Object get() {
        // The receiver must be a DataChannelHolder or this cast throws.
        return ((DataChannelHolder) this.receiver).getValue();
    }
}
