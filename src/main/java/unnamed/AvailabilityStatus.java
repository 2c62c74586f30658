package unnamed;

/**
 * Whether Health Connect can be used on this device (BillingState.status): AVAILABLE, NEEDS_APP
 * when its provider has to be installed or updated first, NOT_SUPPORTED otherwise (and below
 * Android 9).
 */
public enum AvailabilityStatus {
    NOT_SUPPORTED,
    NEEDS_APP,
    AVAILABLE
}
