package unnamed;

public class CallableReferenceAdapter extends FunctionReferenceBase {
    /**
     * An unbound reference whose receiver is NO_RECEIVER. Note that i2 moves ahead of cls.
     */
    public CallableReferenceAdapter(int i, Class cls, String str, String str2, int i2) {
        super(i, i2, cls, CallableReference.NO_RECEIVER, str, str2);
    }

    public CallableReferenceAdapter(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
