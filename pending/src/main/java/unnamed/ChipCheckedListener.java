/*
 * Forwards each checked-state change to the listener held in the chip's T field, reading it at
 * every event, so a later assignment there takes effect and a null leaves the event unhandled.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final Chip chip;

   public ChipCheckedListener(Chip chip) {
      this.chip = chip;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      CompoundButton.OnCheckedChangeListener listener = this.chip.T;
      if (listener != null) {
         listener.onCheckedChanged(compoundButton, isChecked);
      }

   }
}
