package unnamed;

import java.util.Collections;
import java.util.HashMap;

public final class EnumTypeMap implements ObjectEncoder {

    public static final EnumTypeMap INSTANCE = new EnumTypeMap();

    static {
        // Nested CastKey table, one level per tag from 11 down to 1.
        HashMap map = CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(11,
                CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(10,
                CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(9,
                CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(8,
                CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(7,
                CommonHelpers.mapOf(CastKey.class,
                TagWrapper.wrap(6,
                CommonHelpers.mapOf(CastKey.class, TagWrapper.wrap(5, CommonHelpers.mapOf(CastKey.class, TagWrapper.wrap(4, CommonHelpers.mapOf(CastKey.class, TagWrapper.wrap(3, CommonHelpers.mapOf(CastKey.class, TagWrapper.wrap(2, CommonHelpers.mapOf(CastKey.class, new LeafTag(1))))))))))))))))))))));
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) {
        if (obj == null) {
            final EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
