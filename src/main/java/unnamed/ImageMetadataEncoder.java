/*
 * Serializes an ImageMetadata for Firebase's protobuf encoder: the static block builds one field
 * descriptor per protobuf tag, and encode writes values under those descriptors into the given
 * context. Only the shared INSTANCE is needed, since the encoder keeps no per-call state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class ImageMetadataEncoder implements ObjectEncoder {
    
    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();
    public static final FieldDescriptor imageFormatKey;
    public static final FieldDescriptor originalSizeKey;
    public static final FieldDescriptor compressedSizeKey;
    public static final FieldDescriptor emptyKey;

    static {
        Class<Protobuf> cls = Protobuf.class;

        // Each descriptor pairs a field name with an AtProtobuf tag; tags 1 to 3 fix the field
        // numbers in the encoded message.
        imageFormatKey = FieldDescriptor.builder("imageFormat").withProperty(AtProtobuf.builder().tag(1).build()).build();

        originalSizeKey = FieldDescriptor.builder("originalImageSize").withProperty(AtProtobuf.builder().tag(2).build()).build();

        compressedSizeKey = FieldDescriptor.builder("compressedImageSize").withProperty(AtProtobuf.builder().tag(3).build()).build();
        
        emptyKey = FieldDescriptor.builder("").withProperty(AtProtobuf.builder().tag(4).build()).build();
    }

    @Override 
    public final void encode(java.lang.Object obj, java.lang.Object obj2) throws IOException {
        // Both arguments are cast, so anything other than an ImageMetadata and an
        // ObjectEncoderContext throws ClassCastException.
        ImageMetadata imageMetadata = (ImageMetadata) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // The format and original size are the only values taken from the metadata.
        encodingContext.add(imageFormatKey, imageMetadata.format);
        encodingContext.add(originalSizeKey, imageMetadata.originalSize);
        encodingContext.add(compressedSizeKey, null);
        encodingContext.add(emptyKey, null);
    }
}
