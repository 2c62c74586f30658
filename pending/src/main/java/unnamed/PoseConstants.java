/*
 * Holds one shared AndroidDelegate instance, built with the argument 3.
 */
package unnamed;

public abstract class PoseConstants {
    public static final AndroidDelegate defaultOptions = new AndroidDelegate(3);
}
