/*
 * Maps a fixed index to one string key and passes it to the callback whenever invoke runs, acting
 * as a no-argument function. Each call makes exactly one callback invocation, drops its result and
 * returns Unit.INSTANCE. Several indexes share a key, and any index outside 0–28 sends "pricing".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnalyticsScreenTracker implements Function0 {
    /**
     * Set once in the constructor and used only by invoke to pick the string it sends.
     */
    public final int index;
    public final Function1 callback;

    /**
     * Takes the callback first and the index second, the reverse of the field order.
     */
    public AnalyticsScreenTracker(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Shared keys: "prayer_list" for 1 and 2, "health_connect" for 11, 23 and 26, "rhythms"
        // for 17 and 20, "about_you" for 19, 21 and 22, and "pricing" for 3, 28 and the default.
        switch (this.index) {
            case 0:
                // Whatever the callback returns is ignored, and each branch returns Unit.INSTANCE
                // in the same way.
                this.callback.invoke("freedom");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("prayer_list");
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("prayer_list");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("pricing");
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("account");
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke("backup");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("bring_data");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("my_reminders");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("safety");
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke("freedom_partner");
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke("freedom_block");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("health_connect");
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke("how_it_works");
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke("app_update");
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke("trust");
                return Unit.INSTANCE;
            case 15:
                // Keys that contain a slash, such as "legal/terms" and "legal/privacy", are passed
                // as literal strings like every other key.
                this.callback.invoke("legal/terms");
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke("legal/privacy");
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke("rhythms");
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke("rewards");
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke("about_you");
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke("rhythms");
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke("about_you");
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke("about_you");
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke("health_connect");
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke("kids");
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke("wake_alarm");
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke("health_connect");
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke("walk");
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke("pricing");
                return Unit.INSTANCE;
            // Covers negative indexes and 29 and above. For example, index 40 or -1 sends
            // "pricing", the same key as indexes 3 and 28.
            default:
                this.callback.invoke("pricing");
                return Unit.INSTANCE;
        }
    }
}
