/*
 * Encoder singleton whose static block registers the same three-level nesting as the
 * Builders.nested variant, built here with Builders.slotOf and Registry.nested. The outer position
 * is 3, then 2, and the innermost entry is a tag-1 AtProtobuf annotation. It is registered once,
 * at class initialization.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastKeyNestedRegistrar implements ObjectEncoder {
    public static final CastKeyNestedRegistrar INSTANCE = new CastKeyNestedRegistrar();

	static {
       	Class<Protobuf> innerType = Protobuf.class;
       	Class<Protobuf> middleType = Protobuf.class;
		Registry.RegistryInit(
				Builders.slotOf(Protobuf.class, Registry.nested(3, Builders.slotOf(middleType, Registry.nested(2, Builders.slotOf(innerType, AtProtobuf.builder().tag(1).build()))))));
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
