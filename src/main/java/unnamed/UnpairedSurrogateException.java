package unnamed;

/**
 * An exception thrown when a char UTF-16 is required, but only half a surrogate pair was
 * given.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  /** Creates a new {@code UnpairedSurrogateException} with the given malformed data index. */
  public UnpairedSurrogateException(int index, int length) {
    // The message is built by TextConcat.concat from the index and the length.
    super(TextConcat.concat("Unpaired surrogate at index ", index, length, " of "));
  }
}
