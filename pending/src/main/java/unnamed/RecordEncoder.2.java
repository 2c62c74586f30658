package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RecordEncoder implements ObjectEncoder{
    public static final RecordEncoder instance;
    static{
        RecordEncoder recordEncoder=new RecordEncoder();
        instance=recordEncoder;
        Class field=Protobuf.class;
        Registry2.RegistryInit(EncoderBuilder.forClass(Protobuf.class,
                Registry2.withCount(2, EncoderBuilder.forClass(field, new Adapter2(1)))));
    }
    
    @Override
    public final void encode(Object value, Object context) {
        // Never encodes anything. A null value gives NullPointerException, anything else
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
