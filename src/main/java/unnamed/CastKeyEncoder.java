package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastKeyEncoder implements ObjectEncoder {

  public static final CastKeyEncoder INSTANCE = new CastKeyEncoder();

  static {
    // Runs once at class load: CastKey wrappers nested with tags 4, 3 and 2 around a tag-1
    // Adapter2.
    Registry.RegistryInit(
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(4,
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(3,
      Builders.wrapCastKey(
      Protobuf.class,
      Registry.nestCastKey(2, Builders.wrapCastKey(
      Protobuf.class,
      AtProtobuf.builder().tag(1).build()))))))));
  }

  @Override
  public final void encode(Object config, Object builder) {
    if (config == null) {
      final ObjectEncoderContext encoderBuilder = (ObjectEncoderContext) builder;
      throw null;
    }
    throw new ClassCastException();
  }

}
