// For the bundled copy of a library's Firebase-encoder logging (FormatEncoder): the record it
// encodes, which no served package has; only the field the encoder reads.
package unnamed;

public final class FormatMessage {
    public FormatValue format;
}
