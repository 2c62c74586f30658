/*
 * Packages the arguments of one of two composable screens so they can be invoked later as a
 * two-argument function taking a Composer and an Integer. Each constructor fixes variant and
 * stores its values in the shared Object fields. invoke switches on variant, casts those fields
 * back and forwards them, with the captured changedFlags, to AudioPrayerScreenKt.renderMomentChip
 * or BabyScreenKt.drawTodayTab.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposableFactory implements TwoArgSuspendFunction {
    /**
     * Only the constructors set this: 0 selects renderMomentChip, and the switch sends any other
     * value, which here can only be 1, to drawTodayTab.
     */
    public final int variant;
    public final long duration;
    public final boolean enabled;
    public final Object input;
    public final int changedFlags;
    /**
     * Holds a String in variant 0 and a BabyState in variant 1, while secondaryInput2 holds the
     * Function0 or the Baby, so the casts in invoke rely on variant matching the constructor that
     * filled them.
     */
    public final Object secondaryInput;
    public final Object secondaryInput2;

    public ComposableFactory(String str, String str2, boolean z, long j, Function0 function0, int i) {
        this.variant = 0;
        this.input = str;
        this.secondaryInput = str2;
        this.enabled = z;
        this.duration = j;
        this.secondaryInput2 = function0;
        this.changedFlags = i;
    }

    public ComposableFactory(Context context, BabyState babyState, Baby baby, boolean z, long j, int i) {
        this.variant = 1;
        this.input = context;
        this.secondaryInput = babyState;
        this.secondaryInput2 = baby;
        this.enabled = z;
        this.duration = j;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.input;
                String str2 = (String) this.secondaryInput;
                Function0 function0 = (Function0) this.secondaryInput2;
                long j = this.duration;
                AudioPrayerScreenKt.renderMomentChip(str, str2, this.enabled, j, function0, composer, this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Context context = (Context) this.input;
                BabyState babyState = (BabyState) this.secondaryInput;
                Baby baby = (Baby) this.secondaryInput2;
                long j2 = this.duration;
                BabyScreenKt.drawTodayTab(context, babyState, baby, this.enabled, j2, composer2, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
