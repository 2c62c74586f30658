/*
 * Confirm action for a Compose date-picker dialog. It reads the selected millis and formats them.
 * It stores the text only when it does not sort after today's key, then hides the dialog. Both
 * mode values run identical code.
 */
package unnamed;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DatePickerCallback implements Function0 {
   public final int mode;
   public final DatePickerState state;
   public final SimpleDateFormat format;
   public final MutableState dateText;
   public final MutableState showDialog;

   /**
    * The int argument becomes mode, which picks the branch in invoke.
    */
   public DatePickerCallback(DatePickerState datePickerState, SimpleDateFormat simpleDateFormat, MutableState mutableState, MutableState mutableState2, int i) {
      this.mode = i;
      this.state = datePickerState;
      this.format = simpleDateFormat;
      this.dateText = mutableState;
      this.showDialog = mutableState2;
   }

   /** Takes the picked date unless it lies after today, then closes the dialog. */
   @Override
   public final Object invoke() {
      Object obj;
      switch (mode) {
         case 0: {
            Number millis = state.getSelectedDateMillis();
            // With no selection, dateText stays as it was but the dialog is still closed.
            if (millis != null) {
               Date date = new Date(millis.longValue());
               String dateStr = format.format(date);
               // The comparison is on the formatted strings as text, so a result of zero or less
               // means the picked text equals today's key or sorts before it.
               int startIndex = dateStr.compareTo(StreakRewards.todayKey());
               if (startIndex <= 0) {
                  this.dateText.setValue(dateStr);
               }
            }
            this.showDialog.setValue(Boolean.FALSE);
            // Unit is returned to satisfy the Function0 contract.
            obj = Unit.INSTANCE;
            break;
         }
         default: {
            Number millis = state.getSelectedDateMillis();
            if (millis != null) {
               Date date = new Date(millis.longValue());
               String dateStr = format.format(date);
               int startIndex = dateStr.compareTo(StreakRewards.todayKey());
               if (startIndex <= 0) {
                  this.dateText.setValue(dateStr);
               }
            }
            this.showDialog.setValue(Boolean.FALSE);
            obj = Unit.INSTANCE;
            break;
         }
      }
      return obj;
   }
}
