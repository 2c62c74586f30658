/*
 * Gives a FragmentContainer access to views inside one fragment's root view. onHasView reports
 * whether that view exists, and onFindViewById searches it. Because the lookup throws
 * IllegalStateException when the fragment has no view yet, checking onHasView first avoids the
 * exception.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainer;

public final class FragmentViewAccess extends FragmentContainer {
   public final Fragment fragment;

   @Override
   public final View onFindViewById(int id) {
      View view = this.fragment.getView();
      if (view == null) {
         Fragment fragment = this.fragment;
         throw new IllegalStateException("Fragment " + fragment + " does not have a view");
      } else {
         return view.findViewById(id);
      }
   }

   @Override
   public final boolean onHasView() {
      return this.fragment.getView() != null;
   }

   public FragmentViewAccess(Fragment fragment) {
      super();
      this.fragment = fragment;
   }
}
