/*
 * Base type for JSON values. getAsJsonObject checks the runtime type before casting. toString
 * serializes the value through a JsonWriter into a StringWriter and returns the text.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {
   public final JsonObjectValue getAsJsonObject() {
      if (!(this instanceof JsonObjectValue)) {
         // The message calls toString, so the whole value is serialized into the exception text.
         throw new IllegalStateException("Not a JSON Object: ".concat(this.toString()));
      } else {
         JsonObjectValue jsonObject = (JsonObjectValue) this;
         return jsonObject;
      }
   }

   @Override
   public final String toString() {
      try {
         StringWriter stringWriter = new StringWriter();
         JsonWriter jsonWriter = new JsonWriter(stringWriter);
         jsonWriter.topLevelState = 1;
         JsonSerialization.write(jsonWriter, this);
         String result = stringWriter.toString();
         return result;
      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }
}
