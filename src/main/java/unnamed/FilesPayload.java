// For the bundled copy of a library's Firebase-encoder report (UploadEncoder): the payload it encodes, which no served package has; the encoder only casts it to FilesPayloadData.
package unnamed;

public abstract class FilesPayload {
}
