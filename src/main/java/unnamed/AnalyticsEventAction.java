/*
 * Maps a fixed index to one call of the tracker function, so a single class can serve many actions
 * that each report a different screen or feature name. Each call passes one argument, ignores what
 * the tracker returns and yields Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnalyticsEventAction implements Function0 {
    public final int index;
    public final Function1 tracker;

    /**
     * i picks the branch in invoke. No range check is made, so any value outside 0 to 28 takes the
     * default branch.
     */
    public AnalyticsEventAction(Function1 tracker, int i) {
        this.index = i;

        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        // Several indexes share a name: 3 and 6 both give music, 10 and 25 give sleep, 21 and 23
        // give faith, 22 and 26 give walk, and 24 gives cycle like the default branch. The tracker
        // therefore cannot tell these indexes apart.
        switch (this.index) {
            case 0: {
                this.tracker.invoke("freedom_insights");
                return Unit.INSTANCE;
            }
            case 1: {
                this.tracker.invoke("freedom_partner");
                return Unit.INSTANCE;
            }
            case 2: {
                this.tracker.invoke("freedom_block");
                return Unit.INSTANCE;
            }
            case 3: {
                this.tracker.invoke("music");
                return Unit.INSTANCE;
            }
            case 4: {
                this.tracker.invoke("freedom_urge");
                return Unit.INSTANCE;
            }
            case 5: {
                this.tracker.invoke("freedom_plan");
                return Unit.INSTANCE;
            }
            case 6: {
                this.tracker.invoke("music");
                return Unit.INSTANCE;
            }
            case 7: {
                this.tracker.invoke("freedom_slip");
                return Unit.INSTANCE;
            }
            case 8: {
                this.tracker.invoke("freedom_setup");
                return Unit.INSTANCE;
            }
            case 9: {
                // Example: an action built with index 9 calls the tracker once with live_room.
                this.tracker.invoke("live_room");
                return Unit.INSTANCE;
            }
            case 10: {
                this.tracker.invoke("sleep");
                return Unit.INSTANCE;
            }
            case 11: {
                this.tracker.invoke("headaches");
                return Unit.INSTANCE;
            }
            case 12: {
                // Index 12 is the only branch that passes Boolean.TRUE instead of a string, so a
                // tracker used with that index receives a Boolean.
                Boolean value = Boolean.TRUE;
                this.tracker.invoke(value);
                return Unit.INSTANCE;
            }
            case 13: {
                this.tracker.invoke("about_you");
                return Unit.INSTANCE;
            }
            case 14: {
                this.tracker.invoke("health_helper");
                return Unit.INSTANCE;
            }
            case 15: {
                this.tracker.invoke("walk_session");
                return Unit.INSTANCE;
            }
            case 16: {
                this.tracker.invoke("prayer_list");
                return Unit.INSTANCE;
            }
            case 17: {
                this.tracker.invoke("journal");
                return Unit.INSTANCE;
            }
            case 18: {
                this.tracker.invoke("habit_circles");
                return Unit.INSTANCE;
            }
            case 19: {
                this.tracker.invoke("safety");
                return Unit.INSTANCE;
            }
            case 20: {
                this.tracker.invoke("weekly_report");
                return Unit.INSTANCE;
            }
            case 21: {
                this.tracker.invoke("faith");
                return Unit.INSTANCE;
            }
            case 22: {
                this.tracker.invoke("walk");
                return Unit.INSTANCE;
            }
            case 23: {
                this.tracker.invoke("faith");
                return Unit.INSTANCE;
            }
            case 24: {
                this.tracker.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 25: {
                this.tracker.invoke("sleep");
                return Unit.INSTANCE;
            }
            case 26: {
                this.tracker.invoke("walk");
                return Unit.INSTANCE;
            }
            case 27: {
                // Indexes 27 and 28 are the last explicit cases, reporting mens_health and backup.
                this.tracker.invoke("mens_health");
                return Unit.INSTANCE;
            }
            case 28: {
                this.tracker.invoke("backup");
                return Unit.INSTANCE;
            }
            // Example: an index of 29 or -1 lands here and reports cycle, the same name as index
            // 24.
            default: {
                this.tracker.invoke("cycle");
                return Unit.INSTANCE;
            }
        }
    }
}
