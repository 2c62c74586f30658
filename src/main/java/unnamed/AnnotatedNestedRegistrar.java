/*
 * Encoder singleton whose static block registers, through Registry.RegistryInit, a Protobuf
 * builder nested three levels deep. The outer entry sits at position 3 and wraps one at position
 * 2, which wraps a tag-1 AtProtobuf annotation. The registration runs once, when the class is
 * initialized.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedNestedRegistrar implements ObjectEncoder {
    public static final AnnotatedNestedRegistrar INSTANCE = new AnnotatedNestedRegistrar();

	static {
		Class<Protobuf> innerType = Protobuf.class;
        Class<Protobuf> middleType = Protobuf.class;
		Registry.RegistryInit(
				Builders.of(Protobuf.class, Builders.nested(3, Builders.of(middleType, Builders.nested(2, Builders.of(innerType, AtProtobuf.builder().tag(1).build()))))));
	}

	@Override
	public final void encode(Object value, Object context) {
		if(value == null) {
			ObjectEncoderContext encodingContext = (ObjectEncoderContext)context;
			throw null;
		}

		throw new ClassCastException();
	}
}
