package unnamed;

public final class Lx2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Lx2(GeneratedMessageBase message) {
        super(message);
    }
}
