// ComposableDispatcher7's kinds 0-12 and 18-27: no caller constructs them and their lines name classes no file declares (ProgressScreensKt, ReflectionScreensKt, GoalScreensKt2, WelcomeScreensKt, OnboardingScreensKt), so they can't compile.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

/**
 * Maps classId to a static content body the same way ComposableDispatcher7 does, but for ids 0 to
 * 12 and 18 to 27, and returns null for every other id instead of falling back to a default body.
 */
final class ComposableDispatcher7Unreached {
   /**
    * Scope, composer and changed arrive untyped and are cast per case. Only case 27 casts the
    * scope to ColumnScope, and every other case casts it to RowScope; changed must be a boxed
    * Integer. A scope that is not of the cast type throws ClassCastException before the body runs,
    * so id 27 needs a ColumnScope and id 0 needs a RowScope.
    */
   static Object invoke(int classId, Object scope, Object composer, Object changed) {
      switch(classId) {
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
      // Ids 18 to 24 map in order to the first through seventh row bodies of one class, so id 21
      // selects the fourth; inserting a body would shift every later id.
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
      // Unlisted ids, including 13 to 17, 28 and negatives, yield null rather than a body's Unit
      // result.
      default:
         return null;
      }
   }
}
