// ListUtils2.findByName: nothing calls it and it names a class no file declares (CircleKind), so it can't compile.
package unnamed;

final class ListUtils2Unreached {
   public static CircleKind findByName(String name) {
      Iterator iterator = CircleKind.ALL.iterator();
      while (iterator.hasNext()) {
         Object kind = iterator.next();
         if (((CircleKind) kind).key.equals(name)) {
            return (CircleKind) kind;
         }
      }
      return null;
   }
}
