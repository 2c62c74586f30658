/*
 * Zero-argument action that sends a fixed route to the captured navigate callback and always
 * returns Unit. The variant given at construction picks the route.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenNavigationAction2 implements Function0 {
    public final int variant;
    /**
     * Receives the route: a string literal in most branches and a Gender constant in variants 20
     * and 21.
     */
    public final Function1 $onNavigate;

    public ScreenNavigationAction2(Function1 onNavigate, int variant) {
        this.variant = variant;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The variant number is the only link between a caller and its route, so renumbering cases
        // changes where existing callers navigate.
        switch (this.variant) {
            // Several routes repeat under different variants: chat at 11 and 14, audio at 12 and
            // 16, journal at 13 and 17, music at 6 and 18, safety at 9 and 19, temperature at 8
            // and 25.
            case 0:
                this.$onNavigate.invoke("habit_circles");
                return Unit.INSTANCE;
            case 1:
                this.$onNavigate.invoke("new_parents");
                return Unit.INSTANCE;
            case 2:
                this.$onNavigate.invoke("men_mood");
                return Unit.INSTANCE;
            case 3:
                this.$onNavigate.invoke("walk_session");
                return Unit.INSTANCE;
            case 4:
                this.$onNavigate.invoke("health_connect");
                return Unit.INSTANCE;
            case 5:
                this.$onNavigate.invoke("health_helper");
                return Unit.INSTANCE;
            case 6:
                this.$onNavigate.invoke("music");
                return Unit.INSTANCE;
            case 7:
                this.$onNavigate.invoke("baby");
                return Unit.INSTANCE;
            case 8:
                this.$onNavigate.invoke("temperature");
                return Unit.INSTANCE;
            case 9:
                this.$onNavigate.invoke("safety");
                return Unit.INSTANCE;
            case 10:
                this.$onNavigate.invoke("live_room");
                return Unit.INSTANCE;
            case 11:
                this.$onNavigate.invoke("chat");
                return Unit.INSTANCE;
            case 12:
                this.$onNavigate.invoke("audio");
                return Unit.INSTANCE;
            case 13:
                this.$onNavigate.invoke("journal");
                return Unit.INSTANCE;
            case 14:
                this.$onNavigate.invoke("chat");
                return Unit.INSTANCE;
            case 15:
                this.$onNavigate.invoke("devotional");
                return Unit.INSTANCE;
            case 16:
                this.$onNavigate.invoke("audio");
                return Unit.INSTANCE;
            case 17:
                this.$onNavigate.invoke("journal");
                return Unit.INSTANCE;
            case 18:
                this.$onNavigate.invoke("music");
                return Unit.INSTANCE;
            case 19:
                this.$onNavigate.invoke("safety");
                return Unit.INSTANCE;
            case 20:
                // Variants 20 and 21 pass Gender.FEMALE and Gender.MALE rather than a literal, so
                // the callback gets whatever those constants hold.
                this.$onNavigate.invoke(Gender.FEMALE);
                return Unit.INSTANCE;
            case 21:
                this.$onNavigate.invoke(Gender.MALE);
                return Unit.INSTANCE;
            case 22:
                this.$onNavigate.invoke("");
                return Unit.INSTANCE;
            case 23:
                this.$onNavigate.invoke("np_safety");
                return Unit.INSTANCE;
            case 24:
                this.$onNavigate.invoke("cycle_circles");
                return Unit.INSTANCE;
            case 25:
                this.$onNavigate.invoke("temperature");
                return Unit.INSTANCE;
            case 26:
                this.$onNavigate.invoke("habits");
                return Unit.INSTANCE;
            case 27:
                this.$onNavigate.invoke("np_helpers");
                return Unit.INSTANCE;
            case 28:
                this.$onNavigate.invoke("np_nights");
                return Unit.INSTANCE;
            // The default covers variant 29 and every value outside 0 to 28, negative ones
            // included, so an unknown variant still navigates to np_sessions instead of failing.
            default:
                this.$onNavigate.invoke("np_sessions");
                return Unit.INSTANCE;
        }
    }
}
