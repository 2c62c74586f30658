/*
 * Fixed arrays of integer attribute identifiers kept as shared constants; emptyAttrs and
 * placeholderAttrs have no entries.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] baseAttrs = {16843173, 16843551, 16844359, 2130903085, 2130903634};
    public static final int[] paddingAttrs = {2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540};
    public static final int[] emptyAttrs = new int[0];
    public static final int[] placeholderAttrs = new int[0];
    public static final int[] borderAttrs = {16843173, 16844052};
}
