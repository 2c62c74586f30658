/*
 * Each instance fixes one index at construction and, on every invoke, hands the same string to the
 * callback. The callback's own return value is ignored, and invoke always yields Unit. Indexes 0
 * to 27 each choose a different non-empty key, index 28 chooses the empty string, and every other
 * int chooses "freedom_settings". Several keys share a prefix with another key, for example
 * "bible" and "bible_walk", or "music" and "music_hymns".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Zero-argument action that passes one fixed key, chosen by index, to callback and always returns
 * Unit.INSTANCE.
 */
public final class ScreenInvoker implements Function0 {

    /**
     * Read only in invoke; no range check happens at construction, so any int is accepted.
     */
    public final int index;
    /**
     * Receives exactly one string argument per invoke; nothing is cached between calls.
     */
    public final Function1 callback;

    /**
     * Callback comes first and index second, the reverse of the field order.
     */
    public ScreenInvoker(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                // Index 0 is the lowest index with its own key; negative indexes do not reach this
                // case and take the default key.
                this.callback.invoke("wake_alarm");
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke("bible");
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke("bible_walk");
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke("verses");
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke("bible_highlights");
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke("bible_studies");
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke("bible_hard_days");
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke("ancient");
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke("sermon_notes");
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke("sleep");
                return Unit.INSTANCE;
            }
            case 10: {
                // The longer "music_hymns" has index 10, and the plain "music" has index 11.
                this.callback.invoke("music_hymns");
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke("music");
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke("men_mood");
                return Unit.INSTANCE;
            }
            case 13: {
                this.callback.invoke("calm_check");
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke("breath_pace");
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke("mind_tracks");
                return Unit.INSTANCE;
            }
            case 16: {
                // "freedom" at index 16 is a different key from the default "freedom_settings".
                this.callback.invoke("freedom");
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke("true_stories");
                return Unit.INSTANCE;
            }
            case 18: {
                this.callback.invoke("breath_prayer");
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke("spatial_sanctuary");
                return Unit.INSTANCE;
            }
            case 20: {
                this.callback.invoke("church");
                return Unit.INSTANCE;
            }
            case 21: {
                this.callback.invoke("testimony_wall");
                return Unit.INSTANCE;
            }
            case 22: {
                this.callback.invoke("faith_leagues");
                return Unit.INSTANCE;
            }
            case 23: {
                this.callback.invoke("duels");
                return Unit.INSTANCE;
            }
            case 24: {
                this.callback.invoke("reading_together");
                return Unit.INSTANCE;
            }
            case 25: {
                this.callback.invoke("family_relay");
                return Unit.INSTANCE;
            }
            case 26: {
                this.callback.invoke("kids");
                return Unit.INSTANCE;
            }
            case 27: {
                this.callback.invoke("bible_quiz");
                return Unit.INSTANCE;
            }
            case 28: {
                // The only case that passes an empty key, so the callback must accept "".
                this.callback.invoke("");
                return Unit.INSTANCE;
            }
            default: {
                // Covers index 29 and also any negative or larger index.
                this.callback.invoke("freedom_settings");
                return Unit.INSTANCE;
            }
        }
    }
}
