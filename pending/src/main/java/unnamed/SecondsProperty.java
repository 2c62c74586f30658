package unnamed;

public final class SecondsProperty extends t01 {
    public static final SecondsProperty INSTANCE = new SecondsProperty(Randomizer.class, "seconds", "getSeconds()J", 0);

    @Override
    public final Object get(Object obj) {
        return ((Randomizer) obj).seconds;
    }

    public SecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
