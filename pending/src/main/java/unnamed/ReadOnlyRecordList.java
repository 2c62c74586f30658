/*
 * Presents a RecordSource as a random-access List that refuses writes. size and getRaw read the
 * source's records list directly, while get goes through source.get, and iteration uses dedicated
 * iterators over this list. addRaw always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyRecordList extends AbstractList implements RandomAccess, ProtoList {
   public final RecordSource source;

   public ReadOnlyRecordList(RecordSource source) {
      this.source = source;
   }

   @Override
   public final Object getRaw(int index) {
      // Reads the records list directly, bypassing the source.get path that get uses.
      return this.source.records.get(index);
   }

   @Override
   public final void addRaw(RawEntry entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object get(int index) {
      RecordSource source = this.source;
      return source.get(index);
   }

   @Override
   public final Iterator iterator() {
      return new EntryMappingIterator(this);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }

   @Override
   public final int size() {
      return this.source.records.size();
   }

   @Override
   public final ProtoList asReadOnly() {
      // The list already refuses writes, so it returns itself rather than a copy.
      return this;
   }

   @Override
   public final List asUnmodifiableList() {
      return Collections.unmodifiableList(this.source.records);
   }
}
