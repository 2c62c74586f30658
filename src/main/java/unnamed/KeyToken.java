package unnamed;

/**
 * The copy's metadata key (Flogger's MetadataKey as the copy calls it: a public constructor taking
 * label, value class, whether it repeats and whether it is custom).
 */
public class KeyToken {
    public final String label;
    public final Class clazz;
    public final boolean repeating;
    public final boolean custom;

    public KeyToken(String label, Class clazz, boolean repeating, boolean custom) {
        this.label = label;
        this.clazz = clazz;
        this.repeating = repeating;
        this.custom = custom;
    }
}
