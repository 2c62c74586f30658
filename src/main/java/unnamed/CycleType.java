package unnamed;

/** Whether the user's cycle comes regularly; for an irregular one, predicted dates are rough. */
public enum CycleType {
    REGULAR,
    IRREGULAR
}
