package unnamed;

import androidx.navigation.NavDestination;
import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

@NavigatorName("activity")
public class ActivityNavigator extends Navigator2 {
   public final Activity activity;

   @Override
   public NavDestination createDestination() {
      return new ActivityDestination(this);
   }

   @Override
   public NavDestination navigate(NavDestination destination) {
      ActivityDestination dest = (ActivityDestination)destination;
      throw new IllegalStateException("Destination " + dest.id + " does not have an Intent set." .toString());
   }

   @Override
   public boolean popBackStack() {
      // Without an Activity there is nothing to finish, so the pop reports false.
      if (this.activity != null) {
         this.activity.finish();
         return true;
      } else {
         return false;
      }
   }

   public ActivityNavigator(Context context) {
      super();
      // Walks the context and whatever unwrapContext yields from it, keeping the first Activity.
      // If there is none, activity stays null.
      Iterator iterator = SequencesKt.generateSequence(context, MultiStepFunction.unwrapContext).iterator();

      Object element;
      while (true) {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }

         element = iterator.next();
         if (((Context)element) instanceof Activity) {
            break;
         }
      }

      this.activity = (Activity)element;
   }
}
