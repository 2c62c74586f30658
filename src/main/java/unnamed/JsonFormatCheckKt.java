package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

/**
 * Checks that serializers meant for the Json format get a Json encoder or decoder.
 */
public abstract class JsonFormatCheckKt {
   /**
    * Fails with IllegalStateException naming the actual encoder class unless the encoder is a JsonEncoder.
    * Nothing is returned on success.
    */
   public static final void requireJsonEncoder(Encoder encoder) {
      if ((encoder instanceof JsonEncoder ? (JsonEncoder)encoder : null) == null) {
         throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
               + Reflection.getOrCreateKotlinClass(encoder.getClass()));
      }
   }

   /**
    * Returns the same decoder cast to JsonDecoder. Any other decoder type throws IllegalStateException
    * naming its class.
    */
   public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
      JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder)decoder : null;
      if (jsonDecoder == null) {
         throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
               + Reflection.getOrCreateKotlinClass(decoder.getClass()));
      } else {
         return jsonDecoder;
      }
   }
}
