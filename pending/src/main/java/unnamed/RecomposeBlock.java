/*
 * Draws one Compose card chosen by kind. invoke receives the Composer and an Integer and calls the
 * selected function with the stored AppState, callback and change flags. Kinds 0–5 and 10–13 pass
 * changedFlags unchanged. Kinds 6–9 and 14–18, and any kind outside 0–18, OR 1 into changedFlags
 * and pass the result through RecomposeScopeImplKt.updateChangedFlags. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecomposeBlock implements TwoArgSuspendFunction {
  /**
   * Fixed at construction. Values 0 to 18 map to a named case, and any other value, negative or 19
   * and up, reaches WalkDateStrip at the end.
   */
  public final int kind;
  public final AppState data;
  public final Function1 callback;
  /**
   * Change bits handed to the chosen composable. Some branches force the lowest bit on before
   * passing them.
   */
  public final int changedFlags;

  /**
   * The constructor takes kind last, after the flags, unlike the order of the fields.
   */
  public RecomposeBlock(AppState data, Function1 callback, int changedFlags, int kind) {
    this.kind = kind;
    this.data = data;
    this.callback = callback;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    int kind = this.kind;
    Composer $composer = (Composer) arg1;
    Integer num = (Integer) arg2;
    Function1 callback = this.callback;
    AppState appState = this.data;
    switch (kind) {
      case 0:
        // getClass() only forces a null check on num, throwing NullPointerException if it is null.
        // Its value is never used.
        num.getClass();
        // In this group the stored changedFlags go through as they are, with no bit forced and no
        // updateChangedFlags call.
        CycleScreenCards.showSignsCard(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 1:
        num.getClass();
        CycleScreenCards.showCycleHeader(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 2:
        num.getClass();
        CycleScreenCards.showPeriodHistory(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 3:
        num.getClass();
        CycleScreenCards.showPeriodHistoryCard(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 4:
        num.getClass();
        FaithScreenKt.faithYourToolsAlt(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 5:
        num.getClass();
        FaithScreenKt.faithYourTools(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 6: {
        // Unboxing num also throws on null, but the resulting int is discarded.
        num.intValue();
        // ORing 1 sets the lowest bit before updateChangedFlags. For example, stored flags 6 enter
        // as 7, and flags that already have bit 1 set, such as 7, enter unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HealthHelperScreensKt.HealthHelperHomeCard(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 7: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeParityCards.RhythmSessionCard(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kinds 7 and 8 make the same call with the same arguments, so they draw the same card.
        HomeParityCards.RhythmSessionCard(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 9: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeParityCards.FeelingCard(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 10:
        num.getClass();
        HomeScreenCards.showCareCards(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 11:
        num.getClass();
        HomeScreenCards.showHomeSummary(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 12:
        num.getClass();
        HomeScreenCards.showHomeDetails(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 13:
        num.getClass();
        HomeScreenCards.showCareSummary(appState, callback, $composer, this.changedFlags);
        return Unit.INSTANCE;
      case 14: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RhythmsScreenKt.HomeShortcuts(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 15: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kinds 14 and 15 both reach HomeShortcuts in the same way.
        RhythmsScreenKt.HomeShortcuts(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 16: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RightNowCardKt.RightNowCard(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 17: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TempSyncKt.TempFromHealthConnect(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 18: {
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Kinds 17 and 18 both reach TempFromHealthConnect with identical arguments.
        TempSyncKt.TempFromHealthConnect(appState, callback, $composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
    // Reached only when no case above matched, for example kind 19 or -1. This fallback also
    // forces the lowest flag bit.
    num.intValue();
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    WalkHubKt.WalkDateStrip(appState, callback, $composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
