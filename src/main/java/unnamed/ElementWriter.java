/*
 * Routes writes to per-key writers. A single value goes to the value writer registered for its
 * key, or else to the default writer. An iterator goes to the key's iterable writer, or else to
 * the fallback iterable writer. When neither applies, its elements are sent one at a time through
 * writeValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ElementWriter {
   public static final FalseMarker FALSE_MARKER = new FalseMarker(0);
   public static final TrueMarker TRUE_MARKER = new TrueMarker(0);
   public TrueMarker fallbackIterWriter;
   public final FalseMarker defaultValueWriter;
   public final HashMap iterWriters;
   public final HashMap valueWriters;

   public ElementWriter() {
      FalseMarker defaultWriter = KeySets.falseValue;
      this.valueWriters = new HashMap();
      this.iterWriters = new HashMap();
      this.fallbackIterWriter = null;
      this.defaultValueWriter = defaultWriter;
   }

   /**
    * Copies the entries of both maps into new maps, so registrations made later on either writer
    * don't show up in the other. The writer objects themselves are shared.
    */
   public ElementWriter(ElementWriter other) {
      this.valueWriters = new HashMap();
      this.iterWriters = new HashMap();
      this.valueWriters.putAll(other.valueWriters);
      this.iterWriters.putAll(other.iterWriters);
      this.defaultValueWriter = other.defaultValueWriter;
      this.fallbackIterWriter = other.fallbackIterWriter;
   }

   public void writeValue(KeyToken key, Object value, ContextFormatter context) {
      FalseMarker writer = (FalseMarker)this.valueWriters.get(key);
      if (writer != null) {
         writer.write(key, value, context);
      } else {
         this.defaultValueWriter.write(key, value, context);
      }

   }

   public void writeIterable(KeyToken key, Iterator values, ContextFormatter context) {
      TrueMarker writer = (TrueMarker)this.iterWriters.get(key);
      if (writer != null) {
         writer.write(key, values, context);
      } else {
         writer = this.fallbackIterWriter;
         // A key with its own value writer skips the fallback, so its elements still reach that
         // value writer one by one.
         if (writer != null && !this.valueWriters.containsKey(key)) {
            writer.write(key, values, context);
         } else {
            // This drains the iterator, and each element is dispatched separately by key.
            while(values.hasNext()) {
               this.writeValue(key, values.next(), context);
            }

         }
      }
   }
}
