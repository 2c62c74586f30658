/*
 * Preferences edit block that turns a raw sensor step reading into applied steps. It stores the
 * new sensor baseline, applies the step delta through StepGuard, and adds any applied steps to
 * this ledger key's entry in the background step ledger. It then reloads the claw map from shared
 * preferences, lets StepTracker2 deduct ledger steps with it, and hands that map to clawState.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StepLedgerUpdate extends SuspendLambda implements TwoArgSuspendFunction {
   public final long currentSteps;
   public final Context context;
   public final String ledgerKey;
   public final CounterBox stepResult;
   public final DisplayNameHolder clawState;
   public Object prefs;

   public StepLedgerUpdate(long currentSteps, Context context, String ledgerKey, CounterBox stepResult, DisplayNameHolder clawState, Continuation completion) {
      super(2, completion);
      this.currentSteps = currentSteps;
      this.context = context;
      this.ledgerKey = ledgerKey;
      this.stepResult = stepResult;
      this.clawState = clawState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CounterBox stepResult = this.stepResult;
      DisplayNameHolder clawState = this.clawState;
      StepLedgerUpdate update = new StepLedgerUpdate(this.currentSteps, this.context, this.ledgerKey, stepResult, clawState, completion);
      update.prefs = value;
      return update;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      StepLedgerUpdate update = (StepLedgerUpdate) create((MutablePreferences) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences) this.prefs;
      ResultKt.throwOnFailure(result);
      PrefKeys keys = PrefKeys.INSTANCE;
      Long lastSensorSteps = prefs.get(keys.getLAST_SENSOR_STEPS());
      // A missing baseline is passed as -1.
      StepDelta delta = StepTracker2.computeStepDelta(lastSensorSteps != null ? lastSensorSteps.longValue() : -1L, currentSteps);
      prefs.set(keys.getLAST_SENSOR_STEPS(), new Long(delta.sensorSteps));
      int steps = delta.steps;
      Context context = this.context;
      int applied = StepGuard.applySteps(context, steps);
      String empty = "";
      // Only a positive applied count touches the ledger and stepResult; an entry of 120 with 30
      // applied becomes 150, and a key absent from the ledger starts at 0.
      if (applied > 0) {
         String ledgerJson = prefs.get(keys.getBG_STEP_LEDGER());
         Map ledger = StepTracker2.parseStepLedger(ledgerJson == null ? "" : ledgerJson);
         LinkedHashMap updated = new LinkedHashMap<>(ledger);
         String ledgerKey = this.ledgerKey;
         Integer existingCount = (Integer) updated.get(ledgerKey);
         int count = existingCount != null ? existingCount.intValue() : 0;
         updated.put(ledgerKey, new Integer(count + applied));
         prefs.set(keys.getBG_STEP_LEDGER(), StepTracker2.serializeStepLedger(updated));
         stepResult.count = applied;
      }

      // The claw map is read from the step_guard preferences in private mode on every run,
      // whatever was applied, with an empty string used when no value is stored.
      String clawStringStored = context.getApplicationContext().getSharedPreferences("step_guard", 0).getString("claw", "");
      Map updatedClaw = StepGuard.parseClaw(clawStringStored != null ? clawStringStored : empty);
      StepTracker2.deductLedgerSteps(prefs, updatedClaw);
      clawState.value = updatedClaw;
      return Unit.INSTANCE;
   }
}
