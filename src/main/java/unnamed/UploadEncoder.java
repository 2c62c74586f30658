/*
 * ObjectEncoder singleton that writes a FilesPayload as two named fields, files and then orgId,
 * into the encoding context.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class UploadEncoder implements ObjectEncoder {
    public static final UploadEncoder INSTANCE = new UploadEncoder();
    public static final FieldDescriptor filesField = FieldDescriptor.of("files");
    public static final FieldDescriptor orgIdField = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must be a FilesPayload that is also a FilesPayloadData, or the casts throw
        // ClassCastException. An IOException from the context propagates to the caller.
        FilesPayload payload = (FilesPayload) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        FilesPayloadData data = (FilesPayloadData) payload;
        encodingContext.add(filesField, data.files);
        encodingContext.add(orgIdField, data.orgId);
    }
}
