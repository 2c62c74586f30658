// Chains the encoders' field properties (see EncoderBuilder), under the name EnumTypeMap's static block calls.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class TagWrapper {
    private TagWrapper() {}

    public static Protobuf wrap(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
