/*
 * Exposes one shared Holder instance, created eagerly when the class is initialized.
 */
package unnamed;

// Singleton pattern
public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
