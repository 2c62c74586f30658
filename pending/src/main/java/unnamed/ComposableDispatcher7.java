package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

/**
 * One class serves many content bodies, chosen by classId, so no separate class is needed per
 * body. Ids 0 to 28 map to fixed bodies, and any other id, including negatives, falls to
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
      // Each cast must match its body. Cases 13 to 15 and 27 cast the scope to ColumnScope, and
      // all others cast to RowScope. A wrong pairing, or changed not being an Integer, throws
      // ClassCastException at invoke time.
      switch(this.classId) {
      case 0:
         return ProgressScreensKt.rowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 1:
         return ReflectionScreensKt.firstRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 2:
         return ReflectionScreensKt.secondRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 3:
         return ReflectionScreensKt.thirdRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 4:
         return ReflectionScreensKt.fourthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 5:
         return GoalScreensKt2.firstRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 6:
         return GoalScreensKt2.secondRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 7:
         return GoalScreensKt2.thirdRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 8:
         return GoalScreensKt2.fourthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 9:
         return GoalScreensKt2.fifthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 10:
         return GoalScreensKt2.sixthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 11:
         return GoalScreensKt2.seventhRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 12:
         return GoalScreensKt2.eighthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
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
      case 18:
         return WelcomeScreensKt.firstRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 19:
         return WelcomeScreensKt.secondRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 20:
         return WelcomeScreensKt.thirdRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 21:
         return WelcomeScreensKt.fourthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 22:
         return WelcomeScreensKt.fifthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 23:
         return WelcomeScreensKt.sixthRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 24:
         return WelcomeScreensKt.seventhRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 25:
         return OnboardingScreensKt.firstRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 26:
         return OnboardingScreensKt.secondRowContent((RowScope)scope, (Composer)composer, (Integer)changed);
      case 27:
         return OnboardingScreensKt.columnContent((ColumnScope)scope, (Composer)composer, (Integer)changed);
      case 28:
         return WellbeingComposables.doneContent((RowScope)scope, (Composer)composer, (Integer)changed);
      default:
         return WellbeingComposables.seeTrendsContent((RowScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
