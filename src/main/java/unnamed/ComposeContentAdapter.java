/*
 * Re-invokes a captured composable with the Composer it is given when Compose restarts it. The
 * stored content is cast to the state type that kind expects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callback; kind selects which composable is invoked again.
public final class ComposeContentAdapter implements Function2 {
  public final int kind;
  public final int changedFlags;
  public final Object content;

  @Override
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    Composer composer = (Composer) first;
    Integer changed = (Integer) second;
    switch (kind) {
      case 2: {
        // The flags captured at construction get their lowest bit set and pass through
        // updateChangedFlags. The changed value handed to invoke is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // content must be a BreathPacerState for this kind, or the cast throws ClassCastException.
        BreathPacerKt.BreathPacer((BreathPacerState) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 17: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PrayerWalkViewsKt.PrayerNowCard((PrayerLiveState) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        // Only the breath pacer (2) and the live prayer walk card (17) are made.
        return Unit.INSTANCE;
      }
    }
  }

  public ComposeContentAdapter(Object content, int changedFlags, int kind) {
    this.kind = kind;
    this.content = content;
    this.changedFlags = changedFlags;
  }
}
