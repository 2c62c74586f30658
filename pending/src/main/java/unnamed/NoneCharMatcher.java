package unnamed;

public final class NoneCharMatcher extends ValueConverter {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
