/*
 * Encoder for a batched log request that writes the request's list of log requests under the
 * single field logRequest. Input of any other type fails the cast with a ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BatchedLogRequest request = (BatchedLogRequest) obj;
        ((ObjectEncoderContext) obj2).add(LOG_REQUEST_KEY, request.getLogRequests());
    }
}
