/*
 * Serves as the four-argument content function of an animated navigation destination. invoke casts
 * its arguments to an AnimatedContentScope, a NavBackStackEntry, a Composer and an Integer, then
 * calls one of four AnimatedScreens functions, passing the stored callback and host first. kind 0,
 * 1 and 2 select the primary, secondary and tertiary content; every other value selects
 * defaultContent.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Content of an animated content target, dispatched to one of several screens chosen by kind. */
public final class AnimatedContentAdapter implements Function4 {
  /**
   * Set by the three-argument constructor, or fixed at 3 by the two-argument one.
   */
  public final int kind;
  public final Function1 callback;
  public final ContextBridge host;

  /**
   * Parameter order differs from the two-argument constructor, which takes host first.
   */
  public AnimatedContentAdapter(int kind, Function1 callback, ContextBridge host) {
    this.kind = kind;
    this.callback = callback;
    this.host = host;
  }

  @Override
  public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
          NavBackStackEntry state = (NavBackStackEntry) stateArg;
          Composer composer = (Composer) composerArg;
          // Unboxing a null changed argument throws NullPointerException before any screen is
          // called.
          int changed = (Integer) changedArg;
          return AnimatedScreens.primaryContent(callback, this.host, scope, state, composer, changed);
        }
      case 1:
        {
          AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
          NavBackStackEntry state = (NavBackStackEntry) stateArg;
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          return AnimatedScreens.secondaryContent(callback, this.host, scope, state, composer, changed);
        }
      case 2:
        {
          AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
          NavBackStackEntry state = (NavBackStackEntry) stateArg;
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          return AnimatedScreens.tertiaryContent(callback, this.host, scope, state, composer, changed);
        }
      // Reached by kind 3 from the two-argument constructor and by any value outside 0 to 2.
      default:
        {
          AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
          NavBackStackEntry state = (NavBackStackEntry) stateArg;
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          ContextBridge host = this.host;
          return AnimatedScreens.defaultContent(callback, host, scope, state, composer, changed);
        }
    }
  }

  /**
   * The constant 3 falls to the default branch, so instances built here always render
   * defaultContent.
   */
  public AnimatedContentAdapter(ContextBridge host, Function1 callback) {
    this.kind = 3;
    this.host = host;
    this.callback = callback;
  }
}
