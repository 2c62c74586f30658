/*
 * Coroutine body that sends the mission to the view model for the current user, but only when the
 * mission's start value is not blank. The constructor captures the mission, view model and UI
 * state. invoke uses create to build a fresh copy bound to the given continuation and then runs
 * invokeSuspend on it at once. That body never suspends and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FaithLeagueDoc mission;
   public final AppViewModel viewModel;
   public final State uiState;

   public HomeScreenEffect(FaithLeagueDoc doc, AppViewModel viewmodel, State state, Continuation cont) {
      // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
      // continuation.
      super(2, cont);
      this.mission = doc;
      this.viewModel = viewmodel;
      this.uiState = state;
   }

   @Override
   public final Continuation create(Object obj, Continuation cont) {
      // The first argument is ignored; only the captured fields and the new continuation carry
      // over into the copy.
      return (Continuation)(new HomeScreenEffect(this.mission, this.viewModel, this.uiState, cont));
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the resumed result holds a failure, before any side effect runs.
      ResultKt.throwOnFailure($result);
      if (!StringChecks.isBlank(this.mission.getMissionStart())) {
         // The user id is read from the state's current value when the body runs, not when the
         // lambda was created; the cast fails if the state holds another type.
         String uid = ((CoachState)this.uiState.getValue()).userId;
         this.viewModel.updateMission(uid, this.mission);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HomeScreenEffect)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
