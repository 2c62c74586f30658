package unnamed;

import java.util.Calendar;

/** EnergyPhase.Companion: the men's weekly energy rhythm. */
public final class EnergyPhaseCompanion {

    /**
     * The phase of a Calendar.DAY_OF_WEEK: push on Monday and Tuesday, build on Wednesday and
     * Thursday, rest on Friday and Saturday, reset and plan the week on Sunday.
     */
    public final EnergyPhase fromDayOfWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
                return EnergyPhase.PEAK;
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
                return EnergyPhase.BUILD;
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                return EnergyPhase.REST;
            default:
                return EnergyPhase.RESET;
        }
    }
}
