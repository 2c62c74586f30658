// For the bundled copy of a library's Firebase-encoder report (LibraryInfoEncoder): the report value it encodes, which no served package has; the encoder only casts it to LibraryInfoImpl.
package unnamed;

public abstract class LibraryInfo {
}
