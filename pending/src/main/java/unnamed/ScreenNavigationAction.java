package unnamed;

/*
 * Navigates to the route chosen by screenIndex.
 */
public final class ScreenNavigationAction implements Function0 {
    public final int screenIndex;
    public final Function1 navigate;

    public ScreenNavigationAction(final Function1 navigate, int screenIndex) {
        this.screenIndex = screenIndex;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (screenIndex) {
            case 0:
                navigate.invoke("church");
                return Unit2.INSTANCE;
            case 1:
                navigate.invoke("sermon_notes");
                return Unit2.INSTANCE;
            case 2:
                navigate.invoke("legal/privacy");
                return Unit2.INSTANCE;
            case 3:
                navigate.invoke("backup");
                return Unit2.INSTANCE;
            case 4:
                navigate.invoke("pricing");
                return Unit2.INSTANCE;
            case 5:
                navigate.invoke("numbers");
                return Unit2.INSTANCE;
            case 6:
                navigate.invoke("habits");
                return Unit2.INSTANCE;
            case 7:
                navigate.invoke("body");
                return Unit2.INSTANCE;
            case 8:
                navigate.invoke("trends");
                return Unit2.INSTANCE;
            case 9:
                navigate.invoke("habit_circles");
                return Unit2.INSTANCE;
            case 10:
                navigate.invoke("audio");
                return Unit2.INSTANCE;
            case 11:
                navigate.invoke("new_parents");
                return Unit2.INSTANCE;
            case 12:
                navigate.invoke("profile");
                return Unit2.INSTANCE;
            case 13:
                navigate.invoke(CoachType.WEARABLE_INSIGHTS);
                return Unit2.INSTANCE;
            case 14:
                navigate.invoke("coach");
                return Unit2.INSTANCE;
            case 15:
                navigate.invoke("journal");
                return Unit2.INSTANCE;
            case 16:
                navigate.invoke("food_water");
                return Unit2.INSTANCE;
            case 17:
                navigate.invoke("strength_log");
                return Unit2.INSTANCE;
            case 18:
                navigate.invoke("blood_pressure");
                return Unit2.INSTANCE;
            case 19:
                navigate.invoke("music");
                return Unit2.INSTANCE;
            case 20:
                navigate.invoke("walk_live?venue=outdoor&prayer=1");
                return Unit2.INSTANCE;
            case 21:
                navigate.invoke("form_coach");
                return Unit2.INSTANCE;
            case 22:
                navigate.invoke("coach");
                return Unit2.INSTANCE;
            case 23:
                navigate.invoke("strength_log");
                return Unit2.INSTANCE;
            case 24:
                navigate.invoke("adaptive_coach");
                return Unit2.INSTANCE;
            case 25:
                navigate.invoke("body");
                return Unit2.INSTANCE;
            case 26:
                navigate.invoke("music");
                return Unit2.INSTANCE;
            case 27:
                navigate.invoke("walk_stats");
                return Unit2.INSTANCE;
            case 28:
                navigate.invoke("health_connect");
                return Unit2.INSTANCE;
            default:
                navigate.invoke("walk_tracking");
                return Unit2.INSTANCE;
        }
    }
}
/* end of file */
