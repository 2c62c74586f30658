package unnamed;

import java.util.Collections;
import java.util.HashMap;

public final class TypeSchemaRegistry implements ObjectEncoder {
    public static final TypeSchemaRegistry INSTANCE = new TypeSchemaRegistry();

    static {
        Class cls = Annotated.class;
        HashMap map = EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(11,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(10,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(9,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(8,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(7,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(6,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(5,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(4,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(3,
                EncoderBuilder.putAnnotation(cls,
                EncoderBuilder.tagged(2,
                EncoderBuilder.putAnnotation(cls, new ArityAdapter(1))))))))))))))))))))));
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
