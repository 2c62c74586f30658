package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class ContentRecord extends PropertyReference {
   /**
    * Passes all five arguments unchanged to PropertyReference and adds no state.
    */
   public ContentRecord(Object defaultValue, Class clazz, String mapName, String keyColumnName, int maxSize) {
      super(defaultValue, clazz, mapName, keyColumnName, maxSize);
   }
}
