package unnamed;

/**
 * Holds two classes and a Mutable together, without checking them.
 */
public final class ConverterBinding {
    public final Mutable mutable;
    public final Class firstClass;
    public final Class secondClass;

    public ConverterBinding(Class firstClass, Class secondClass, Mutable mutable) {
        this.mutable = mutable;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }
}
