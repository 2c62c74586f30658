package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Checks that serializers meant for the Json format get a Json encoder or decoder.
 */
public abstract class JsonFormatCheckKt {
   /**
    * Fails with IllegalStateException naming the actual encoder class unless the encoder is a Dq1.
    * Nothing is returned on success.
    */
   public static final void requireJsonEncoder(Encoder encoder) {
      if ((encoder instanceof Dq1 ? (Dq1)encoder : null) == null) {
         throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
               + W71.a(encoder.getClass()));
      }
   }

   /**
    * Returns the same decoder cast to Wr0. Any other decoder type throws IllegalStateException
    * naming its class.
    */
   public static final Wr0 requireJsonDecoder(Decoder decoder) {
      Wr0 jsonDecoder = decoder instanceof Wr0 ? (Wr0)decoder : null;
      if (jsonDecoder == null) {
         throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
               + W71.a(decoder.getClass()));
      } else {
         return jsonDecoder;
      }
   }
}
