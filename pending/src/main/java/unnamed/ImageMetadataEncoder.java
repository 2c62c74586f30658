package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.io.IOException;
import java.util.HashMap;

public final class ImageMetadataEncoder implements aP0 {
    
    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();
    public static final L60 imageFormatKey;
    public static final L60 originalSizeKey;
    public static final L60 compressedSizeKey;
    public static final L60 emptyKey;

    static {
        Class<MessageType> cls = MessageType.class;

        HashMap imageFormat = EncoderBuilder.mapOf(cls, AtProtobuf.builder().tag(1).build());
        imageFormatKey = new L60("imageFormat", IconPathBuilders.immutableCopy(imageFormat));

        HashMap originalSize = EncoderBuilder.mapOf(cls, AtProtobuf.builder().tag(2).build());
        originalSizeKey = new L60("originalImageSize", IconPathBuilders.immutableCopy(originalSize));

        HashMap compressedSize = EncoderBuilder.mapOf(cls, AtProtobuf.builder().tag(3).build());
        compressedSizeKey = new L60("compressedImageSize", IconPathBuilders.immutableCopy(compressedSize));
        
        HashMap empty = EncoderBuilder.mapOf(cls, AtProtobuf.builder().tag(4).build());
        emptyKey = new L60("", IconPathBuilders.immutableCopy(empty));
    }

    @Override 
    public final void a(java.lang.Object obj, java.lang.Object obj2) throws IOException {
        ImageMetadata imageMetadata = (ImageMetadata) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        encodingContext.add(imageFormatKey, imageMetadata.format);
        encodingContext.add(originalSizeKey, imageMetadata.originalSize);
        encodingContext.add(compressedSizeKey, null);
        encodingContext.add(emptyKey, null);
    }
}
