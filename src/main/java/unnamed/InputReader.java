// The protobuf-lite runtime's package-private reader/writer type that the MessageSchema copy takes as a parameter.
package unnamed;

public interface InputReader {
}
