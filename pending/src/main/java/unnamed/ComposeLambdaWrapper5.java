/*
 * Forwards a Compose composer to one of many composable helpers, picked by the integer kind fixed
 * at construction, along with the stored title, content function and change flags. Each call to
 * invoke casts its first argument to Composer and unboxes its second as an Integer whose value is
 * then ignored. It runs the selected helper and returns Unit.INSTANCE. All four fields are final
 * and set once, so one instance always takes the same branch. Kinds 14, 16 and 17 pass title
 * before content and adjust the flags first, while every other branch passes the flags as given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeLambdaWrapper5 implements TwoArgSuspendFunction {
    /**
     * For most kinds this value reaches the helper unchanged; for kinds 14, 16 and 17 it is first
     * OR'd with 1 and passed through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Values 0 to 18 each have their own case; any other value, including negatives, runs the
     * default branch.
     */
    public final int kind;
    public final String title;
    /**
     * Only handed on to the selected helper; invoke never calls it itself.
     */
    public final Function0 content;

    /**
     * The parameter order (changedFlags, kind, content, title) differs from the field order, so
     * callers must match this signature rather than the declarations.
     */
    public ComposeLambdaWrapper5(int changedFlags, int kind, Function0 content, String title) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutYouScreenKt.LinkLineChanged(this.content, this.title, composer, this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutYouScreenKt.PlainButtonChanged(this.content, this.title, composer2, this.changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.showSignInForm(this.content, this.title, composer3, this.changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.showSignInFlow2(this.content, this.title, composer4, this.changedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.showSignInFlow(this.content, this.title, composer5, this.changedFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.showSignInOption(this.content, this.title, composer6, this.changedFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AiChatScreenKt.showQuickPromptChip(this.content, this.title, composer7, this.changedFlags);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ButtonHelper.showCodeDialog(this.content, this.title, composer8, this.changedFlags);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                BibleMapScreen.reinvokeZoomBtn(this.content, this.title, composer9, this.changedFlags);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                BibleReaderDialogs.showChip(this.content, this.title, composer10, this.changedFlags);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                BreathPaceScreenKt.pacePill(this.content, this.title, composer11, this.changedFlags);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                PartnerScreenKt.smallAction(this.content, this.title, composer12, this.changedFlags);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                FreedomScreensKt.stepperButton(this.content, this.title, composer13, this.changedFlags);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                HealthCareScreens.invokePrimary(this.content, this.title, composer14, this.changedFlags);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The title comes first here, and setting the lowest bit turns a changedFlags of 6
                // into 7 before updateChangedFlags sees it.
                MindScreens.MindEntryCard(this.title, this.content, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                MorningLightScreenKt.recomposeLightPill(this.content, this.title, composer16, this.changedFlags);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                NewParentCareScreensKt.NpSessionScreen(this.title, this.content, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 17 makes exactly the same call as kind 16, so either kind gives the same
                // result.
                NewParentCareScreensKt.NpSessionScreen(this.title, this.content, composer18, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                SleepSoundsCardKt.showPill(this.content, this.title, composer19, this.changedFlags);
                return Unit.INSTANCE;
            // Any kind without a case of its own lands here, for example 19 or -1, and is shown as
            // a link.
            default:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                TrustScreenKt.showLink(this.content, this.title, composer20, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
