package unnamed;

/** Where a walk takes place: outdoors, where GPS gives speed and the map, or indoors on steps alone. */
public enum WalkEnvironment {
    OUTDOOR,
    INDOOR
}
