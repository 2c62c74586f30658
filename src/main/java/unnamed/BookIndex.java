/*
 * Stores one indexed collection: a code, a name, an ordered list of books and an alias map. Each
 * book is a name paired with its chapters, and each chapter is a list of strings. The chapter and
 * chapterCount lookups both go through findBook. resolveName turns a book name into the name to
 * show.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class BookIndex {

   public final String code;
   public final String name;
   public final List<Pair<String, List<List<String>>>> books;
   public final Map aliases;

   public BookIndex(String code, String name, List<Pair<String, List<List<String>>>> books, Map aliases) {
      this.code = code;
      this.name = name;
      this.books = books;
      this.aliases = aliases;
   }

   /**
    * Gives the display form: resolveName with the singular "Psalm" switched on.
    */
   public static String resolveDisplayName(BookIndex book, String bookName) {
      return book.resolveName(bookName, true);
   }

   /**
    * A linear scan returns the first pair whose name equals bookName, so with duplicate names the
    * earliest wins. It returns null when nothing matches.
    */
   public final Pair findBook(String bookName) {
      Iterator iterator = this.books.iterator();

      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while(!NullSafeEquals.areEqual(((Pair)candidate).getFirst(), bookName));

      return (Pair)candidate;
   }

   /**
    * The number is 1-based, so chapter 3 reads index 2. A missing book, missing chapters or a null
    * from the lookup all give the empty list.
    */
   public final List<String> chapter(int number, String bookName) {
      Pair book = this.findBook(bookName);
      List chapters;
      if (book != null) {
         chapters = (List)book.getSecond();
         if (chapters != null) {
            List result = (List)ListUtils.getOrNull(number - 1, chapters);
            if (result != null) {
               return result;
            }
         }
      }
      return EmptyList.INSTANCE;
   }

   public final int chapterCount(String bookName) {
      Pair book = this.findBook(bookName);
      if (book != null) {
         List chapters = (List)book.getSecond();
         if (chapters != null) {
            return chapters.size();
         }
      }

      return 0;
   }

   /**
    * An alias is used only when it is non-blank and differs from bookName. Otherwise, "Psalms"
    * with singularPsalm true gives "Psalm", and any other name comes back unchanged.
    */
   public final String resolveName(String bookName, boolean singularPsalm) {
      String alias = (String)this.aliases.get(bookName);
      String resolved;
      if (alias != null) {
         if (!StringUtils.isBlank(alias) && !alias.equals(bookName)) {
            resolved = alias;
         } else {
            resolved = null;
         }

         if (resolved != null) {
            return resolved;
         }
      }

      return singularPsalm && bookName.equals("Psalms") ? "Psalm" : bookName;
   }
}
