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

  public ComposeContentAdapter(int changedFlags, ComposableContent content) {
    kind = 4;
    this.changedFlags = changedFlags;
    this.content = content;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    Composer composer = (Composer) first;
    Integer changed = (Integer) second;
    switch (kind) {
      case 0: {
        CommonComposablesKt.PrimaryCard((PrimaryCardState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        CommonComposablesKt.SecondaryCard((SecondaryCardState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BreathPacerKt.BreathPacer((BreathPacerState) this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      case 3: {
        ContextComposablesKt.ContextContent((Context) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 4: {
        int changedValue = changed;
        return ContentWrappersKt.WrappedContent(changedFlags, (ComposableContent) this.content, composer, changedValue);
      }
      case 5: {
        ListComposablesKt.ListContent((ListContentState) this.content, composer, changedFlags);
        return Unit.INSTANCE;
      }
      case 6: {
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
      case 17: {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PrayerNowCardKt.PrayerNowCard((PrayerNowState) this.content, composer, updateChangedFlags);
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

  public ComposeContentAdapter(Object content, int changedFlags, int kind) {
    this.kind = kind;
    this.content = content;
    this.changedFlags = changedFlags;
  }
}
