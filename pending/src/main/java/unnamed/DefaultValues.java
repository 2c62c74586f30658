/*
 * Holds one shared InsightGenerator built with 27, exposed as a default value.
 */
package unnamed;

public abstract class DefaultValues {

    public static final InsightGenerator DEFAULT_VALUE = new InsightGenerator(27);
}
