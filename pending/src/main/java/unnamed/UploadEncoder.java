package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class UploadEncoder implements aP0 {
    public static final UploadEncoder INSTANCE = new UploadEncoder();
    public static final L60 filesField = L60.b("files");
    public static final L60 orgIdField = L60.b("orgId");

    /**
     * Writes files, then orgId. A FilesPayload that is not a FilesPayloadData fails with
     * ClassCastException.
     */
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        FilesPayload payload = (FilesPayload) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        FilesPayloadData data = (FilesPayloadData) payload;
        encodingContext.put(filesField, data.files);
        encodingContext.put(orgIdField, data.orgId);
    }
}
