package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

/**
 * One class serves many content bodies, chosen by classId, so no separate class is needed per
 * body. Ids 13 to 17 and 28 map to fixed bodies, and any other id, including negatives, falls to
 * seeTrendsContent.
 */
public final class ComposableDispatcher7 implements Function3 {
   public final int classId;

   /**
    * classId is fixed for the instance's lifetime.
    */
   public ComposableDispatcher7(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Each cast must match its body. Cases 13 to 15 cast the scope to ColumnScope, and
      // all others cast to RowScope. A wrong pairing, or changed not being an Integer, throws
      // ClassCastException at invoke time.
      switch(this.classId) {
      case 13:
         return WalkScreenSingletons.startWalkContent((ColumnScope)scope, (Composer)composer, (Integer)changed);
      case 14:
         return WalkScreenSingletons.pacingNoteContent((ColumnScope)scope, (Composer)composer, (Integer)changed);
      case 15:
         return WalkScreenSingletons.stepsOffContent((ColumnScope)scope, (Composer)composer, (Integer)changed);
      case 16:
         return WalkScreenSingletons.addWalkLabelRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 17:
         return WalkScreenSingletons.cancelLabelContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 28:
         return WellbeingComposables.doneContent((RowScope)scope, (Composer)composer, (Integer)changed);
      default:
         return WellbeingComposables.seeTrendsContent((RowScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
