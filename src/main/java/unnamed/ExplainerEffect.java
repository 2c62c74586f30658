/*
 * Suspend block that shows an explainer at most once. After onboarding is complete, it checks a
 * per-id flag in shared preferences, sets the flag and publishes the explainer to the observed
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Holds the values the block captures; create copies them into a fresh instance for each run.
 */
public final class ExplainerEffect extends SuspendLambda implements TwoArgSuspendFunction {
  public final ExplainerContent explainer;
  public final Context context;
  public final State uiState;
  public final MutableState shownExplainer;

  public ExplainerEffect(ExplainerContent explainerContent, Context context, State state, MutableState mutableState, Continuation continuation) {
    super(2, continuation);
    this.explainer = explainerContent;
    this.context = context;
    this.uiState = state;
    this.shownExplainer = mutableState;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ExplainerEffect(this.explainer, this.context, this.uiState, this.shownExplainer, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Builds a new instance with the given continuation and runs its body straight away.
    return ((ExplainerEffect)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // A null explainer ends the block with no effect.
    if (this.explainer == null) {
      return Unit.INSTANCE;
    }
    // Each explainer is shown once, and only after onboarding is done.
    if (((AppState)this.uiState.getValue()).hasCompletedOnboarding) {
      String key = this.explainer.id;
      SharedPreferences prefs = this.context.getSharedPreferences("hs_explainers", 0);
      // The flag is written before the state is set, and apply saves it asynchronously. A later
      // run with the same id finds true and changes nothing. Mode 0 is Context.MODE_PRIVATE.
      if (!prefs.getBoolean(key, false)) {
        this.context.getSharedPreferences("hs_explainers", 0).edit().putBoolean(key, true).apply();
        this.shownExplainer.setValue(this.explainer);
      }
    }
    return Unit.INSTANCE;
  }
}
