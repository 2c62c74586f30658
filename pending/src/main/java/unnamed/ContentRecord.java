package unnamed;

public abstract class ContentRecord extends KeyedRecord {
   /**
    * Passes all five arguments unchanged to KeyedRecord and adds no state.
    */
   public ContentRecord(Object defaultValue, Class clazz, String mapName, String keyColumnName, int maxSize) {
      super(defaultValue, clazz, mapName, keyColumnName, maxSize);
   }
}
