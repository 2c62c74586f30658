/*
 * Mutable holder for two strings, both null until assigned.
 */
package unnamed;

public final class LabelPair {
    public String primary;
    public String secondary;
}
