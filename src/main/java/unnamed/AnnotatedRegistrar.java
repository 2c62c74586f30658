/*
 * Encoder singleton whose static block registers, through Registry.RegistryInit, a single Protobuf
 * builder with a tag-1 AtProtobuf annotation. It is the flat counterpart of the nested registrars.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class AnnotatedRegistrar implements ObjectEncoder {
	public static final AnnotatedRegistrar INSTANCE = new AnnotatedRegistrar();

	static {
		Registry.RegistryInit(Builders.of(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
