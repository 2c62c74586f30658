// ContextActionLambda's kind 14: it stops the white-noise player at once (a fade of 0 ms). That player (HapticHelper: its state holds playing, forBaby, sound and the end time, and BabyNoiseService fades it out through it) is in no file, so the kind can't compile.
package unnamed;

import android.content.Context;

final class ContextActionLambdaUnreached {
    static Object invoke(int action, Context context, Object unit) {
        switch (action) {
            case 14:
                HapticHelper.cancelVibration(context, 0L);
                return unit;
            default:
                return unit;
        }
    }
}
