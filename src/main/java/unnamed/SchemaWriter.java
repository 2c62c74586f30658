// The protobuf-lite runtime's package-private Writer, only ever a parameter type of the schema copies.
package unnamed;

public interface SchemaWriter {
}
