/*
 * A two-argument suspend lambda that stores the held stage's name() in a MutablePreferences under
 * the FAITH_STAGE key. invoke makes a fresh instance through create, bound to the preferences and
 * the completion, and runs its body at once; the body has no suspension point, so invoke returns
 * Unit directly.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FaithStageSaver extends SuspendLambda implements TwoArgSuspendFunction {
  public final ChurchGrowthStage stage;
  public Object value;

  public FaithStageSaver(ChurchGrowthStage churchGrowthStage, Continuation completion) {
    super(2, completion);
    this.stage = churchGrowthStage;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    FaithStageSaver faithStageSaver = new FaithStageSaver(this.stage, completion);
    // The preferences reach invokeSuspend only through value, which create fills from its untyped
    // argument.
    faithStageSaver.value = obj;
    return faithStageSaver;
  }

  @Override
  public final Object invoke(Object mutablePreferences, Object obj) {
    FaithStageSaver faithStageSaver = (FaithStageSaver) create((MutablePreferences) mutablePreferences, (Continuation) obj);
    Unit unit2 = Unit.INSTANCE;
    faithStageSaver.invokeSuspend(unit2);
    return unit2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MutablePreferences mutablePreferences = (MutablePreferences) this.value;
    // Rethrows a failure carried by the resume value before the preferences are touched.
    ResultKt.throwOnFailure(obj);
    mutablePreferences.set(PrefKeys.INSTANCE.getFAITH_STAGE(), this.stage.name());
    return Unit.INSTANCE;
  }
}
