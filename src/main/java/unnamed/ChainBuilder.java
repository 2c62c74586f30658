// Builds and chains the encoders' field properties (see EncoderBuilder), under the names MessageTypes' static block calls.
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import java.util.Map;

public final class ChainBuilder {
    private ChainBuilder() {}

    public static java.util.HashMap<Class<?>, Object> ofType(Class<?> type, Object annotation) { return EncoderBuilder.property(type, annotation); }
    public static Protobuf withTag(int tag, Map<Class<?>, Object> previous) { return EncoderBuilder.tag(tag, previous); }
}
