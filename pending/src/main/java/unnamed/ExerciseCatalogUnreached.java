// ExerciseCatalog's PROVIDER field and its initializer: nothing reads PROVIDER and its initializer names a class no file declares (SaveableStringInit), so it can't compile.
package unnamed;

abstract class ExerciseCatalogUnreached {
    public static final SynchronizedLazy PROVIDER;

    static {
        SaveableStringInit initializer = new SaveableStringInit(1);
        PROVIDER = new SynchronizedLazy(initializer);
    }
}
