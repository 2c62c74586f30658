package unnamed;

/**
 * Sends a fixed route string to callback, chosen by index. Those strings must match what the
 * callback's consumer expects, character for character.
 */
public final class AnalyticsScreenTracker implements Function0 {
    public final int index;
    public final Function1 callback;

    public AnalyticsScreenTracker(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several indexes share a route. 1 and 2 send prayer_list, 17 and 20 send rhythms, 19, 21
        // and 22 send about_you, 11, 23 and 26 send health_connect, and 3 and 28 send pricing.
        switch (this.index) {
            case 0:
                this.callback.invoke("freedom");
                return Unit2.INSTANCE;
            case 1:
                this.callback.invoke("prayer_list");
                return Unit2.INSTANCE;
            case 2:
                this.callback.invoke("prayer_list");
                return Unit2.INSTANCE;
            case 3:
                this.callback.invoke("pricing");
                return Unit2.INSTANCE;
            case 4:
                this.callback.invoke("account");
                return Unit2.INSTANCE;
            case 5:
                this.callback.invoke("backup");
                return Unit2.INSTANCE;
            case 6:
                this.callback.invoke("bring_data");
                return Unit2.INSTANCE;
            case 7:
                this.callback.invoke("my_reminders");
                return Unit2.INSTANCE;
            case 8:
                this.callback.invoke("safety");
                return Unit2.INSTANCE;
            case 9:
                this.callback.invoke("freedom_partner");
                return Unit2.INSTANCE;
            case 10:
                this.callback.invoke("freedom_block");
                return Unit2.INSTANCE;
            case 11:
                this.callback.invoke("health_connect");
                return Unit2.INSTANCE;
            case 12:
                this.callback.invoke("how_it_works");
                return Unit2.INSTANCE;
            case 13:
                this.callback.invoke("app_update");
                return Unit2.INSTANCE;
            case 14:
                this.callback.invoke("trust");
                return Unit2.INSTANCE;
            case 15:
                // The legal routes contain a slash, so consumers must not treat the string as a
                // single path segment.
                this.callback.invoke("legal/terms");
                return Unit2.INSTANCE;
            case 16:
                this.callback.invoke("legal/privacy");
                return Unit2.INSTANCE;
            case 17:
                this.callback.invoke("rhythms");
                return Unit2.INSTANCE;
            case 18:
                this.callback.invoke("rewards");
                return Unit2.INSTANCE;
            case 19:
                this.callback.invoke("about_you");
                return Unit2.INSTANCE;
            case 20:
                this.callback.invoke("rhythms");
                return Unit2.INSTANCE;
            case 21:
                this.callback.invoke("about_you");
                return Unit2.INSTANCE;
            case 22:
                this.callback.invoke("about_you");
                return Unit2.INSTANCE;
            case 23:
                this.callback.invoke("health_connect");
                return Unit2.INSTANCE;
            case 24:
                this.callback.invoke("kids");
                return Unit2.INSTANCE;
            case 25:
                this.callback.invoke("wake_alarm");
                return Unit2.INSTANCE;
            case 26:
                this.callback.invoke("health_connect");
                return Unit2.INSTANCE;
            case 27:
                this.callback.invoke("walk");
                return Unit2.INSTANCE;
            case 28:
                this.callback.invoke("pricing");
                return Unit2.INSTANCE;
            // Any index outside 0–28, including negatives, sends "pricing".
            default:
                this.callback.invoke("pricing");
                return Unit2.INSTANCE;
        }
    }
}
