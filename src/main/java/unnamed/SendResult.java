package unnamed;

/**
 * Three outcomes, with ALREADY_SENT kept apart from SENT and FAILED.
 */
public enum SendResult {
    SENT,
    ALREADY_SENT,
    FAILED
}
