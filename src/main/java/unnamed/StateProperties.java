/*
 * Turns a key and a builder-configuring function into a KeyValue that pairs the key with a
 * navigation argument. It fills in a NavType when the caller set none. The caller's function runs
 * against a fresh NavArgumentBuilder and the built argument is inspected. A new NavArgument is
 * then made from that argument's flags plus the chosen type.
 */
package unnamed;

import android.os.Parcelable;
import androidx.navigation.NavType;

import java.io.Serializable;
import kotlin.jvm.functions.Function1;

public abstract class StateProperties {
   /**
    * Builds a {@link KeyValue} for the key from the configured options; when no type was set,
    * the type is picked from the default value.
    */
   public static final KeyValue createStateProperty(String key, Function1 mutableStateCreator) {
      androidx.navigation.NavArgumentBuilder optionsBuilder = new androidx.navigation.NavArgumentBuilder();
      // The caller's function only mutates the builder; its return value is ignored.
      mutableStateCreator.invoke(optionsBuilder);

      androidx.navigation.NavArgument options = optionsBuilder.build();
      NavType type = options.getType();
      Object defaultValue = options.getDefaultValue();
      // Inference runs only when no type was set, and the primitive int, long, float and boolean
      // arrays are checked first.
      if (type == null) {
         if (defaultValue instanceof int[]) {
            type = NavType.IntArrayType;
         } else if (defaultValue instanceof long[]) {
            type = NavType.LongArrayType;
         } else if (defaultValue instanceof float[]) {
            type = NavType.FloatArrayType;
         } else if (defaultValue instanceof boolean[]) {
            type = NavType.BoolArrayType;
         } else if (!(defaultValue instanceof String) && defaultValue != null) {
            // Object arrays are tested from most to least specific: String arrays first, then
            // arrays of Parcelable components, then arrays of Serializable components.
            if (defaultValue instanceof Object[] && ((Object[]) defaultValue) instanceof String[]) {
               type = NavType.StringArrayType;
            } else if (defaultValue.getClass().isArray() && Parcelable.class.isAssignableFrom(defaultValue.getClass().getComponentType())) {
               Class<?> cls = defaultValue.getClass().getComponentType();
               NavType.ParcelableArrayType parcelableArrayType = new NavType.ParcelableArrayType(cls);
               type = parcelableArrayType;
            } else if (defaultValue.getClass().isArray() && Serializable.class.isAssignableFrom(defaultValue.getClass().getComponentType())) {
               Class<?> cls = defaultValue.getClass().getComponentType();
               NavType.SerializableArrayType serializableArrayType = new NavType.SerializableArrayType(cls);
               type = serializableArrayType;
            } else if (defaultValue instanceof Parcelable) {
               ParcelableNavType parcelableType = new ParcelableNavType(defaultValue.getClass());
               type = parcelableType;
            } else {
               NavType.SerializableType objectType = new NavType.SerializableType(defaultValue.getClass());
               type = objectType;
            }
         } else {
            type = NavType.StringType;
         }
      }
      // A new argument is built so the inferred type replaces the unset one, while nullability and
      // the default value flags carry over unchanged.
      androidx.navigation.NavArgument navArgument = new androidx.navigation.NavArgument(type, options.isNullable(), options.getDefaultValue(), options.isDefaultValuePresent(), options.isDefaultValueUnknown$navigation_common_release());
      return new KeyValue(key, navArgument);
   }
}
