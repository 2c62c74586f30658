/*
 * Runs a deferred navigation step for one session, passing a route string to onNavigate or handing
 * off to SleepScreenKt.openSleepStory. caseIndex picks the step, and unlocked decides which route
 * is used. Kind 0 navigates to the sanctuary route only while locked. Kinds 1 and 2 both delegate
 * to openSleepStory. Any other kind sends unlocked users to the sanctuary route and locked users
 * to "pricing".
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class DeferredSanctuaryAction implements Function0 {

    public final int caseIndex;
    public final Function1 onNavigate;
    public final boolean unlocked;
    public final Session session;

    /**
     * This constructor always builds the default kind (3).
     */
    public DeferredSanctuaryAction(Function1 onNavigate, boolean unlocked, Session session) {
        this.caseIndex = 3;
        this.onNavigate = onNavigate;
        this.unlocked = unlocked;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        String route;

        switch (this.caseIndex) {
            case 0:
                // With unlocked true this kind does nothing at all.
                if (!this.unlocked) {
                    route = ColorResolver.join("sanctuary/", this.session.id);
                    this.onNavigate.invoke(route);
                }
                return UnitValue.INSTANCE;
            case 1:
                SleepScreenKt.openSleepStory(this.onNavigate, this.unlocked, this.session);
                return UnitValue.INSTANCE;
            case 2:
                SleepScreenKt.openSleepStory(this.onNavigate, this.unlocked, this.session);
                return UnitValue.INSTANCE;
            // Example: unlocked true gives the "sanctuary/" route joined with the session id;
            // unlocked false gives "pricing".
            default:
                if (this.unlocked) {
                    route = ColorResolver.join("sanctuary/", this.session.id);
                } else {
                    route = "pricing";
                }
                this.onNavigate.invoke(route);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Any caseIndex outside 0 to 2 behaves like kind 3.
     */
    public DeferredSanctuaryAction(Session session, boolean unlocked, Function1 onNavigate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.session = session;
        this.unlocked = unlocked;
        this.onNavigate = onNavigate;
    }

    /**
     * This constructor always builds kind 0.
     */
    public DeferredSanctuaryAction(boolean unlocked, Function1 onNavigate, Session session) {
        this.caseIndex = 0;
        this.unlocked = unlocked;
        this.onNavigate = onNavigate;
        this.session = session;
    }
}
