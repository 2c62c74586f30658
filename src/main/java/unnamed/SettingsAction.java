/*
 * A callback that applies one edit to a day's habit record and saves it through BodyBasicsStore
 * when invoked. The kind number picks the edit: kinds 0 and 5 remove one drink, kinds 1 and 6 add
 * one, kinds 2 and 7 toggle late caffeine, kind 3 and any other kind toggle late screens, and kind
 * 4 toggles smoking. Each edit copies the stored record with one field changed and passes the copy
 * to putHabit, so the record held here is never altered. The Context is needed because saving goes
 * through it.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsAction implements Function0 {
   public final int kind;
   public final Context context;
   public final HabitDay settings;

   public SettingsAction(Context context, HabitDay settings, int kind) {
      this.kind = kind;
      this.context = context;
      this.settings = settings;
   }

   @Override
   public Object invoke() {
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      switch(this.kind) {
      case 0: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         // Clamps at zero, e.g. 0 drinks minus one gives -1, which is stored as 0.
         int decreased = this.settings.drinks - 1;
         int drinks = decreased;
         if(decreased < 0) {
            drinks = 0;
         }

         // The last argument to copy differs with the field being changed, so it must match the
         // field edited here.
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, drinks, false, false, false, 29));
         break;
      }
      case 1: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         int increased = this.settings.drinks + 1;
         int drinks = increased;
         // Caps the count at 20, e.g. 20 plus one gives 21, which is stored as 20.
         if(increased > 20) {
            drinks = 20;
         }

         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, drinks, false, false, false, 29));
         break;
      }
      case 2: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         // Only the late caffeine flag is flipped here; the zero and false arguments go with the
         // last argument that picks this field.
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, 0, this.settings.lateCaffeine ^ true, false, false, 27));
         break;
      }
      case 3: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         // Flips only the late screens flag; the other arguments go with the value 23 used for
         // this field.
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, 0, false, this.settings.lateScreens ^ true, false, 23));
         break;
      }
      case 4: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         // Flips the smoked flag, the one edit that only kind 4 reaches.
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, 0, false, false, this.settings.smoked ^ true, 15));
         break;
      }
      case 5: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         int decreased = this.settings.drinks - 1;
         int drinks = decreased;
         if(decreased < 0) {
            drinks = 0;
         }

         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, drinks, false, false, false, 29));
         break;
      }
      case 6: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         int increased = this.settings.drinks + 1;
         int drinks = increased;
         if(increased > 20) {
            drinks = 20;
         }

         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, drinks, false, false, false, 29));
         break;
      }
      case 7: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, 0, this.settings.lateCaffeine ^ true, false, false, 27));
         break;
      }
      // Every kind above 8 or below 0 ends up here and toggles late screens, the same as kind 3.
      default: {
         MutableStateFlow foodState = BodyBasicsStore.foodState;
         HabitDay settings = this.settings;
         BodyBasicsStore.putHabit(context, HabitDay.copy(settings, 0, false, this.settings.lateScreens ^ true, false, 23));
      }
      }

      return unit;
   }
}
