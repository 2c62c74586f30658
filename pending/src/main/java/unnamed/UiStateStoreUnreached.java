// UiStateStore's three rate limiters: no code reads them and they name a class no file declares (Throttle), so they can't compile.
package unnamed;

final class UiStateStoreUnreached {
    public static final Throttle shortLimiter = new Throttle(700L, 2);
    public static final Throttle retryLimiter = new Throttle(4000L, 2);
    public static final Throttle longLimiter = new Throttle(4000L, 2);
}
