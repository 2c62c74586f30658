package unnamed;

import android.view.View;

public final class FragmentViewAccess extends ViewSource {
   public final androidx.fragment.app.a fragment;

   @Override
   public final View findViewById(int id) {
      View view = this.fragment.p0;
      if (view == null) {
         androidx.fragment.app.a fragment = this.fragment;
         throw new IllegalStateException("Fragment " + fragment + " does not have a view");
      } else {
         return view.findViewById(id);
      }
   }

   @Override
   public final boolean hasView() {
      return this.fragment.p0 != null;
   }

   public FragmentViewAccess(androidx.fragment.app.a fragment) {
      super();
      this.fragment = fragment;
   }
}
