package unnamed;

/**
 * Firebase Auth's internal exception for a response that fails to parse (the library is not served
 * here): a message and the cause.
 */
public final class ParseException3 extends Exception {
    public ParseException3(String message, Throwable cause) {
        super(message, cause);
    }
}
