// The protobuf-lite runtime's package-private ArrayDecoders.Registers, only ever a parameter type of the schema copies.
package unnamed;

public interface ParserOptions {
}
