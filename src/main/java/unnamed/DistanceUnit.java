package unnamed;

/**
 * The unit walks and distances are shown in (UserProfile.distanceUnit, stored by name under
 * DISTANCE_UNIT); by default the one the device's country uses (DistanceFormat.forCountry).
 * Distances are kept in kilometres and converted for display.
 */
public enum DistanceUnit {
    KILOMETERS("km"),
    MILES("mi");

    /** The unit's short name, as in pace per unit ("/km"). */
    public final String suffix;

    DistanceUnit(String suffix) {
        this.suffix = suffix;
    }
}
