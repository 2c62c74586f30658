package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CastKeyRegistrar implements PayloadEncoder {
	public static final CastKeyRegistrar INSTANCE = new CastKeyRegistrar();

	static {
		Class<Protobuf> keyType = Protobuf.class;
		Registry.RegistryInit(Builders.slotOf(Protobuf.class, Registry.nested(2, Builders.slotOf(keyType, new Adapter2(1)))));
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
