/*
 * Composable body for one dialog back stack entry: it ties a disposable effect to dialogEntry,
 * then renders the dialog's content inside LocalOwnersProvider, which supplies the entry's owners
 * and keeps its saved state in stateHolder. The generic two-argument invoke unboxes the composer
 * and the change mask and forwards them to the typed invoke. All five fields are fixed at
 * construction and read again on each recomposition.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DialogHostContent extends Lambda implements TwoArgSuspendFunction {
   public final ComposableDialog contentFactory;
   public final NavBackStackEntry dialogEntry;
   public final SnapshotStateList entries;
   public final DialogNavigation onDismissRequest;
   public final SaveableStateHolder stateHolder;

   public DialogHostContent(NavBackStackEntry dialogEntry, DialogNavigation onDismissRequest, SaveableStateHolder stateHolder, SnapshotStateList entries, ComposableDialog contentFactory) {
      super(2);
      this.dialogEntry = dialogEntry;
      this.onDismissRequest = onDismissRequest;
      this.stateHolder = stateHolder;
      this.entries = entries;
      this.contentFactory = contentFactory;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(Composer composer, int changed) {
      // When the low two bits of changed equal 2 and the composer reports it may skip, the body is
      // not run and the else branch jumps to the group end; any other mask, such as 0 or 1, runs
      // the body.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1129586364, changed, -1, "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous> (DialogHost.kt:55)");
         }

         NavBackStackEntry entry = this.dialogEntry;
         DialogNavigation navigation = this.onDismissRequest;
         // The remembered ScopedEffect is rebuilt only when the entry instance or the navigation
         // object changes; the non-short-circuit | makes both changed calls run every time, so the
         // composer records both slots on each pass.
         boolean invalid = composer.changedInstance((Object)entry) | composer.changed((Object)navigation);
         Object effect = composer.rememberedValue();
         if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new ScopedEffect(this.entries, entry, navigation, 1);
            composer.updateRememberedValue(effect);
         }

         // DisposableEffect keyed on entry runs the effect's setup when the entry first appears or
         // changes, and its disposal when it leaves or the key changes.
         EffectsKt.DisposableEffect(entry, (Function1)effect, composer, 0);
         // The content lambda is remembered across recompositions and wraps DialogContentLambda
         // with contentFactory and the entry; LocalOwnersProvider then calls it with the entry's
         // owners in scope and its saveable state held by stateHolder.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-497631156, true, new DialogContentLambda(this.contentFactory, entry), composer, 54);
         NavBackStackEntryProviderKt.LocalOwnersProvider(entry, this.stateHolder, (Function2) content, composer, 384);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
   }
}
