/*
 * Adapts one of eighteen composable screen functions to a two-argument callable, so one class can
 * stand in for many content lambdas. The constructor fixes the screen through selector. invoke
 * then forwards the stored content callback, the Composer and the unboxed integer to that screen
 * and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ComposableContentLambda implements TwoArgSuspendFunction {
  /**
   * Picks the target in invoke. Values 0 to 16 each name one screen, and any other value,
   * including negatives, falls through to the walk screen.
   */
  public final int selector;

  /**
   * Passed unchanged as the first argument to whichever screen function the selector picks.
   */
  public final Function0 content;

  public ComposableContentLambda(final Function0 content, int i) {
    this.selector = i;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each branch casts obj to Composer and unboxes obj2 as an Integer. Other types raise
    // ClassCastException, and a null obj2 raises NullPointerException.
    switch (this.selector) {
      case 0:
        return ProfileScreenKt.profileHeader(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 1:
        return ProfileScreenKt.profileActions(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 2:
        return ReportDialogs.reportDialog(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 3:
        return ScanInviteDialogKt.scanInviteDialog(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 4:
        return SignatureScreensKt.signatureIntro(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 5:
        return SignatureScreensKt.signatureList(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 6:
        return SignatureScreensKt.signatureDetail(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 7:
        return TemperatureScreenKt.temperatureScreen(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 8:
        return TestimonyWallScreenKt.testimonyWall(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 9:
        return TogetherScreensKt.togetherHome(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 10:
        return TogetherScreensKt.togetherInvite(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 11:
        return TogetherScreensKt.togetherJoin(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 12:
        return TogetherScreensKt.togetherGroup(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 13:
        return TogetherScreensKt.togetherMembers(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 14:
        return TogetherScreensKt.togetherChat(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 15:
        return TogetherScreensKt.togetherSettings(this.content, (Composer) obj, ((Integer) obj2).intValue());
      case 16:
        return TogetherScreensKt.togetherPrayer(this.content, (Composer) obj, ((Integer) obj2).intValue());
      // Reached for selector 17 and for any value outside 0 to 16, so selector -1 also renders the
      // walk screen.
      default:
        return WalkScreenKt.walkScreen(this.content, (Composer) obj, ((Integer) obj2).intValue());
    }
  }
}
