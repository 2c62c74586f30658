// For the bundled copy of a library's Firebase-encoder report (LibraryInfoEncoder): the record it encodes, which no served package has; only the fields the encoder reads.
package unnamed;

public final class LibraryInfoImpl extends LibraryInfo {
    public Object arch;
    public Object libraryName;
    public Object buildId;
}
