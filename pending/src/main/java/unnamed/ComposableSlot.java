/*
 * Routes a single Function3 call to one of 30 static composable content functions, chosen by the
 * integer fixed at construction. Callers pass a layout scope, the Composer and the change flags as
 * untyped arguments. invoke casts them and forwards them to the selected function on
 * RowSlotContents or CircleSlotContents, then returns whatever that function returns. One class
 * thus serves many call sites, and each instance's behaviour is set once by its slotId.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

/**
 * Instances hold no state besides slotId, so two instances with the same id behave identically.
 */
public final class ComposableSlot implements Function3 {
  /**
   * Selects the target: 0–6 go to RowSlotContents and 7–28 go to CircleSlotContents. Any other
   * value, including a negative one, falls to the default branch.
   */
  public final int slotId;

  public ComposableSlot(int slotId) {
    this.slotId = slotId;
  }

  @Override
  public final Object invoke(Object scope, Object content, Object changed) {
    Object result;

    switch (this.slotId) {
      case 0:
        result = RowSlotContents.firstSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 1:
        result = RowSlotContents.secondSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 2:
        result = RowSlotContents.thirdSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 3:
        result = RowSlotContents.fourthSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 4:
        result = RowSlotContents.fifthSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 5:
        result = RowSlotContents.sixthSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 6:
        result = RowSlotContents.seventhSlotContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 7:
        // Slots 7 and 12 are the only ones that expect a ColumnScope, and every other slot casts
        // scope to RowScope. A slot id must therefore be paired with a caller that supplies the
        // matching scope.
        result = CircleSlotContents.sendingSosContent((ColumnScope)scope, (Composer) content, (Integer)changed);
        break;
      case 8:
        result = CircleSlotContents.cancelHelpContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 9:
        result = CircleSlotContents.removeMemberContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 10:
        result = CircleSlotContents.seePlansContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 11:
        result = CircleSlotContents.sendInviteContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 12:
        result = CircleSlotContents.sosHoldContent((ColumnScope)scope, (Composer) content, (Integer)changed);
        break;
      case 13:
        result = CircleSlotContents.leaveCircleContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 14:
        result = CircleSlotContents.callContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 15:
        result = CircleSlotContents.textButtonContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 16:
        result = CircleSlotContents.setUpCircleDialogContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 17:
        result = CircleSlotContents.chatContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 18:
        result = CircleSlotContents.findHelplineContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 19:
        result = CircleSlotContents.textLocationContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 20:
        result = CircleSlotContents.leaveContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 21:
        result = CircleSlotContents.stayContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 22:
        result = CircleSlotContents.removeContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 23:
        result = CircleSlotContents.keepContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 24:
        result = CircleSlotContents.openInMapsContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 25:
        result = CircleSlotContents.startSharingContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 26:
        result = CircleSlotContents.retrySosContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 27:
        result = CircleSlotContents.safeTellCircleEmojiContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      case 28:
        result = CircleSlotContents.closeHintContent((RowScope)scope, (Composer) content, (Integer)changed);
        break;
      // Catches every id outside 0–28; for example, a slotId of 29 or -1 both render
      // okayExtendContent with a RowScope.
      default:
        result = CircleSlotContents.okayExtendContent((RowScope)scope, (Composer) content, (Integer)changed);
    }

    // The delegated function's return value is passed back unchanged as the Function3 result.
    return result;
  }
}
