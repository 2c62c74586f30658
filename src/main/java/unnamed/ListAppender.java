/*
 * Static helpers that add to or remove from mutable collections in bulk. Removals skip the call
 * when nothing is given; removeIf compacts a random-access list in place and trims its tail, while
 * other lists go through removeAllMatching, which deletes through the iterator.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlin.jvm.functions.Function1;

public abstract class ListAppender extends CollectionsBase {
   public static void removeAllSequence(Collection target, IterableHolder sequence) {
      Collection toRemove = (Collection) ContextUtils.toCollection(sequence);
      if (!toRemove.isEmpty()) {
         target.removeAll(toRemove);
      }
   }

   public static void removeAllArray(Collection target, Object[] elements) {
      if (elements.length != 0) {
         target.removeAll((Collection) Arrays.asList(elements));
      }
   }

   /**
    * Kept elements move forward over removed ones and the leftover tail is cut from the end; with
    * [1, 2, 3, 4] and an even test, 3 moves to index 1, position becomes 2, and indices 3 then 2
    * are removed, leaving [1, 3].
    */
   public static void removeIf(List list, Function1 predicate) {
      if (!(list instanceof RandomAccess)) {
         removeAllMatching(list, predicate, true);
      } else {
         int last = CollectionUtils.lastIndex(list);
         int position = 0;
         // An empty list has last -1, so position stays 0 and nothing is removed.
         if (last >= 0) {
            int writeIndex = 0;
            while (true) {
               Object element = list.get(position);
               if (!(Boolean) predicate.invoke(element)) {
                  // Until the first removal every kept element is already in place.
                  if (writeIndex != position) {
                     list.set(writeIndex, element);
                  }
                  writeIndex++;
               }

               if (position == last) {
                  // from here on position holds the number of kept elements
                  position = writeIndex;
                  break;
               }
               position++;
            }
         }

         if (position < list.size()) {
            int index = CollectionUtils.lastIndex(list);
            if (position <= index) {
               while (true) {
                  // Removing from the end means no remaining element shifts.
                  list.remove(index);
                  if (index == position) {
                     return;
                  }
                  index--;
               }
            }
         }
      }
   }

   /**
    * An empty list gets a NoSuchElementException with a message instead of an index error.
    */
   public static Object removeFirstOrThrow(List list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException("List is empty.");
      }
      return list.remove(0);
   }

   public static Object removeLastOrThrow(List list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException("List is empty.");
      }
      return list.remove(CollectionUtils.lastIndex(list));
   }

   public static void addAllTo(PersistentCollection.Builder builder, IterableHolder sequence) {
      for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
         Object element = iterator.next();
         builder.add(element);
      }
   }

   /**
    * A Collection source is added in one addAll call; any other Iterable element by element.
    */
   public static void addAllInto(Iterable source, Collection target) {
      if (source instanceof Collection) {
         target.addAll((Collection) source);
         return;
      }
      for (Object element : source) {
         target.add(element);
      }
   }

   public static void addAllArray(Collection target, Object[] elements) {
      target.addAll((Collection) Arrays.asList(elements));
   }

   /**
    * A Collection is returned as is; anything else is copied into a list.
    */
   public static final Collection asCollection(Iterable source) {
      return (Collection) (!(source instanceof Collection) ? ListUtils.toList(source) : source);
   }

   /**
    * removeWhen picks the side: true removes elements the predicate accepts, false those it
    * rejects; the result tells whether any was removed, and the iterator must support remove.
    */
   public static final boolean removeAllMatching(Iterable source, Function1 predicate, boolean removeWhen) {
      Iterator iterator = source.iterator();
      boolean removed = false;
      while (iterator.hasNext()) {
         if (((Boolean) predicate.invoke(iterator.next())).booleanValue() == removeWhen) {
            iterator.remove();
            removed = true;
         }
      }
      return removed;
   }
}
