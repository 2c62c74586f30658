// For the bundled copy of ML Kit's Firebase-encoder image-info logging (ImageMetadataEncoder): the record it encodes; the served ML Kit keeps this value class without fields, so it holds only the fields the copy reads.
package unnamed;

public final class ImageMetadata {
    public Object format;
    public Object originalSize;
}
