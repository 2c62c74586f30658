/*
 * Adapts a MediaSession callback to two ActionSet holders. Play, pause and stop run the
 * transportActions entries, and previous and next run the skipActions entries only when those are
 * set.
 */
package unnamed;

import android.media.session.MediaSession;
import kotlin.jvm.functions.Function0;

/** Forwards media-session transport controls to the given callbacks; skip callbacks may be absent. */
public final class MediaCallback extends MediaSession.Callback {
  public final ActionSet transportActions;
  public final ActionSet skipActions;
  public MediaCallback(ActionSet transportActions, ActionSet skipActions) {
    this.transportActions = transportActions;
    this.skipActions = skipActions;
  }
  @Override public void onPlay() { ((Function0) transportActions.play).invoke(); }
  @Override public void onPause() { ((Function0) transportActions.pause).invoke(); }
  @Override public void onStop() { ((Function0) transportActions.stop).invoke(); }
  /**
   * Play, pause and stop call their entries with no check, so those entries must be set. A null
   * previous or next entry turns the command into a no-op.
   */
  @Override public void onSkipToPrevious() {
    Function0 fn = (Function0) skipActions.previous;
    if (fn != null) fn.invoke();
  }
  @Override public void onSkipToNext() {
    Function0 fn = (Function0) skipActions.next;
    if (fn != null) fn.invoke();
  }
}
