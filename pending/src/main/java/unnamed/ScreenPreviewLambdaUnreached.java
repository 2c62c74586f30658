// ScreenPreviewLambda's variants 0, 5, 9, 11, 14, 16, 18-21, 23 and 24: no caller constructs them and what they call is in no file (the account's reseal card, the duel's active view, the Freedom window's recompose and home by index, HealthCareScreens' emergency card, the profile's usage switches, section and support code card, the rewards' deduct text, the prayer walk's index item) or takes other parameters (the onboarding's backup links take their restore and sign-in actions), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

final class ScreenPreviewLambdaUnreached {
    int value;

    Object invoke(int variant, Composer composer, Integer changed) {
        int intValue;
        switch (variant) {
            case 0:
                AccountScreenKt.showResealCard(composer, value);
                return Unit.INSTANCE;
            case 5:
                intValue = changed;
                return DuelsScreenKt.duelActiveLambda(value, composer, intValue);
            case 9:
                FreedomScreensKt.RecomposeSecureFreedomWindow(composer, value);
                return Unit.INSTANCE;
            case 11:
                intValue = changed;
                return FreedomScreensKt.freedomHome(value, composer, intValue);
            case 14:
                HealthCareScreens.EmergencyCard(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 16:
                OnboardingScreenKt.showBackupOptIn(composer, value);
                return Unit.INSTANCE;
            case 18:
                ProfileScreenKt.usageShareSwitch(composer, value);
                return Unit.INSTANCE;
            case 19:
                ProfileScreenKt.usageShareSwitch2(composer, value);
                return Unit.INSTANCE;
            case 20:
                ProfileScreenKt.profileSection(composer, value);
                return Unit.INSTANCE;
            case 21:
                ProfileScreenKt.invokeSupportCodeCard(composer, value);
                return Unit.INSTANCE;
            case 23:
                intValue = changed;
                return RewardsScreenKt.redeemDeductText(value, composer, intValue);
            case 24:
                intValue = changed;
                return SignatureScreensKt.prayerWalkIndexItem(value, composer, intValue);
            default:
                return Unit.INSTANCE;
        }
    }
}
