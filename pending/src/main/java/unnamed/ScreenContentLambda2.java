/*
 * Compose restart callback for one of two screen sections; the constructor used sets arity and
 * fills the generic slots first, second and third with different types, and invoke casts them back
 * to match.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentLambda2
        implements Function2 {
    /**
     * Holds a Navigator when arity is 0 and an AppViewModel when arity is 1.
     */
    public final Object first;

    /**
     * The sessions List when arity is 0, the ChurchState when arity is 1.
     */
    public final Object second;

    /**
     * The Tint when arity is 0, the ChurchDoc when arity is 1.
     */
    public final Object third;
    public final Function1 callback;
    public final AppState navHandler;

    /**
     * The loading flag when arity is 0, the follow-along flag when arity is 1.
     */
    public final boolean flag;
    public final int flags;

    public final int arity;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only arg1, the Composer, is used and arg2 is ignored; both branches pass flags with its
        // lowest bit set, so flags 4 reaches the callee as 5.
        switch (arity) {
            case 0 -> {
                Composer composer = (Composer) arg1;
                Function1 cb = this.callback;
                AudioPrayerScreenKt.renderListenForYou(
                        (Navigator) this.first,
                        this.navHandler,
                        (List) this.second,
                        this.flag,
                        (Tint) this.third,
                        cb,
                        composer,
                        this.flags | 1);
                return Unit.INSTANCE;
            }
            // Any arity other than 0 lands here; the only other value either constructor sets is
            // 1.
            default -> {
                Composer composer2 = (Composer) arg1;
                Function1 cb2 = this.callback;
                TogetherScreensKt.showChurchPlanSection(
                        (AppViewModel) this.first,
                        this.navHandler,
                        (ChurchState) this.second,
                        (ChurchDoc) this.third,
                        this.flag,
                        cb2,
                        composer2,
                        this.flags | 1);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda2(
            Navigator first,
            AppState nav,
            List sessions,
            boolean loading,
            Tint tint,
            Function1 callback,
            int flags
    ) {
        // Arity 0 makes invoke call renderListenForYou, so the casts there must match these
        // parameter types.
        this.arity = 0;

        this.first = first;
        this.navHandler = nav;
        this.second = sessions;
        this.flag = loading;
        this.third = tint;
        this.callback = callback;
        this.flags = flags;
    }

    public ScreenContentLambda2(
            AppViewModel first,
            AppState nav,
            ChurchState ui,
            ChurchDoc doc,
            boolean followAlong,
            Function1 callback,
            int flags
    ) {
        // Arity 1 makes invoke call showChurchPlanSection with the slots cast to AppViewModel,
        // ChurchState and ChurchDoc.
        this.arity = 1;

        this.first = first;
        this.navHandler = nav;
        this.second = ui;
        this.third = doc;
        this.flag = followAlong;
        this.callback = callback;
        this.flags = flags;
    }
}
