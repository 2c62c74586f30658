/*
 * Object encoder singleton that passes Protobuf annotations tagged 1 through 7 to
 * Registry2.register at class load and accepts no value for encoding.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class WireTypeAdapters implements ObjectEncoder {
	public static final WireTypeAdapters INSTANCE = new WireTypeAdapters();

	static {
		Class<Protobuf> annotatedClass = Protobuf.class;
		// Evaluated inside out: AtProtobuf builds tag 1 first, then tags 2 to 7 are applied in
		// ascending order before registration.
		Registry2.register(EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(7,
				EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(6,
				EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(5,
				EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(4,
				EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(3,
				EncoderBuilder.add(annotatedClass,
				EncoderBuilder.tag(2,
				EncoderBuilder.add(annotatedClass, AtProtobuf.builder().tag(1).build()))))))))))))));
	}

	// Always fails: a null value throws NullPointerException, any other value ClassCastException.
	@Override
	public final void encode(Object value, Object context) {
		if (value == null) {
			// This cast runs before the throw, so a null value paired with a context of another
			// type throws ClassCastException rather than NullPointerException.
			ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
			throw null;
		}
		throw new ClassCastException();
	}
}
