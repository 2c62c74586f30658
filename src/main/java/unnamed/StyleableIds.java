/*
 * Holds two styleable attribute ids in one shared int array.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] styleableIds = {2130903586, 2130903938};
}
