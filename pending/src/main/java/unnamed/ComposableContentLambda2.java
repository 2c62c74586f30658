/*
 * Holds three strings, a Function0 action and a change mask, and on invoke(composer, changed)
 * calls one composable chosen by kind: 0 calls KidsScreens.updateKidTile, 1 calls
 * MindScreens.showCheckInRow, and any other value calls PrayerScreens.renderPrayHeader. Each
 * branch passes the stored fields plus the given Composer, and each returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposableContentLambda2 implements TwoArgSuspendFunction {
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;
    public final int changed;

    public ComposableContentLambda2(String firstText, String secondText, String thirdText, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.action = action;
        this.changed = changed;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer kidsComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                KidsScreens.updateKidTile(this.firstText, this.secondText, this.thirdText, this.action, kidsComposer, this.changed);
                return Unit.INSTANCE;
            case 1:
                Composer mindComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MindScreens.showCheckInRow(this.firstText, this.secondText, this.thirdText, this.action, mindComposer, this.changed);
                return Unit.INSTANCE;
            default:
                Composer prayerComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PrayerScreens.renderPrayHeader(this.firstText, this.secondText, this.thirdText, this.action, prayerComposer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
