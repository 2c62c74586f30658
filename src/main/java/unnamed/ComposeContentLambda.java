/*
 * Captures arguments for one of two column-content composables. Compose invokes it with a
 * ColumnScope, a Composer and an Integer change mask, and it forwards the captured values. Kind 0,
 * from the first constructor, calls CycleScreenSection with the state, view model, map, flags,
 * list and app state. Kind 1 calls SermonReflectionPrompt with a Session, change flags, a
 * Function1 callback, an Android Context and two MutableStates. The Object fields are reused
 * across kinds and cast back in invoke, so each field's type depends on kind.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda implements Function3 {
  public final /* synthetic */ int kind;
  public final Object context;
  public final Object extra;
  public final Object extras;
  public final int flags;
  public final MutableState state;
  public final Object viewModel;

  public /* synthetic */ ComposeContentLambda(MutableState state, AppViewModel appViewModel, Map map, int flags2, List list, AppState appState) {
    this.kind = 0;
    this.state = state;
    this.viewModel = appViewModel;
    this.extras = map;
    this.flags = flags2;
    this.context = list;
    this.extra = appState;
  }

  /**
   * In kind 1, viewModel holds the Session, extras the Function1 callback, context the Android
   * Context and extra the second MutableState.
   */
  public /* synthetic */ ComposeContentLambda(Session session, int $changed, Function1 onPlace, Context context2, MutableState dateText, MutableState timeText) {
    this.kind = 1;
    this.viewModel = session;
    // flags keeps the caller's $changed mask and passes it as SermonReflectionPrompt's second
    // argument. It is separate from the mask given to invoke.
    this.flags = $changed;
    this.extras = onPlace;
    this.context = context2;
    this.state = dateText;
    this.extra = timeText;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (this.kind) {
      case 0:
        ColumnScope $this$AppColumn = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Integer) obj3).intValue();
        return CycleScreenCards.CycleScreenSection(this.state, (AppViewModel) this.viewModel, (Map) this.extras, this.flags, (List) this.context, (AppState) this.extra, $this$AppColumn, $composer, $changed);
      default:
        ColumnScope $this$AppColumn2 = (ColumnScope) obj;
        Composer $composer2 = (Composer) obj2;
        int $changed2 = ((Integer) obj3).intValue();
        return HomeParityCards.SermonReflectionPrompt((Session) this.viewModel, this.flags, (Function1) this.extras, (Context) this.context, this.state, (MutableState) this.extra, $this$AppColumn2, $composer2, $changed2);
    }
  }
}
