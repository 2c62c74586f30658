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
      DuelStateHolder optionsBuilder = new DuelStateHolder();
      mutableStateCreator.invoke(optionsBuilder);

      StateOptionsBuilder options = optionsBuilder.options;
      ComposeDefaults type = (ComposeDefaults) options.type;
      Object defaultValue = options.value;
      if (type == null) {
         if (defaultValue instanceof int[]) {
            type = ComposeDefaults.INT_ARRAY;
         } else if (defaultValue instanceof long[]) {
            type = ComposeDefaults.LONG_ARRAY;
         } else if (defaultValue instanceof float[]) {
            type = ComposeDefaults.FLOAT_ARRAY;
         } else if (defaultValue instanceof boolean[]) {
            type = ComposeDefaults.BOOLEAN_ARRAY;
         } else if (defaultValue == null && defaultValue != null) {
            if (defaultValue instanceof Object[] && ((Object[]) defaultValue) instanceof String[]) {
               type = ComposeDefaults.STRING_ARRAY;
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
               ObjectNavType objectType = new ObjectNavType(defaultValue.getClass());
               type = objectType;
            }
         } else {
            type = ComposeDefaults.DEFAULT;
         }
      }
      StateOptions navArgument = new StateOptions(type, options.isNullable, options.value, options.multiple, options.savable);
      return new KeyValue(key, navArgument);
   }
}
