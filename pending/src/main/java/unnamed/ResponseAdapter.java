package unnamed;

public final class ResponseAdapter extends A02 implements Z32 {
    public ResponseAdapter(final c12 baseMessage) {
        super(baseMessage);
    }
}
