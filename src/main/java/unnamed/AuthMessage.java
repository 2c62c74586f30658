package unnamed;

/**
 * Firebase Auth's internal JSON response type (the library is not served here): a response parses
 * itself from the JSON text it is given and returns the result.
 */
public interface AuthMessage {
    AuthMessage parse(String json) throws ParseException3;
}
