package unnamed;

public final class ThrowableText {
    private ThrowableText() {
    }

    /**
     * The text a foreign callback reports to Rust for an unexpected exception: its class name and
     * message, as Throwable.toString() gives them.
     */
    public static String describe(Throwable error) {
        return error.toString();
    }
}
