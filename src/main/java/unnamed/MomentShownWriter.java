/*
 * Preference-edit step, run against MutablePreferences, that records a shown moment. It appends
 * the moment id to the comma-joined shown list, stamps the last-shown time and clears the pending
 * moment when it matches. create copies the captured values into a new instance bound to the
 * preferences, and invoke runs that instance at once.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

import java.util.Set;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MomentShownWriter extends SuspendLambda implements TwoArgSuspendFunction {
   /**
    * Holds the MutablePreferences passed to create, and invokeSuspend casts it back.
    */
   public Object state;
   public final Set shownMoments;
   public final ChoiceState moment;
   public final long now;

   public MomentShownWriter(Set shownMoments, ChoiceState moment, long now, Continuation completion) {
      super(2, completion);
      this.shownMoments = shownMoments;
      this.moment = moment;
      this.now = now;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MomentShownWriter writer = new MomentShownWriter(this.shownMoments, this.moment, this.now, completion);
      writer.state = value;
      return writer;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      MomentShownWriter writer = (MomentShownWriter) this.create((MutablePreferences) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // Runs the body directly with Unit as the resume value and returns Unit, not the body's
      // result.
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences prefs = (MutablePreferences) this.state;
      ResultKt.throwOnFailure(result);
      PrefKeys keys = PrefKeys.INSTANCE;
      String momentId = this.moment.id;
      // Stores the captured set plus this id, joined by commas in the resulting set's iteration
      // order. A set of a and b with id c gives the three ids in one string.
      prefs.set(keys.getMOMENT_SHOWN(), CollectionExtras.joinWith((Iterable) SetOps.plus(this.shownMoments, momentId), ",", null, null, null, 62));
      prefs.set(keys.getMOMENT_LAST_AT(), new Long(this.now));
      String pending = prefs.get(keys.getMOMENT_PENDING());
      // A missing pending key reads as empty, which matches no real id.
      if (pending == null) {
         pending = "";
      }

      // A promoted pending moment is cleared by any promoted moment being shown.
      if (pending.equals(momentId) || kotlin.text.StringsKt.startsWith(pending, "promoted:", false) && kotlin.text.StringsKt.startsWith(momentId, "promoted_", false)) {
         prefs.remove(keys.getMOMENT_PENDING());
      }

      return Unit.INSTANCE;
   }
}
