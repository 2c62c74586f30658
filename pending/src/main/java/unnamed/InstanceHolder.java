/*
 * Holds one shared KeysetPrimitiveWrapper, created when the class loads.
 */
package unnamed;

public abstract class InstanceHolder {

    public static final KeysetPrimitiveWrapper INSTANCE = new KeysetPrimitiveWrapper();
}
