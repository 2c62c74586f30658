package unnamed;

public final class Clock {
    public static final Clock instance = new Clock();

    public final Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
