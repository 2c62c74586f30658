/*
 * Reacts to focus changes for one of two end-icon handlers picked by variant: variant 0 reapplies
 * a ChipHandler's current state, and any other value stores the focus flag on a
 * DropdownIconController and refreshes it.
 */
package unnamed;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
   public final int variant;
   public final EndIconHandler target;

   public FocusListener(EndIconHandler target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.variant) {
         case 0:
            ChipHandler chipHandler = (ChipHandler)this.target;
            chipHandler.applyState(chipHandler.currentState());
            break;
         default:
            DropdownIconController touchHandler = (DropdownIconController)this.target;
            touchHandler.focused = hasFocus;
            touchHandler.refresh();
            // Losing focus also unchecks the icon and clears dismissed, so the next focus starts
            // from a clean state.
            if (!hasFocus) {
               touchHandler.setIconChecked(false);
               touchHandler.dismissed = false;
            }
      }

   }
}
