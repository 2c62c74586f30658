/*
 * Five signal quality constants; their declaration order fixes each ordinal value.
 */
package unnamed;

public enum SignalQuality {
    EXCELLENT, GOOD, POOR, UNKNOWN, LOST
}
