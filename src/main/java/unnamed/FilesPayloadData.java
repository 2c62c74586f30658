// For the bundled copy of a library's Firebase-encoder report (UploadEncoder): the record it encodes, which no served package has; only the fields the encoder reads.
package unnamed;

public final class FilesPayloadData extends FilesPayload {
    public Object files;
    public Object orgId;
}
