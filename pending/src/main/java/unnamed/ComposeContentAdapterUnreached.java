// ComposeContentAdapter's kinds 0, 1, 3-16 and 18 on (the default branch), with kind 4's constructor: no caller constructs them, and their lines name composables and state classes no file declares (CommonComposablesKt.PrimaryCard, SecondaryCard, ContextComposablesKt, ContentWrappersKt.WrappedContent (kind 4, made with the route table's AnimatedContentRenderer), ListComposablesKt, ZoneChipKt, FormComposablesKt, DetailComposablesKt, HeaderComposablesKt, RowComposablesKt, SectionComposablesKt, PanelComposablesKt, TileComposablesKt, BannerComposablesKt, FooterComposablesKt), so they can't compile.
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

final class ComposeContentAdapterUnreached {
  /**
   * Picks the branch in invoke. The constructor shown always sets it to 4.
   */
  int kind;
  /**
   * Stored at construction and used in place of the call's own changed value in every branch. Kind
   * 6 sets bit 0 and passes the bits through updateChangedFlags first. Kind 4 passes them as its
   * first argument and puts the call's value last.
   */
  int changedFlags;
  /**
   * Holds each branch's argument as a plain Object, and each branch casts it to its own type. A
   * content whose type does not match the kind throws ClassCastException in invoke, not at
   * construction.
   */
  Object content;

  /**
   * The content must be a ComposableContent, because the kind-4 branch casts it back to that type.
   */
  ComposeContentAdapterUnreached(int changedFlags, ComposableContent content) {
    kind = 4;
    this.changedFlags = changedFlags;
    this.content = content;
  }

  /**
   * first must be the Composer and second a boxed Integer. Only kind 4 unboxes second, so a null
   * second throws NullPointerException there and is ignored by every other kind.
   */
  Object invoke(Object first, Object second) {
    Composer composer = (Composer) first;
    Integer changed = (Integer) second;
    // Kinds 2 and 17, and any other kind without a case, fall to the default branch and call
    // FooterContent.
    switch (kind) {
      case 0: {
        CommonComposablesKt.PrimaryCard((PrimaryCardState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        CommonComposablesKt.SecondaryCard((SecondaryCardState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 3: {
        ContextComposablesKt.ContextContent((Context) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 4: {
        // This is the only branch that reads the call's own changed value. It returns whatever
        // WrappedContent returns, where the other branches return Unit.
        int changedValue = changed;
        return ContentWrappersKt.WrappedContent(changedFlags, (ComposableContent) this.content, composer, changedValue);
      }
      case 5: {
        ListComposablesKt.ListContent((ListContentState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 6: {
        // ORing with 1 sets the lowest bit before updateChangedFlags runs, so changedFlags 6
        // becomes 7. No other branch changes the bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ZoneChipKt.ZoneChip((ZoneChipState) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 7: {
        FormComposablesKt.FormContent((FormState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        FormComposablesKt.FormSummary((FormSummaryState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 9: {
        DetailComposablesKt.DetailContent((DetailState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 10: {
        HeaderComposablesKt.HeaderContent((HeaderState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 11: {
        RowComposablesKt.RowContent((RowState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 12: {
        SectionComposablesKt.SectionContent((SectionState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 13: {
        PanelComposablesKt.PanelContent((PanelState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 14: {
        TileComposablesKt.TileContent((TileState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 15: {
        TileComposablesKt.TileGroup((TileGroupState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 16: {
        TileComposablesKt.TileHeader((TileHeaderState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 18: {
        BannerComposablesKt.BannerContent((BannerState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      default: {
        FooterComposablesKt.FooterContent((FooterState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
