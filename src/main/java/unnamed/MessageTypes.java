/*
 * Builds a nested chain of Protobuf field descriptors with tags 1 to 7 and passes it to
 * Registry2.RegistryInit once, in the static initializer. It also exposes one shared encoder
 * instance.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypes implements ObjectEncoder {
	public static final MessageTypes INSTANCE = new MessageTypes();

	static {
		// The chain is built innermost-first: the AtProtobuf with tag 1 is created first, then
		// each withTag level wraps the previous one, up to tag 7.
		Registry2.RegistryInit(ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(7,
				ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(6,
				ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(5,
				ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(4,
				ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(3,
				ChainBuilder.ofType(Protobuf.class,
				ChainBuilder.withTag(2,
				ChainBuilder.ofType(Protobuf.class, AtProtobuf.builder().tag(1).build()))))))))))))));
	}

	@Override
	public final void encode(Object value, Object context) {
		if (value == null) {
			ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
			throw null;
		}
		throw new ClassCastException();
	}
}
