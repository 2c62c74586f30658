/*
 * Preference-edit step that saves the onboarding answers into MutablePreferences and marks
 * onboarding done. It reads the done flag before overwriting it. Only on a first completion does
 * it queue the welcome moment, reset streaks, totals, points, reading days and the plan, and grant
 * one shield and 25 points. A repeat run only rewrites the profile fields. create and invoke copy
 * the captured answers into an instance holding the preferences and run it immediately.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OnboardingPreferencesWriter extends SuspendLambda implements TwoArgSuspendFunction {
   /**
    * The MutablePreferences given to create.
    */
   public Object state;
   public final MenopauseStage lifeStage;
   public final String userName;
   public final Gender gender;
   public final int cycleLength;
   public final int periodLength;
   public final String lastPeriod;
   public final int stepGoal;
   public final ChurchGrowthStage faithStage;
   public final Denomination faithTradition;
   public final JourneyMode contentMode;
   /**
    * Stored joined by a pipe, not a comma, in the set's iteration order.
    */
   public final Set userGoals;
   public final CycleType cycleRegularity;
   public final CycleGoal cycleGoal;
   public final ReminderTime reminderTime;

   public OnboardingPreferencesWriter(MenopauseStage lifeStage, String userName, Gender gender, int cycleLength, int periodLength, String lastPeriod, int stepGoal, ChurchGrowthStage faithStage, Denomination faithTradition, JourneyMode contentMode, Set userGoals, CycleType cycleRegularity, CycleGoal cycleGoal, ReminderTime reminderTime, Continuation completion) {
      super(2, completion);
      this.lifeStage = lifeStage;
      this.userName = userName;
      this.gender = gender;
      this.cycleLength = cycleLength;
      this.periodLength = periodLength;
      this.lastPeriod = lastPeriod;
      this.stepGoal = stepGoal;
      this.faithStage = faithStage;
      this.faithTradition = faithTradition;
      this.contentMode = contentMode;
      this.userGoals = userGoals;
      this.cycleRegularity = cycleRegularity;
      this.cycleGoal = cycleGoal;
      this.reminderTime = reminderTime;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      OnboardingPreferencesWriter writer = new OnboardingPreferencesWriter(this.lifeStage, this.userName, this.gender, this.cycleLength, this.periodLength, this.lastPeriod, this.stepGoal, this.faithStage, this.faithTradition, this.contentMode, this.userGoals, this.cycleRegularity, this.cycleGoal, this.reminderTime, completion);
      writer.state = value;
      return writer;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Builds a bound copy, runs it immediately with Unit and returns Unit.
      OnboardingPreferencesWriter writer = (OnboardingPreferencesWriter) this.create((MutablePreferences) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences) this.state;
      ResultKt.throwOnFailure(result);
      PrefKeys keys = PrefKeys.INSTANCE;
      // Must be read before the flag is set below. Read afterwards, it would always be true and
      // the first-run steps would never run.
      Boolean done = prefs.get(keys.getONBOARDING_DONE());
      boolean wasCompleted;
      if (done != null) {
         wasCompleted = done;
      } else {
         wasCompleted = false;
      }

      prefs.set(keys.getONBOARDING_DONE(), Boolean.TRUE);
      if (!wasCompleted) {
         prefs.set(keys.getMOMENT_PENDING(), "welcome");
      }

      // Enum answers are stored by name(), so renaming a constant changes the saved text.
      prefs.set(keys.getLIFE_STAGE(), this.lifeStage.name());
      prefs.set(keys.getUSER_NAME(), this.userName);
      prefs.set(keys.getUSER_GENDER(), this.gender.name());
      // Integers and longs are boxed explicitly to match the key value types.
      prefs.set(keys.getCYCLE_LENGTH(), new Integer(this.cycleLength));
      prefs.set(keys.getPERIOD_LENGTH(), new Integer(this.periodLength));
      prefs.set(keys.getLAST_PERIOD(), this.lastPeriod);
      prefs.set(keys.getSTEP_GOAL(), new Integer(this.stepGoal));
      prefs.set(keys.getFAITH_STAGE(), this.faithStage.name());
      prefs.set(keys.getFAITH_TRADITION(), this.faithTradition.name());
      prefs.set(keys.getCONTENT_MODE(), this.contentMode.name());
      prefs.set(keys.getUSER_GOALS(), CollectionExtras.joinWith((Iterable) this.userGoals, "|", null, null, null, 62));
      prefs.set(keys.getCYCLE_REGULARITY(), this.cycleRegularity.name());
      prefs.set(keys.getCYCLE_GOAL(), this.cycleGoal.name());
      prefs.set(keys.getREMINDER_TIME(), this.reminderTime.name());
      // First completion only, so running onboarding again later keeps existing progress.
      if (!wasCompleted) {
         prefs.set(keys.getPRAYER_STREAK(), new Integer(0));
         prefs.set(keys.getWALK_STREAK(), new Integer(0));
         // Removes the comeback entries derived from each streak key alongside the zeroed streaks.
         prefs.remove(StreakRewards.comebackKey(keys.getPRAYER_STREAK()));
         prefs.remove(StreakRewards.comebackKey(keys.getWALK_STREAK()));
         prefs.set(keys.getTOTAL_STEPS(), new Long(0L));
         prefs.set(keys.getREWARD_POINTS(), new Integer(0));
         prefs.set(keys.getLIFETIME_POINTS(), new Integer(0));
         prefs.set(keys.getTODAY_STEPS(), new Integer(0));
         // Reading progress starts at day 1, not 0.
         prefs.set(keys.getBIBLE_DAY(), new Integer(1));
         // Grants 3 free AI queries on first completion.
         prefs.set(keys.getFREE_AI_QUERIES(), new Integer(3));
         // The plan id depends only on gender. MALE selects the men plan, and every other value
         // selects the women plan.
         prefs.set(keys.getDEVOTIONAL_PLAN_ID(), this.gender == Gender.MALE ? "men_strength_30" : "women_strength_30");
         prefs.set(keys.getDEVOTIONAL_DAY(), new Integer(1));
         Preferences.Key shieldsKey = keys.getSTREAK_SHIELDS();
         // Shields are incremented, not overwritten. A stored 2 becomes 3, and a missing key
         // becomes 1.
         Integer shields = prefs.get(keys.getSTREAK_SHIELDS());
         int currentShields;
         if (shields != null) {
            currentShields = shields;
         } else {
            currentShields = 0;
         }

         prefs.set(shieldsKey, new Integer(currentShields + 1));
         // Adds 25 through StreakRewards, after reward and lifetime points were set to 0 above.
         StreakRewards.addRewardPoints(prefs, 25);
      }

      return Unit.INSTANCE;
   }
}
