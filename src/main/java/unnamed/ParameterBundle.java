/*
 * Mutable holder that pairs a label with a raw map of attributes. Both fields start as null.
 */
package unnamed;

import java.util.Map;

public final class ParameterBundle {
    public String label;
    public Map attributes;
}
