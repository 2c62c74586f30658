/*
 * Zero-argument callback that forwards one fixed value, picked by kind, to the logger function and
 * returns Unit. Most kinds pass a string, but some pass an ImportKind constant or null, so the
 * logger must accept any Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventTrigger implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the value sent on every invocation; it is final, so an instance always sends the
     * same value.
     */
    public final int kind;
    public final Function1 logger;

    /**
     * Arguments arrive as logger then kind, the reverse of the field order.
     */
    public EventTrigger(Function1 logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a value: 0, 2, 3, 4 and 9 send "cycle", 1 and 12 send "new_parents",
        // and 28 sends "coach" like the default.
        switch (this.kind) {
            case 0: {
                logger.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 1: {
                logger.invoke("new_parents");
                return Unit.INSTANCE;
            }
            case 2: {
                logger.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 3: {
                logger.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 4: {
                logger.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 5: {
                logger.invoke("about_you");
                return Unit.INSTANCE;
            }
            case 6: {
                logger.invoke("weekly_report");
                return Unit.INSTANCE;
            }
            case 7: {
                logger.invoke("trends");
                return Unit.INSTANCE;
            }
            case 8: {
                logger.invoke("body");
                return Unit.INSTANCE;
            }
            case 9: {
                logger.invoke("cycle");
                return Unit.INSTANCE;
            }
            case 10: {
                logger.invoke("mens_health");
                return Unit.INSTANCE;
            }
            case 11: {
                logger.invoke("vitality");
                return Unit.INSTANCE;
            }
            case 12: {
                logger.invoke("new_parents");
                return Unit.INSTANCE;
            }
            case 13: {
                logger.invoke("temperature");
                return Unit.INSTANCE;
            }
            // There is no case for 14, so kind 14 goes to the default branch and sends "coach".
            case 15: {
                logger.invoke("bible_highlights");
                return Unit.INSTANCE;
            }
            case 16: {
                logger.invoke("walk");
                return Unit.INSTANCE;
            }
            case 17: {
                logger.invoke("journal");
                return Unit.INSTANCE;
            }
            case 18: {
                logger.invoke("food_water");
                return Unit.INSTANCE;
            }
            case 19: {
                logger.invoke("pray_about");
                return Unit.INSTANCE;
            }
            case 20: {
                logger.invoke("breath_pace");
                return Unit.INSTANCE;
            }
            // Sends null rather than a string, yet the logger is still called.
            case 21: {
                logger.invoke((Object) null);
                return Unit.INSTANCE;
            }
            // Kinds 22 to 24 and 26 pass ImportKind constants instead of strings; 22 and 23 send
            // the same constant.
            case 22: {
                logger.invoke(ImportKind.PERIODS);
                return Unit.INSTANCE;
            }
            case 23: {
                logger.invoke(ImportKind.PERIODS);
                return Unit.INSTANCE;
            }
            case 24: {
                logger.invoke(ImportKind.JOURNAL);
                return Unit.INSTANCE;
            }
            case 25: {
                logger.invoke("health_connect");
                return Unit.INSTANCE;
            }
            case 26: {
                logger.invoke(ImportKind.BABY);
                return Unit.INSTANCE;
            }
            // The string carries query-style parameters after a question mark and is passed on
            // unchanged.
            case 27: {
                logger.invoke("walk_live?venue=outdoor&prayer=1");
                return Unit.INSTANCE;
            }
            case 28: {
                logger.invoke("coach");
                return Unit.INSTANCE;
            }
            // Catches 14, negatives and anything above 28, all of which send "coach".
            default: {
                logger.invoke("coach");
                return Unit.INSTANCE;
            }
        }
    }
}
