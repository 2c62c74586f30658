/*
 * Encoder for a time window that writes its start and end in milliseconds as protobuf fields 1 and
 * 2, named startMs and endMs. The field descriptors are built once in the static initializer and
 * shared by every call. The input must be a TimeWindow, or the cast fails.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor START_MS_KEY;
    public static final FieldDescriptor END_MS_KEY;

    static {
        START_MS_KEY = FieldDescriptor.builder("startMs").withProperty(new ProtobufTag(1)).build();
        END_MS_KEY = FieldDescriptor.builder("endMs").withProperty(new ProtobufTag(2)).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeRange = (TimeWindow) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // Start is written before end, in the same order as their tags.
        encodingContext.add(START_MS_KEY, timeRange.getStartMs());
        encodingContext.add(END_MS_KEY, timeRange.getEndMs());
    }
}
