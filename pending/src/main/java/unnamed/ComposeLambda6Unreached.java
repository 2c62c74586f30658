// ComposeLambda6's kinds 2 and 4: the restarts of the Freedom setup flow by step and topic (FreedomScreensKt.FreedomSetupFlow, over OnboardingStep, a class no file declares) and of the check-in form of that shape (WellbeingScreensKt.CheckInForm), composables in no file, so the kinds can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ComposeLambda6Unreached {
    /**
     * kind selects the branch. changedBits has bit 0 set and goes through updateChangedFlags
     * before use, while changedBits2 is passed as it is.
     */
    int kind, changedBits, changedBits2;
    /**
     * Slots whose types depend on the kind. For kind 2, value is the AppUiState, label the
     * completion callback, subtitle the OnboardingStep and action the AvoidanceTopic.
     */
    Object action, subtitle, label, value;
    Function0 onChange;
    boolean enabled;

    /**
     * Always builds kind 2. onAction is stored in onChange and onComplete in label, and kind 2
     * passes them in that same order.
     */
    ComposeLambda6Unreached(AppUiState uiState, Function0 onAction, Function0 onComplete, boolean onboarded, OnboardingStep onboardingStep, AvoidanceTopic selectedTopic, int $changed, int $changed1) {
        this.kind = 2;
        this.value = uiState;
        this.onChange = onAction;
        this.label = onComplete;
        this.enabled = onboarded;
        this.subtitle = onboardingStep;
        this.action = selectedTopic;
        this.changedBits = $changed;
        this.changedBits2 = $changed1;
    }

    /**
     * The changed argument is unboxed and then dropped, so it must be a non-null Integer. Its
     * value has no effect, because both branches use the stored bits.
     */
    Object invoke(Object object, Object changed) {
        switch (this.kind) {
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FreedomScreensKt.FreedomSetupFlow((AppUiState) this.value, this.onChange, (Function0) this.label, this.enabled, (OnboardingStep) this.subtitle, (AvoidanceTopic) this.action, composer, updatedChanged, this.changedBits2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The default branch reads the same slots as other types. label becomes a
                // Function1 and is passed before onChange, subtitle becomes a Function0 and action
                // a TwoArgSuspendFunction.
                WellbeingScreensKt.CheckInForm((AppState) this.value, (Function1) this.label, this.onChange, (Function0) this.subtitle, this.enabled, (TwoArgSuspendFunction) this.action, composer, updatedChanged, this.changedBits2);
                return Unit.INSTANCE;
            }
        }
    }
}
