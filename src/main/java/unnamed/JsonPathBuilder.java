/*
 * Runs once per navigation argument, given its index, name and NavType. It adds the argument to
 * the shared NullableString route target, either as a path segment or through addSegment.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.NavType;

public final class JsonPathBuilder extends Lambda implements Function3 {
   public final NullableString target;

   public JsonPathBuilder(NullableString target) {
      super(3);
      this.target = target;
   }

   @Override
   public final Object invoke(Object index, Object name, Object type) {
      int intValue = ((Number)index).intValue();
      String argName = (String)name;
      NavType argType = (NavType)type;
      NullableString builder = this.target;
      // choose receives 1 for a non-collection type whose serializer marks the element at index as
      // not optional, and 2 otherwise. Kind 0 appends to pathPart, kind 1 calls addSegment, and
      // any other kind adds nothing.
      int kind = StringFormats.choose(!(argType instanceof androidx.navigation.CollectionNavType) && !((KSerializer)builder.serializer).getDescriptor().isElementOptional(intValue) ? 1 : 2);
      if(kind != 0) {
         if(kind == 1) {
            builder.addSegment(argName, "{" + argName + "}");
         }
      } else {
         // Required arguments become "/{name}" path segments.
         String segment = ComposeNodeUpdater.concatWithSuffix('}', "{", argName);
         builder.pathPart = (String)builder.pathPart + "/" + segment;
      }

      return Unit.INSTANCE;
   }
}
