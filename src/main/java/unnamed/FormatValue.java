// For the bundled copy of a library's Firebase-encoder logging (FormatEncoder): the type of
// FormatMessage's format field, which the encoder only passes on to its context.
package unnamed;

public final class FormatValue {
}
