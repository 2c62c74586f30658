/*
 * Navigator registered under the name "activity" that ties its destinations to the Activity found
 * from the constructor's context. createDestination returns an ActivityNavigator.Destination owned
 * by this navigator. navigate casts its destination to that type and throws IllegalStateException
 * saying that the destination's id has no Intent set. popBackStack finishes the Activity that was
 * found, if there is one.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.ActivityNavigator.Destination;
import android.os.Bundle;
import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

@Navigator.Name("activity")
public class ActivityNavigator extends Navigator {
   public final Activity activity;

   @Override
   public NavDestination createDestination() {
      return new Destination(this);
   }

   @Override
   public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
      // A destination of any other kind fails here with ClassCastException, before the message
      // below is built.
      Destination dest = (Destination)destination;
      throw new IllegalStateException("Destination " + dest.getId() + " does not have an Intent set." .toString());
   }

   @Override
   public boolean popBackStack() {
      // Returns false when no Activity was found, telling the caller that nothing was popped.
      if (this.activity != null) {
         this.activity.finish();
         return true;
      } else {
         return false;
      }
   }

   public ActivityNavigator(Context context) {
      super();
      // Walks the context and the base contexts its wrappers unwrap to, keeping the first Activity.
      // If there is none, activity stays null.
      Iterator iterator = SequencesKt.generateSequence(context, new SwitchingFunction(20)).iterator();

      Object element;
      while (true) {
         if (!iterator.hasNext()) {
            // Reached when the sequence ends without an Activity; the field is then set to null.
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
