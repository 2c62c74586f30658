package unnamed;

/** How much a day's readiness allows, from a full day down to a rest day. */
public enum EnergyLevel {
    HIGH,
    STEADY,
    LOW,
    RECOVER
}
