/*
 * Forwards a Compose restart call to one of 29 numbered static restart methods, chosen by the
 * index fixed at construction. The call casts its two arguments to a Composer and an Integer and
 * passes them on unchanged. The chosen method's return value is handed back as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableDispatcher6 implements TwoArgSuspendFunction {
    /**
     * Selects the target method in invoke. Values 0 to 28 each map to their own method; any other
     * value, negatives included, goes to restartDefault.
     */
    public final int index;

    public ComposableDispatcher6(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException before any dispatch happens.
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Cases 0–2, 3–6, 7–11, 12–17, 18–20 and 21–28 go to six different holder classes, so a
        // new index must go in the matching range.
        switch (this.index) {
            case 0:
                return ContentComposables.restart0(composer, changed);
            case 1:
                return ContentComposables.restart1(composer, changed);
            case 2:
                return ContentComposables.restart2(composer, changed);
            case 3:
                return ComposableSingletons.restart3(composer, changed);
            case 4:
                return ComposableSingletons.restart4(composer, changed);
            case 5:
                return ComposableSingletons.restart5(composer, changed);
            case 6:
                return ComposableSingletons.restart6(composer, changed);
            case 7:
                return CycleCirclesComposables.restart7(composer, changed);
            case 8:
                return CycleCirclesComposables.restart8(composer, changed);
            case 9:
                return CycleCirclesComposables.restart9(composer, changed);
            case 10:
                return CycleCirclesComposables.restart10(composer, changed);
            case 11:
                return CycleCirclesComposables.restart11(composer, changed);
            case 12:
                return ButtonLabels2.restart12(composer, changed);
            case 13:
                return ButtonLabels2.restart13(composer, changed);
            case 14:
                return ButtonLabels2.restart14(composer, changed);
            case 15:
                return ButtonLabels2.restart15(composer, changed);
            case 16:
                return ButtonLabels2.restart16(composer, changed);
            case 17:
                return ButtonLabels2.restart17(composer, changed);
            case 18:
                return DuelComposables.restart18(composer, changed);
            case 19:
                return DuelComposables.restart19(composer, changed);
            case 20:
                return DuelComposables.restart20(composer, changed);
            case 21:
                return ScreenComposables.restart21(composer, changed);
            case 22:
                return ScreenComposables.restart22(composer, changed);
            case 23:
                return ScreenComposables.restart23(composer, changed);
            case 24:
                return ScreenComposables.restart24(composer, changed);
            case 25:
                return ScreenComposables.restart25(composer, changed);
            case 26:
                return ScreenComposables.restart26(composer, changed);
            case 27:
                return ScreenComposables.restart27(composer, changed);
            case 28:
                return ScreenComposables.restart28(composer, changed);
            // Reached for every index outside 0–28, so a wrong index fails quietly by running
            // restartDefault instead of throwing.
            default:
                return ScreenComposables.restartDefault(composer, changed);
        }
    }
}
