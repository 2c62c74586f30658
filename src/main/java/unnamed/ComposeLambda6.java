/*
 * When a Composer calls it, it replays one stored composable call: constructors copy that call's
 * arguments into shared fields, and invoke casts them back in the same order. The first stored
 * mask gets bit 0 set before it goes through updateChangedFlags, so every replay passes a changed
 * mask with bit 0 on.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Restart lambda for three composables (kinds 0, 1 and 3; the kind 4 constructor's composable is
 * in no file, so invoke draws nothing for it). kind picks the composable, and the shared fields
 * hold different arguments depending on the constructor. The casts in invoke must therefore match
 * the constructor that set kind.
 */
public final class ComposeLambda6 implements TwoArgSuspendFunction {

    /**
     * Only 0, 1 and 3 reach a composable in invoke; kind 4, set by the first constructor, returns
     * Unit at once.
     */
    public final int kind;
    /**
     * Passed straight through as the last argument in every branch, never altered.
     */
    public final int changedBits2;
    public final Object action;
    public final Object subtitle;
    public final Object label;
    public final Object value;
    public final Function0 onChange;
    public final boolean enabled;
    /**
     * ORed with 1 and passed through updateChangedFlags before each replay; the stored value
     * itself never changes.
     */
    public final int changedBits;

    /**
     * Field mapping for kind 4: form in value, then in label, mood callback in onChange, note
     * callback in subtitle, saving in enabled, save function in action.
     */
    public ComposeLambda6(AppState checkInForm, Function1 then, Function0 onChangeMood, Function0 onChangeNote, boolean saving, TwoArgSuspendFunction onSave, int $changed, int $changed1) {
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

    /**
     * Kind 0 keeps the four strings in value, label, subtitle and action, in that order, which is
     * the order invoke passes them to CareWordCard.
     */
    public ComposeLambda6(boolean enabled, String title, String verse, String content, String reference, Function0 onSaveNote, int $changed, int $changed1) {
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

    /**
     * Kind 3 keeps the Function3 content in action, which invoke casts back to Function3 as the
     * last content argument.
     */
    public ComposeLambda6(String title, String stepNumber, String heading, boolean enabled, Function0 onChange, Function3 content, int $changed, int $changed1) {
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

    /**
     * Kind 1 keeps the lessons in label, the plan id in value, the gender in subtitle, the gender
     * callback in action and the select callback in onChange.
     */
    public ComposeLambda6(List lessons, String selectedPlanId, Gender selectedGender, Function1 onGenderChange, Function0 onSelect, boolean isLoading, int $changed, int $changed1) {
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

    /**
     * The first argument must be a Composer; the second is only unboxed as an Integer, so a
     * non-Integer throws but its value is not used.
     */
    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) changed).intValue();
                // For example, stored bits 0b0110 become 0b0111 before updateChangedFlags, so bit
                // 0 is always set on replay.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CareWordCardKt.CareWordCard(this.enabled, (String) this.value, (String) this.label, (String) this.subtitle, (String) this.action, this.onChange, composer, updatedChanged, this.changedBits2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) changed).getClass();
                // Kinds 1 and 3 also set bit 0 and pass the stored flags through updateChangedFlags;
                // the second value is the default mask and goes through unchanged, as in kind 0.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int changedFlags1 = this.changedBits2;
                DevotionalScreenKt.showPlanSelector((List) this.label, (String) this.value, (Gender) this.subtitle, (Function1) this.action, this.onChange, this.enabled, composer, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int changedFlags1 = this.changedBits2;
                OnboardingScreenKt.stepScaffold((String) this.value, (String) this.label, (String) this.subtitle, this.enabled, this.onChange, (Function3) this.action, composer, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
