/*
 * Binds a navigate callback to a fixed screen index so that a handler taking no arguments can open
 * one route. invoke looks up the route for the index, passes it to the callback and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/*
 * Navigates to the route chosen by screenIndex.
 */
public final class ScreenNavigationAction implements Function0 {
    /**
     * Read on every invoke. Values 0 to 28 pick the routes listed in the switch.
     */
    public final int screenIndex;
    /**
     * Receives the route as its only argument, and its return value is discarded.
     */
    public final Function1 navigate;

    public ScreenNavigationAction(final Function1 navigate, int screenIndex) {
        this.screenIndex = screenIndex;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        // Several indexes share a route: 14 and 22 both open coach, 17 and 23 open strength_log, 7
        // and 25 open body, and 19 and 26 open music. Changing the route for one index does not
        // change its twin.
        switch (screenIndex) {
            case 0:
                navigate.invoke("church");
                return Unit.INSTANCE;
            case 1:
                navigate.invoke("sermon_notes");
                return Unit.INSTANCE;
            case 2:
                navigate.invoke("legal/privacy");
                return Unit.INSTANCE;
            case 3:
                navigate.invoke("backup");
                return Unit.INSTANCE;
            case 4:
                navigate.invoke("pricing");
                return Unit.INSTANCE;
            case 5:
                navigate.invoke("numbers");
                return Unit.INSTANCE;
            case 6:
                navigate.invoke("habits");
                return Unit.INSTANCE;
            case 7:
                navigate.invoke("body");
                return Unit.INSTANCE;
            case 8:
                navigate.invoke("trends");
                return Unit.INSTANCE;
            case 9:
                navigate.invoke("habit_circles");
                return Unit.INSTANCE;
            case 10:
                navigate.invoke("audio");
                return Unit.INSTANCE;
            case 11:
                navigate.invoke("new_parents");
                return Unit.INSTANCE;
            case 12:
                navigate.invoke("profile");
                return Unit.INSTANCE;
            case 13:
                // The only case that passes a CoachType constant instead of a string literal, so
                // this route follows whatever that constant holds.
                navigate.invoke(CoachType.WEARABLE_INSIGHTS);
                return Unit.INSTANCE;
            case 14:
                navigate.invoke("coach");
                return Unit.INSTANCE;
            case 15:
                navigate.invoke("journal");
                return Unit.INSTANCE;
            case 16:
                navigate.invoke("food_water");
                return Unit.INSTANCE;
            case 17:
                navigate.invoke("strength_log");
                return Unit.INSTANCE;
            case 18:
                navigate.invoke("blood_pressure");
                return Unit.INSTANCE;
            case 19:
                navigate.invoke("music");
                return Unit.INSTANCE;
            case 20:
                // The route carries query arguments, venue=outdoor and prayer=1, inside the single
                // string handed to navigate.
                navigate.invoke("walk_live?venue=outdoor&prayer=1");
                return Unit.INSTANCE;
            case 21:
                navigate.invoke("form_coach");
                return Unit.INSTANCE;
            case 22:
                navigate.invoke("coach");
                return Unit.INSTANCE;
            case 23:
                navigate.invoke("strength_log");
                return Unit.INSTANCE;
            case 24:
                navigate.invoke("adaptive_coach");
                return Unit.INSTANCE;
            case 25:
                navigate.invoke("body");
                return Unit.INSTANCE;
            case 26:
                navigate.invoke("music");
                return Unit.INSTANCE;
            case 27:
                navigate.invoke("walk_stats");
                return Unit.INSTANCE;
            case 28:
                navigate.invoke("health_connect");
                return Unit.INSTANCE;
            default:
                // Reached for any index outside 0 to 28, negative values included.
                navigate.invoke("walk_tracking");
                return Unit.INSTANCE;
        }
    }
}
/* end of file */
