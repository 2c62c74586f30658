package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart lambda for five composables. kind picks the composable, and the shared fields hold
 * different arguments depending on the constructor. The casts in invoke must therefore match the
 * constructor that set kind.
 */
public final class ComposeLambda6 implements TwoArgSuspendFunction {

    public final int kind;
    public final int changedBits2;
    public final Object action;
    public final Object subtitle;
    public final Object label;
    public final Object value;
    public final NoArgFunction onChange;
    public final boolean enabled;
    public final int changedBits;

    /**
     * Kind 4 is handled by the default branch in invoke.
     */
    public ComposeLambda6(AppState checkInForm, OneArgFunction then, NoArgFunction onChangeMood, NoArgFunction onChangeNote, boolean saving, TwoArgSuspendFunction onSave, int $changed, int $changed1) {
        this.kind = 4;
        this.value = checkInForm;
        this.label = then;
        this.onChange = onChangeMood;
        this.subtitle = onChangeNote;
        this.enabled = saving;
        this.action = onSave;
        this.changedBits = $changed;
        this.changedBits2 = $changed1;
    }

    public ComposeLambda6(boolean enabled, String title, String verse, String content, String reference, NoArgFunction onSaveNote, int $changed, int $changed1) {
        this.kind = 0;
        this.enabled = enabled;
        this.value = title;
        this.label = verse;
        this.subtitle = content;
        this.action = reference;
        this.onChange = onSaveNote;
        this.changedBits = $changed;
        this.changedBits2 = $changed1;
    }

    public ComposeLambda6(AppUiState uiState, NoArgFunction onAction, NoArgFunction onComplete, boolean onboarded, OnboardingStep onboardingStep, AvoidanceTopic selectedTopic, int $changed, int $changed1) {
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

    public ComposeLambda6(String title, String stepNumber, String heading, boolean enabled, NoArgFunction onChange, ColumnContent content, int $changed, int $changed1) {
        this.kind = 3;
        this.value = title;
        this.label = stepNumber;
        this.subtitle = heading;
        this.enabled = enabled;
        this.onChange = onChange;
        this.action = content;
        this.changedBits = $changed;
        this.changedBits2 = $changed1;
    }

    public ComposeLambda6(List lessons, String selectedPlanId, Gender selectedGender, OneArgFunction onGenderChange, NoArgFunction onSelect, boolean isLoading, int $changed, int $changed1) {
        this.kind = 1;
        this.label = lessons;
        this.value = selectedPlanId;
        this.subtitle = selectedGender;
        this.action = onGenderChange;
        this.onChange = onSelect;
        this.enabled = isLoading;
        this.changedBits = $changed;
        this.changedBits2 = $changed1;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, as for a forced
                // recomposition of the same call.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CareWordCardKt.CareWordCard(this.enabled, (String) this.value, (String) this.label, (String) this.subtitle, (String) this.action, this.onChange, composer, updatedChanged, this.changedBits2);
                return Unit2.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) changed).getClass();
                // Kinds 1 and 3 forward the stored flags without change.
                int changedFlags = this.changedBits;
                int changedFlags1 = this.changedBits2;
                DevotionalScreenKt.showPlanSelector((List) this.label, (String) this.value, (Gender) this.subtitle, (OneArgFunction) this.action, this.onChange, this.enabled, composer, changedFlags, changedFlags1);
                return Unit2.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FreedomScreensKt.FreedomSetupFlow((AppUiState) this.value, this.onChange, (NoArgFunction) this.label, this.enabled, (OnboardingStep) this.subtitle, (AvoidanceTopic) this.action, composer, updatedChanged, this.changedBits2);
                return Unit2.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) changed).getClass();
                int changedFlags = this.changedBits;
                int changedFlags1 = this.changedBits2;
                OnboardingScreenKt.stepScaffold((String) this.value, (String) this.label, (String) this.subtitle, this.enabled, this.onChange, (ColumnContent) this.action, composer, changedFlags, changedFlags1);
                return Unit2.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                WellbeingScreensKt.CheckInForm((AppState) this.value, (OneArgFunction) this.label, this.onChange, (NoArgFunction) this.subtitle, this.enabled, (TwoArgSuspendFunction) this.action, composer, updatedChanged, this.changedBits2);
                return Unit2.INSTANCE;
            }
        }
    }
}
