/*
 * When invoked with a Composer, calls one of many argument-free composables chosen by variant and
 * passes it an int as its changed flags. Some branches pass the stored value as it is. Others
 * first OR in 1 and then pass the result through Compose's updateChangedFlags. Every branch
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ScreenPreviewLambda implements TwoArgSuspendFunction {
    public final int variant;
    public final int value;

    /**
     * Value comes first and variant second, opposite to the field declarations.
     */
    public ScreenPreviewLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        Integer changed = (Integer) second;
        int intValue;
        // Variant numbers are sparse. Only the listed ones reach their own function, and every
        // other value, including 0, 5, 9, 11, 14 and 16, renders the cycle facts card.
        switch (variant) {
            case 1:
                // Branches like this one hand the stored value straight through as the changed
                // mask, without setting any bit.
                AccountScreenKt.showOfflineNote(composer, value);
                return Unit.INSTANCE;
            case 2:
                AiChatScreenKt.showTypingIndicator(composer, value);
                return Unit.INSTANCE;
            case 3:
                BabyArtViewKt.CircularProgressIndicatorSmallPreview(composer, value);
                return Unit.INSTANCE;
            case 4:
                ChallengesScreenKt.pledgeDisclosureBanner(composer, value);
                return Unit.INSTANCE;
            case 6:
                PartnerScreenKt.whatIsSharedCard(composer, value);
                return Unit.INSTANCE;
            case 7:
                PartnerScreenKt.serverKeepsCard(composer, value);
                return Unit.INSTANCE;
            case 8:
                FreedomScreensKt.showSecureFreedomWindow(composer, value);
                return Unit.INSTANCE;
            case 10:
                // Sets bit 0, which Compose treats as the force flag in a changed mask, before
                // updateChangedFlags normalizes the mask.
                FreedomScreensKt.PrivacyFooter(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 12:
                FreedomScreensKt.SaveFailedNotice(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 13:
                FreedomScreensKt.SaveFailedNotice(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 15:
                FaithScreenCardsKt.CrisisBox(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 17:
                PostpartumScreenKt.showEmergencyStrip(composer, value);
                return Unit.INSTANCE;
            case 22:
                RecoveryUiKt.RecoveryCard(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 25:
                SleepScreenKt.showFallAsleepSoundsCard(composer, value);
                return Unit.INSTANCE;
            case 26:
                TogetherScreensKt.showChurchDivider(composer, value);
                return Unit.INSTANCE;
            case 27:
                WalkScreenKt.stepPermissionCard(composer, value);
                return Unit.INSTANCE;
            case 28:
                WomenCareCardsKt.BirthControlCard(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            default:
                WomenNeedsCardsKt.CycleFactsCard(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
        }
    }
}
