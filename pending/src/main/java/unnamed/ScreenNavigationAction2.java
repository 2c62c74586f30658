package unnamed;

/**
 * Each variant sends one fixed route to onNavigate. Several routes repeat: chat (11, 14), audio
 * (12, 16), journal (13, 17), music (6, 18), safety (9, 19) and temperature (8, 25).
 */
public final class ScreenNavigationAction2 implements NoArgFunction {
    public final int variant;
    public final OneArgFunction $onNavigate;

    public ScreenNavigationAction2(OneArgFunction onNavigate, int variant) {
        this.variant = variant;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onNavigate.invoke("habit_circles");
                return Unit2.INSTANCE;
            case 1:
                this.$onNavigate.invoke("new_parents");
                return Unit2.INSTANCE;
            case 2:
                this.$onNavigate.invoke("men_mood");
                return Unit2.INSTANCE;
            case 3:
                this.$onNavigate.invoke("walk_session");
                return Unit2.INSTANCE;
            case 4:
                this.$onNavigate.invoke("health_connect");
                return Unit2.INSTANCE;
            case 5:
                this.$onNavigate.invoke("health_helper");
                return Unit2.INSTANCE;
            case 6:
                this.$onNavigate.invoke("music");
                return Unit2.INSTANCE;
            case 7:
                this.$onNavigate.invoke("baby");
                return Unit2.INSTANCE;
            case 8:
                this.$onNavigate.invoke("temperature");
                return Unit2.INSTANCE;
            case 9:
                this.$onNavigate.invoke("safety");
                return Unit2.INSTANCE;
            case 10:
                this.$onNavigate.invoke("live_room");
                return Unit2.INSTANCE;
            case 11:
                this.$onNavigate.invoke("chat");
                return Unit2.INSTANCE;
            case 12:
                this.$onNavigate.invoke("audio");
                return Unit2.INSTANCE;
            case 13:
                this.$onNavigate.invoke("journal");
                return Unit2.INSTANCE;
            case 14:
                this.$onNavigate.invoke("chat");
                return Unit2.INSTANCE;
            case 15:
                this.$onNavigate.invoke("devotional");
                return Unit2.INSTANCE;
            case 16:
                this.$onNavigate.invoke("audio");
                return Unit2.INSTANCE;
            case 17:
                this.$onNavigate.invoke("journal");
                return Unit2.INSTANCE;
            case 18:
                this.$onNavigate.invoke("music");
                return Unit2.INSTANCE;
            case 19:
                this.$onNavigate.invoke("safety");
                return Unit2.INSTANCE;
            case 20:
                // Variants 20 and 21 pass Gender values rather than route strings, so the receiver
                // gets a non-string argument here.
                this.$onNavigate.invoke(Gender.FEMALE);
                return Unit2.INSTANCE;
            case 21:
                this.$onNavigate.invoke(Gender.MALE);
                return Unit2.INSTANCE;
            case 22:
                this.$onNavigate.invoke("");
                return Unit2.INSTANCE;
            case 23:
                this.$onNavigate.invoke("np_safety");
                return Unit2.INSTANCE;
            case 24:
                this.$onNavigate.invoke("cycle_circles");
                return Unit2.INSTANCE;
            case 25:
                this.$onNavigate.invoke("temperature");
                return Unit2.INSTANCE;
            case 26:
                this.$onNavigate.invoke("habits");
                return Unit2.INSTANCE;
            case 27:
                this.$onNavigate.invoke("np_helpers");
                return Unit2.INSTANCE;
            case 28:
                this.$onNavigate.invoke("np_nights");
                return Unit2.INSTANCE;
            // Every variant above 28, and any negative variant, falls through to here and
            // navigates to np_sessions.
            default:
                this.$onNavigate.invoke("np_sessions");
                return Unit2.INSTANCE;
        }
    }
}
