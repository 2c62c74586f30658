/*
 * Class initialization creates the singleton ObjectEncoder and then passes a seven-level nested
 * Protobuf annotation chain to Registry2.build. The encoder itself accepts no values.
 */
package unnamed;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Int32ProtoRegistry implements ObjectEncoder {

   /**
    * Assigned first in the static block, before Registry2.build is called, so the field is already
    * set while that call runs.
    */
   public static final Int32ProtoRegistry INSTANCE;

   static {
      INSTANCE = new Int32ProtoRegistry();
      // The chain is built inside out. AtProtobuf.builder().tag(1).build() makes the innermost
      // Protobuf annotation with tag 1. Each enclosing Registry2.tag and EncoderBuilder.with pair
      // wraps it at tags 2, 3 and so on, with tag 7 outermost. The value Registry2.build returns
      // is not stored in any field here.
      Registry2.build(
              EncoderBuilder.with(
                      Protobuf.class,
                      Registry2.tag(
                              7,
                              EncoderBuilder.with(
                                      Protobuf.class,
                                      Registry2.tag(
                                              6,
                                              EncoderBuilder.with(
                                                      Protobuf.class,
                                                      Registry2.tag(
                                                              5,
                                                              EncoderBuilder.with(
                                                                      Protobuf.class,
                                                                      Registry2.tag(
                                                                              4,
                                                                              EncoderBuilder.with(
                                                                                      Protobuf.class,
                                                                                      Registry2.tag(
                                                                                              3,
                                                                                              EncoderBuilder.with(
                                                                                                      Protobuf.class,
                                                                                                      Registry2.tag(
                                                                                                              2,
                                                                                                              EncoderBuilder.with(
                                                                                                                      Protobuf.class,
                                                                                                                      AtProtobuf.builder().tag(1).build()
                                                                                                              )
                                                                                                      )
                                                                                              )
                                                                                      )
                                                                              )
                                                                      )
                                                              )
                                                      )
                                              )
                                      )
                              )
                      )
              )
      );
   }

   // Fails for every input.
   @Override
   public final void encode(Object value, Object context) {
      // The context cast runs first and throws ClassCastException for a non-null context that is
      // not an ObjectEncoderContext. Otherwise throw null raises a NullPointerException.
      if(value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      }
      // Any non-null value ends in a ClassCastException, whatever its type or the context.
      throw new ClassCastException();
   }
}
