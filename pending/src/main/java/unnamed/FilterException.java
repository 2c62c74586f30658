/*
 * Exception that carries a message and cause, as a BaseException subtype.
 */
package unnamed;

public final class FilterException extends BaseException {
  public FilterException(String message, Throwable cause) {
    super(message, cause);
  }
}
