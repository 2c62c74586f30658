/*
 * Wraps many composable content functions behind one Function3 so a single class can stand in
 * wherever a three-argument scoped content lambda is expected. invoke switches on the stored
 * index, casts the first argument to the scope type that target needs, casts the second to
 * Composer, unboxes the third from Integer, and returns whatever the target returns. Both fields
 * are set once in the constructor and only read afterwards, so one instance always renders the
 * same target with the same flag. Pairing an index with the wrong scope object fails at the cast,
 * before any content is built.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

/**
 * One Function3 type serves 29 different content blocks. The index picks the target and the
 * flag is passed through unchanged. Each target needs its own scope type, so the caller must pair
 * an index with the matching scope object.
 */
public final class ComposableDispatcher9
implements Function3 {
    /**
     * Chooses the target in invoke; only 0 to 28 have a branch of their own, and every other
     * value, negatives included, goes to the default branch.
     */
    public final int index;
    public final boolean flag;

    /**
     * Takes flag before index, the reverse of the field order; the values are stored as given with
     * no range check, so an out-of-range index is accepted here and only shows up as
     * default-branch content later.
     */
    public ComposableDispatcher9(boolean flag, int index) {
        this.index = index;
        this.flag = flag;
    }

    // The index picks which composable content block to render with the stored flag.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every branch converts its arguments the same way, so a null third argument throws
        // NullPointerException on unboxing, and a non-Integer third argument or a wrong scope
        // throws ClassCastException.
        switch (this.index) {
            // Catches every index other than 0 to 28 and renders upgradeChurchRowContent with a
            // RowScope, so a bad index yields real content rather than an error.
            default: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderW.upgradeChurchRowContent(this.flag, rowScope, composer, changed);
            }
            // Indices 28 and 27 both take a RowScope; when a branch is retargeted, its cast must
            // change to match the new target's scope parameter.
            case 28: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderW.challengeDialogRow(this.flag, rowScope, composer, changed);
            }
            case 27: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderW.startReadingContent(this.flag, rowScope, composer, changed);
            }
            // The ColumnScope branches are 26, 21, 20, 19, 13, 11, 10 and 4; passing a RowScope
            // with any of these indices fails at the cast.
            case 26: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilderD.sleepHeaderText(this.flag, columnScope, composer, changed);
            }
            // LazyItemScope is taken only by 25, 24 and 14, so these indices need the item scope
            // from lazy list content.
            case 25: {
                LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilderD.screenPhotoItem(this.flag, lazyItemScope, composer, changed);
            }
            case 24: {
                LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilderG.journeysItemContent(this.flag, lazyItemScope, composer, changed);
            }
            // The builder class name does not tell the scope: this LazyItemContentBuilderG target
            // takes a RowScope, as do 18 in ColumnContentBuilderP and 15 in
            // LazyItemContentBuilder, while 26 in LazyItemContentBuilderD takes a ColumnScope.
            case 23: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilderG.answeredTestimonyRow(this.flag, rowScope, composer, changed);
            }
            case 22: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderV.renderPrayedLabel(this.flag, rowScope, composer, changed);
            }
            case 21: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ColumnContentBuilderJ.programsHeaderTitle(this.flag, columnScope, composer, changed);
            }
            case 20: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ColumnContentBuilderP.plansExtrasContent(this.flag, columnScope, composer, changed);
            }
            case 19: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ColumnContentBuilderP.freeForGoodContent(this.flag, columnScope, composer, changed);
            }
            case 18: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ColumnContentBuilderP.buttonLabel(this.flag, rowScope, composer, changed);
            }
            case 17: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return MusicScreenKt.musicForMoment(this.flag, rowScope, composer, changed);
            }
            // Index 16 is the only branch that casts to LazyGridItemScope, so it works only from
            // grid item content.
            case 16: {
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyGridItemContentBuilder.liveRoomGridItem(this.flag, lazyGridItemScope, composer, changed);
            }
            case 15: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilder.saveButtonLabel(this.flag, rowScope, composer, changed);
            }
            case 14: {
                LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LazyItemContentBuilder.emptyJournalState(this.flag, lazyItemScope, composer, changed);
            }
            case 13: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ColumnContentBuilderX.homeWeekStripContent(this.flag, columnScope, composer, changed);
            }
            case 12: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ReaderScreen.lastNinetyDaysLabel(this.flag, rowScope, composer, changed);
            }
            // The AppConfig targets split across scopes: 11 and 10 take ColumnScope while 9 and 8
            // take RowScope.
            case 11: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return AppConfig.freedomColumnContent(this.flag, columnScope, composer, changed);
            }
            case 10: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return AppConfig.setupStep(this.flag, columnScope, composer, changed);
            }
            case 9: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return AppConfig.freedomHomeRowContent(this.flag, rowScope, composer, changed);
            }
            case 8: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return AppConfig.SettingsRow(this.flag, rowScope, composer, changed);
            }
            case 7: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderI.formCoachPermissionTextLambda(this.flag, rowScope, composer, changed);
            }
            case 6: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderA.createGroupLabel(this.flag, rowScope, composer, changed);
            }
            case 5: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderA.newGroupLabel(this.flag, rowScope, composer, changed);
            }
            case 4: {
                ColumnScope columnScope = (ColumnScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LayoutContentBuilder.sanctuaryContent(this.flag, columnScope, composer, changed);
            }
            case 3: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return LayoutContentBuilder.sanctuaryButtonLabel(this.flag, rowScope, composer, changed);
            }
            case 2: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return RowContentBuilderH.duelResultRow(this.flag, rowScope, composer, changed);
            }
            case 1: {
                RowScope rowScope = (RowScope)scopeArg;
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return ComposeRenderer.hideToggleLabel(this.flag, rowScope, composer, changed);
            }
            // Index 0 has no statements, so it leaves the switch and runs the lines below; since
            // every other branch returns, only index 0 reaches them.
            case 0: 
        }
        // For example, new ComposableDispatcher9(true, 0) renders showCoachToggleRow with flag
        // true and a RowScope, while index 29 or -1 renders upgradeChurchRowContent instead.
        RowScope rowScope = (RowScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        return CoachScreens.showCoachToggleRow(this.flag, rowScope, composer, changed);
    }
}
